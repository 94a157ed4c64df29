/*
 * Declares one call returning a host's memory information as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetMemory {

	String getMemory(String host);
}
