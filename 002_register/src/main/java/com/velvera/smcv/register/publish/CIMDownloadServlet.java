/*
 * A download servlet whose only change is that getPlugin returns a new CIMPlugin; TomcatManager
 * mounts it for CIM plugins.
 */
package com.velvera.smcv.register.publish;

import com.velvera.smcv.register.bean.plugin.CIMPlugin;
import com.velvera.smcv.register.bean.plugin.Plugin;

public class CIMDownloadServlet extends DownloadServlet {

    private static final long serialVersionUID = -7023387343789536758L;

    @Override
    public Plugin getPlugin() {
        return new CIMPlugin();
    }

}
