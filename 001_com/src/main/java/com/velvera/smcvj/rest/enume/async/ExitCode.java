/*
 * Two exit results, OK and CRITICAL, each keyed by matching text; getByCode returns null for any
 * other string, null included.
 */
package com.velvera.smcvj.rest.enume.async;

public enum ExitCode {

	OK("OK"), CRITICAL("CRITICAL");

	private String code;

	private ExitCode(String code) {
		this.code = code;
	}

	public static ExitCode getByCode(String _code) {

		for (ExitCode code : ExitCode.values()) {

			if (code.getCode().equals(_code))
				return code;
		}

		return null;
	}

	public String getCode() {
		return this.code;
	}
}
