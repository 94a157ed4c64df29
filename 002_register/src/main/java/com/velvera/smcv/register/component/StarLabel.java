/*
 * Red asterisk in the title font, aligned to the top, used to mark required fields.
 */
package com.velvera.smcv.register.component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StarLabel extends JLabel implements SharedProperty {
	private static final long serialVersionUID = -7874871904848197093L;

	public StarLabel() {
		super("*");
		this.setFont(titleFont);
		this.setForeground(requiredColor);
		this.setVerticalAlignment(SwingConstants.TOP);
	}

}
