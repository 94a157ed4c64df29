/*
 * Checkbox captioned with a plug-in's name that keeps a reference to that plug-in, so a ticked box
 * can be mapped back to its Plugin object.
 */
package com.velvera.smcv.register.component;

import com.velvera.smcv.register.bean.plugin.Plugin;

import javax.swing.JCheckBox;

/**
 * PluginCheckbox
 */
public class PluginCheckbox extends JCheckBox implements SharedProperty {

	private static final long serialVersionUID = -2694361691738365340L;

	/**
	 * Is the plug-in associated with a checkbox.
	 */
	private Plugin plugin;

	public PluginCheckbox(Plugin plugin) {
		// The caption is read once here, so the text does not follow later changes to the plug-in.
		super.setText(plugin.getName());
		super.setFont(textFont);
		super.setForeground(inputColor);
		super.setBackground(bgColor);
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

}
