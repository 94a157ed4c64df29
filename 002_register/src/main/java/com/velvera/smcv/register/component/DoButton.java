/*
 * Plain button with the shared button font; the caller supplies the caption and attaches any
 * listener.
 */
package com.velvera.smcv.register.component;

import javax.swing.JButton;

/**
 * 要执行注册操作的按钮。
 */
public class DoButton extends JButton implements SharedProperty {

	private static final long serialVersionUID = -6965542862199844552L;

	public DoButton(String text) {
		super(text);
		this.setFont(btnFont);
	}

}
