/*
 * Body-text label in the light font color. warn() recolors it with the shared warning color, and
 * nothing here restores the original color.
 */
package com.velvera.smcv.register.component;

import javax.swing.JLabel;

/**
 * TextLabel
 */
public class TextLabel extends JLabel implements SharedProperty {

	private static final long serialVersionUID = 7268347689044350505L;

	public TextLabel(String text) {
		super(text);
		this.setFont(textFont);
		this.setForeground(fontColor);
	}

	public void warn() {
		this.setForeground(warnColor);
	}

}
