/*
 * Button captioned START with a classpath icon in the bold start font. RegisterFrame.open attaches
 * the listener that calls startButtonAction.
 */
package com.velvera.smcv.register.component;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * StartButton
 */
public class StartButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = -8820261068441953838L;

	public StartButton() {
		super("START", new ImageIcon(StartButton.class.getResource("/resources/images/start.png")));
		this.setFont(startFont);
	}

}
