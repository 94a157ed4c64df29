/*
 * Starts the embedded server with the given plugins. TomcatManager.start blocks until shutdown, so
 * call returns true only after that.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.publish.TomcatManager;

import java.util.List;
import java.util.concurrent.Callable;

public class StartTomcat implements Callable<Boolean> {

	private List<Plugin> pluginList;

	public StartTomcat(List<Plugin> pluginList) {
		this.pluginList = pluginList;
	}

	@Override
	public Boolean call() throws Exception {
		TomcatManager.getInstance().start(pluginList);
		return true;
	}

}
