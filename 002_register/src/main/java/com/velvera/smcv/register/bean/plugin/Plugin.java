/*
 * Base description of a plug-in that can be registered. Subclasses return constant metadata, and
 * this class adds shared defaults, a lookup for the plug-in's archive on disk, and a
 * registration-way string that callers set and read back.
 */
package com.velvera.smcv.register.bean.plugin;

import com.velvera.smcv.register.enume.RegisterPlugin;

import java.io.File;

public abstract class Plugin {

	public final static String CONTEXT_PATH = "/smc";

	/**
	 * Filesystem roots are listed once, on the first getFilePath call, and the array is then
	 * shared by every Plugin subclass, so roots that appear later are not seen.
	 */
	private static File[] roots;

	public abstract RegisterPlugin getSort();

	/**
	 * @return - Plug-in name.
	 */
	public abstract String getName();

	public abstract String getLabel();

	/**
	 * @return - Plug-in summary.
	 */
	public abstract String getSummary();

	public abstract String getKey();

	public abstract String getVersion();

	public abstract String getBuildDate();

	public abstract String getFileName();

	public abstract String getServletName();

	public abstract String getServletPath();

	public String getCompany() {
		return "Velvera";
	}

	public String getType() {
		return "vsphere-client-serenity";
	}

	public String getFilePath() {
		String filePath = null;
		if (roots == null) {
			roots = File.listRoots();
		}
		for (File root : roots) {
			// The file name is appended directly to each root's path, so only an archive lying
			// directly in a root is found. The first root that holds it wins, and when no root
			// does, the method returns "" rather than null.
			File file = new File(root.getAbsoluteFile() + getFileName());
			if (file.exists()) {
				filePath = file.getAbsolutePath();
				break;
			}
		}

		return filePath == null ? "" : filePath;
	}

	private String registerWay;

	public String getRegisterWay() {
		return registerWay;
	}

	public void setRegisterWay(String registerWay) {
		this.registerWay = registerWay;
	}

}
