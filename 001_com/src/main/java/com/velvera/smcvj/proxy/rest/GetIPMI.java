/*
 * Declares one call returning a host's IPMI information as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetIPMI {

	String getIPMI(String host);
}
