/*
 * Declares one call returning a host's system utilization as a string.
 */
package com.velvera.smcvj.proxy.rest;

public interface GetSysUtil {

	String getSysUtil(String host);
}
