/*
 * Declares one call returning a host's processor information as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetProcessors {

	String getProcessors(String host);
}
