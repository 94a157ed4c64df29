package com.acme.sMCVJ;

public interface SMCVJ {

	/**
	 * @param in0 message to echo
	 * @return the given message
	 */
	public abstract String echo(String in0);
}
