/*
 * Install and uninstall actions, each with a one-letter code and a display label.
 */
package com.velvera.smcv.register.enume;

public enum RegisterOption {
	NEW("N", "Install"), 
	CANCEL("C", "Uninstall");

	private String value;
	private String text;

	private RegisterOption(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public String getText() {
		return text;
	}

	/**
	 * Scans every constant in turn, and returns null for an unknown or null code.
	 */
	public static RegisterOption getByValue(String _value) {
		for (RegisterOption obj : RegisterOption.values()) {
			if (obj.getValue().equals(_value)) {
				return obj;
			}
		}
		return null;
	}

	
}
