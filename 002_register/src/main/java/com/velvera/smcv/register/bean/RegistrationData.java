package com.velvera.smcv.register.bean;

import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.component.TitleLabel;
import com.velvera.smcv.register.enume.RegisterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * What the wizard pages have gathered so far; each page hands it on to the next one.
 */
public class RegistrationData {

	private static final String VERSION = "version";

	private RegisterOption registration;

	private String ip;

	private String username;

	private String password;

	private String localIp;

	private List<Plugin> pluginList = new ArrayList<Plugin>();

	public RegisterOption getRegistration() {
		return registration;
	}

	public void setRegistration(RegisterOption registration) {
		this.registration = registration;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLocalIp() {
		return localIp;
	}

	public void setLocalIp(String localIp) {
		this.localIp = localIp;
	}

	public List<Plugin> getPluginList() {
		return pluginList;
	}

	/**
	 * One row of labels per chosen plug-in: its name, the word version and its version. The labels
	 * are new on each call, since a page's layout takes them for its own.
	 */
	public List<TitleLabel[]> getPluginLabelList() {
		List<TitleLabel[]> labelList = new ArrayList<TitleLabel[]>();
		for (Plugin plugin : pluginList) {
			labelList.add(new TitleLabel[] { new TitleLabel(plugin.getName()), new TitleLabel(VERSION),
					new TitleLabel(plugin.getVersion()) });
		}
		return labelList;
	}

}
