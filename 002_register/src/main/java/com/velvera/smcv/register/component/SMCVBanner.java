/*
 * Text-free, centered label showing the banner image from the classpath. RegisterFrame's banner
 * group helpers place it.
 */
package com.velvera.smcv.register.component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * 最顶部的 Banner
 */
public class SMCVBanner extends JLabel {

	private static final long serialVersionUID = 3626116126667013643L;

	public SMCVBanner() {
		super("", new ImageIcon(SMCVBanner.class.getResource("/resources/images/banner.png")), JLabel.CENTER);
	}
}
