/*
 * Pairs a caption label with a masked password field that the caller places separately through
 * getPasswordField. Both get equal minimum and maximum sizes from SharedProperty, so GroupLayout
 * keeps them at a fixed size.
 */
package com.velvera.smcv.register.component;

import javax.swing.JLabel;
import javax.swing.JPasswordField;

/**
 * PasswordField
 */
public class PasswordField extends JLabel implements SharedProperty {

	private static final long serialVersionUID = 347267245467958645L;

	private JPasswordField pwd;

	public PasswordField(String text, int txtLen) {
		super(text);
		this.setFont(textFont);
		this.setForeground(inputColor);
		this.setMinimumSize(inputLabelSize);
		this.setMaximumSize(inputLabelSize);
		// txtLen only sets the column count; the shared maximum size still caps the field's width.
		this.pwd = new JPasswordField(txtLen);
		this.pwd.setMinimumSize(inputSize);
		this.pwd.setMaximumSize(inputSize);
		this.pwd.setFont(textFont);
	}

	public JPasswordField getPasswordField() {
		return pwd;
	}

}
