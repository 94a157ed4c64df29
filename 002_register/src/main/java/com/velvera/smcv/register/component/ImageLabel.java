/*
 * Centered label that shows an image loaded from the classpath. The two-argument form also sets a
 * caption in the title font and color.
 */
package com.velvera.smcv.register.component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * ImageLabel
 */
public class ImageLabel extends JLabel implements SharedProperty {

	private static final long serialVersionUID = -8644088009732941753L;

	public ImageLabel(String imgName) {
		super("");
		this.setImage(imgName);
		this.setHorizontalAlignment(JLabel.CENTER);
	}
	
	public ImageLabel(String text, String imgName) {
		// Delegates to the image constructor first, so the icon and centering are in place before
		// the text and styling are applied.
		this(imgName);
		this.setText(text);
		this.setFont(titleFont);
		this.setForeground(fontColor);
	}

	public void setImage(String imgName) {
		// Can be called again later to swap the icon. The name is resolved relative to
		// /resources/images/.
		super.setIcon(new ImageIcon(ImageLabel.class.getResource(this.getImgPath(imgName))));
	}

	private String getImgPath(String imgPath) {
		return "/resources/images/" + imgPath;
	}

}
