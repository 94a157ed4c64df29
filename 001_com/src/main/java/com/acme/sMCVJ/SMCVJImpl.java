package com.acme.sMCVJ;

public class SMCVJImpl implements SMCVJ {
	@Override
	public String echo(String in0) {
		return in0;
	}
}
