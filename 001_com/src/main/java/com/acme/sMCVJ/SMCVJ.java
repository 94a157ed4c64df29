package com.acme.sMCVJ;

public interface SMCVJ {

	/**
	 * @param message message to echo
	 * @return the given message
	 */
	public abstract String echo(String message);
}
