/*
 * Declares one call returning a host's network information as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetNetworks {

	String getNetworks(String host);
}
