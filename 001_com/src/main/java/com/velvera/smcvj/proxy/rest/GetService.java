/*
 * Declares calls returning a host's services, or one service by OID, as strings.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetService {

	String getServices(String host);
	
	String getService(String host, String serviceOid);
}
