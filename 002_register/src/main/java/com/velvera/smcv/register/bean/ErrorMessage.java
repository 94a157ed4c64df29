/*
 * Accumulates message text together with a flag that turns on as soon as any message is set or
 * added. clearMessage resets both, so the same holder can be reused for a later check.
 */
package com.velvera.smcv.register.bean;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class ErrorMessage implements Serializable {

	private static final long serialVersionUID = -6882740874711850395L;

	private boolean error = false;

	private String message;

	public boolean isError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
		this.error = true;
	}
	
	public void addMessage(String message){
		// A blank or whitespace-only earlier message is thrown away, so adding "a" to "  " yields
		// "a\n" rather than "  a\n".
		if(StringUtils.isBlank(this.message)){
			this.message = "";
		}
		this.message += message + "\n";
		this.error = true;
	}

	public void clearMessage() {
		message = null;
		error = false;
	}

}
