/*
 * Declares one call returning a host's operating system information as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetOS {

	String getOS(String host);
}
