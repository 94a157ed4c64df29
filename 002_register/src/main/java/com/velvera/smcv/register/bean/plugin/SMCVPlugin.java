/*
 * Supplies the fixed metadata for the main registrable plug-in: its RegisterPlugin sort, display
 * name, key, version, build stamp and the name and path of its download servlet.
 */
package com.velvera.smcv.register.bean.plugin;

import com.velvera.smcv.register.enume.RegisterPlugin;

public class SMCVPlugin extends Plugin {

	@Override
	public RegisterPlugin getSort() {
		return RegisterPlugin.SMCV;
	}

	@Override
	public String getName() {
		return "SMC vCenter Plug-in";
	}

	@Override
	public String getLabel() {
		return "SMCV";
	}

	@Override
	public String getSummary() {
		return "Velvera vSphere Web Client Plugin products";
	}

	@Override
	public String getKey() {
		return "com.velvera.vwcplugin";
	}

	@Override
	public String getVersion() {
		return "1.0.0";
	}

	@Override
	public String getBuildDate() {
		return "20151125";
	}

	@Override
	public String getFileName() {
		// The archive name is built from getVersion and getBuildDate, so a version or build change
		// must match the actual archive name, or Plugin.getFilePath finds nothing.
		return "SMC_vCenter_Plugin_v" + getVersion() + "_build" + getBuildDate() + ".zip";
	}

	@Override
	public String getServletName() {
		return "SMCVDownload";
	}

	@Override
	public String getServletPath() {
		return "/smcvdownload";
	}

}
