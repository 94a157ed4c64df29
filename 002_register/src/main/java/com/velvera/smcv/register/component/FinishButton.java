/*
 * Finish button with a classpath icon; clicking it disposes the frame passed to the constructor.
 */
package com.velvera.smcv.register.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * FinishButton.
 */
public class FinishButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = 8219864654917279996L;

	public FinishButton(final RegisterFrame frame) {
		super("Finish", new ImageIcon(FinishButton.class.getResource("/resources/images/finish.png")));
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
