/*
 * Cancel button with a classpath icon; clicking it disposes the frame passed to the constructor.
 */
package com.velvera.smcv.register.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * ExitButton.
 */
public class ExitButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = -5291661385544740079L;

	public ExitButton(final RegisterFrame frame) {
		super("Cancel", new ImageIcon(ExitButton.class.getResource("/resources/images/cancel.png")));
		this.setFont(btnFont);
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposing is how the window gets closed, because RegisterFrame.open sets the
				// title-bar close box to do nothing.
				frame.dispose();
			}
		});
	}

}
