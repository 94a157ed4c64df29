package com.velvera.smcv.register.bean;

/**
 * One radio button of a RadioGroup: the command it reports when selected and the text it shows.
 */
public class RadioProperty {

	private String command;

	private String text;

	public RadioProperty(String command, String text) {
		this.command = command;
		this.text = text;
	}

	public String getCommand() {
		return command;
	}

	public String getText() {
		return text;
	}

}
