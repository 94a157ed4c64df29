/*
 * Shared settings for the REST adaptors: a timeout of 30*1000, the http scheme and a JSON accept
 * header.
 */
package com.velvera.smcvj.rest;

public interface RestAdaptorConstants {

	public static final int TIME_OUT = 30*1000;
	public static final String URI_SCHEME = "http";
	public static final String JSON_HEADER_KEY = "accept";
	public static final String JSON_HEADER_VALUE = "application/json";
}
