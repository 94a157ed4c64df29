/*
 * Pairs a caption label with a text field that the caller places separately through getInputField.
 * Both get equal minimum and maximum sizes from SharedProperty, so GroupLayout keeps them at a
 * fixed size.
 */
package com.velvera.smcv.register.component;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * InputField
 */
public class InputField extends JLabel implements SharedProperty {

	private static final long serialVersionUID = 211398008532251544L;

	private JTextField input;

	public InputField(String text, int txtLen) {
		super(text);
		this.setFont(textFont);
		this.setForeground(inputColor);
		this.setMinimumSize(inputLabelSize);
		this.setMaximumSize(inputLabelSize);
		// txtLen only sets the column count; the shared maximum size still caps the field's width.
		this.input = new JTextField(txtLen);
		this.input.setMinimumSize(inputSize);
		this.input.setMaximumSize(inputSize);
		this.input.setFont(textFont);
	}

	public JTextField getInputField() {
		return input;
	}

}
