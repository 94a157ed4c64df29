/*
 * Separator with a black background that is horizontal by default; vertical() switches it for
 * side-by-side layouts.
 */
package com.velvera.smcv.register.component;

import java.awt.Color;

import javax.swing.JSeparator;

public class Separator extends JSeparator {

	private static final long serialVersionUID = -2019514287638538790L;

	public Separator() {
		this.setBackground(Color.BLACK);
	}
	
	public void vertical(){
		this.setOrientation(JSeparator.VERTICAL);
	}

}
