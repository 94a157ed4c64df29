/*
 * Centered title label in the bold title font and light color. warn() recolors it with the shared
 * warning color, and nothing here restores the original color.
 */
package com.velvera.smcv.register.component;

import javax.swing.JLabel;

/**
 * TitleLabel
 */
public class TitleLabel extends JLabel implements SharedProperty {

	private static final long serialVersionUID = -5944952861763171821L;

	public TitleLabel(String text) {
		super(text);
		this.setFont(titleFont);
		this.setForeground(fontColor);
		this.setHorizontalAlignment(JLabel.CENTER);
	}

	public void warn() {
		this.setForeground(warnColor);
	}

}
