/*
 * Supplies the fixed metadata for one registrable plug-in: its RegisterPlugin sort, display name,
 * key, version, build stamp and the name and path of its download servlet.
 */
package com.velvera.smcv.register.bean.plugin;

import com.velvera.smcv.register.enume.RegisterPlugin;

public class CIMPlugin extends Plugin {

	@Override
	public RegisterPlugin getSort() {
		return RegisterPlugin.CIM;
	}

	@Override
	public String getName() {
		return "SMC CIM Provider Web Plug-in";
	}

	@Override
	public String getLabel() {
		return "Velvera plugin";
	}

	@Override
	public String getSummary() {
		return "Velvera plugin";
	}

	@Override
	public String getKey() {
		return "com.velvera.cimui";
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
		// The archive name is built from getVersion and getBuildDate, so changing either changes
		// the file name that Plugin.getFilePath searches for.
		return "SMC_CIM_web_plugin_v" + getVersion() + "_build" + getBuildDate() + ".zip";
	}

	@Override
	public String getServletName() {
		return "CIMDownload";
	}

	@Override
	public String getServletPath() {
		return "/cimdownload";
	}

}
