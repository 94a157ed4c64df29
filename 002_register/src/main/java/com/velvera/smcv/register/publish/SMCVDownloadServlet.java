/*
 * A download servlet whose only change is that getPlugin returns a new SMCVPlugin; TomcatManager
 * mounts it for SMCV plugins.
 */
package com.velvera.smcv.register.publish;

import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.bean.plugin.SMCVPlugin;

public class SMCVDownloadServlet extends DownloadServlet {

    private static final long serialVersionUID = -2691502452298607420L;

    @Override
    public Plugin getPlugin() {
        return new SMCVPlugin();
    }

}
