/*
 * Interface fields are implicitly static final, so classes implementing this interface use these
 * colors, fonts and sizes unqualified and share one look.
 */
package com.velvera.smcv.register.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * 共享属性
 */
public interface SharedProperty {

	Color bgColor = new Color(0x00, 0x1B, 0x54);

	Color fontColor = new Color(0xD8, 0xD8, 0xD8);

	Color warnColor = new Color(0x24, 0xC1, 0x00);

	Color requiredColor = new Color(0xFF, 0, 0);

	Color inputColor = new Color(0x77, 0xCC, 0xEF);

	/**
	 * Every font below uses this family, so changing it restyles all the shared fonts at once.
	 */
	String FONT = "Arial";

	Font titleFont = new Font(FONT, Font.BOLD, 22);

	Font textFont = new Font(FONT, Font.PLAIN, 20);

	Font btnFont = new Font(FONT, Font.PLAIN, 20);

	Font startFont = new Font(FONT, Font.BOLD, 22);

	Font prsnFont = new Font(FONT, Font.PLAIN, 18);

	/**
	 * 输入型控件的标签区域尺寸
	 */
	Dimension inputLabelSize = new Dimension(130, 40);

	/**
	 * 输入框尺寸
	 */
	Dimension inputSize = new Dimension(300, 40);

}
