/*
 * Caption label paired with a second, bordered label that shows a fixed value in place of an input
 * box. It uses the same sizes as InputField, so read-only rows line up with editable ones.
 */
package com.velvera.smcv.register.component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * ReadOnlyField
 */
public class ReadOnlyField extends JLabel implements SharedProperty {

	private static final long serialVersionUID = -3084139597622559472L;

	// 只读域的边框
	private Border border = BorderFactory.createLoweredBevelBorder();

	private JLabel readOnly;

	public ReadOnlyField(String title, String value) {
		super(title);
		this.setFont(textFont);
		this.setForeground(inputColor);
		this.setMinimumSize(inputLabelSize);
		this.setMaximumSize(inputLabelSize);
		// A leading space keeps the value off the lowered bevel border.
		readOnly = new JLabel(" " + value);
		readOnly.setFont(textFont);
		readOnly.setForeground(fontColor);
		readOnly.setMinimumSize(inputSize);
		readOnly.setMaximumSize(inputSize);
		readOnly.setBorder(border);
	}

	/**
	 * @return - 获取只读域
	 */
	public JLabel getReadOnly() {
		return readOnly;
	}

}
