/*
 * Button captioned NEXT with a classpath icon. RegisterFrame.open attaches the listener that calls
 * nextButtonAction.
 */
package com.velvera.smcv.register.component;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * NextButton
 */
public class NextButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = -6029653865403891948L;


	public NextButton() {
		super("NEXT", new ImageIcon(NextButton.class.getResource("/resources/images/next.png")));
		this.setFont(btnFont);
	}

}
