/*
 * Implements the echo interface by returning the given message unchanged, null included.
 */
package com.acme.sMCVJ;

public class SMCVJImpl implements SMCVJ {
	@Override
	public String echo(String message) {
		return message;
	}
}
