/*
 * Button captioned PREVIOUS with a classpath icon. RegisterFrame.open attaches the listener that
 * calls prevButtonAction.
 */
package com.velvera.smcv.register.component;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * PrevButton
 */
public class PrevButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = 2207556500126609982L;

	public PrevButton() {
		super("PREVIOUS", new ImageIcon(PrevButton.class.getResource("/resources/images/prev.png")));
		this.setFont(btnFont);
	}

}
