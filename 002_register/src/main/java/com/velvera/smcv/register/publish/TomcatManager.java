/*
 * Runs one embedded Tomcat on port 8080 that serves a download servlet for each plugin, and builds
 * the URLs that point at them. The shared instance keeps the running server, so start stops any
 * earlier server first and stop clears it. start blocks in await until the server shuts down.
 */
package com.velvera.smcv.register.publish;

import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.enume.RegisterPlugin;

import java.io.File;
import java.util.List;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.startup.Tomcat;

public class TomcatManager {
    private static final int PORT = 8080;
    private Tomcat tomcat;
    private static TomcatManager instance;

    private TomcatManager() {

    }

    public static TomcatManager getInstance() {
        if (instance == null) {
            instance = new TomcatManager();
        }
        return instance;
    }

    public void start(List<Plugin> pluginList) {
        try {
            if (tomcat != null) {
                stop();
            }
            tomcat = new Tomcat();
            tomcat.setPort(PORT);
            File base = new File(System.getProperty("java.io.tmpdir"));
            Context rootCtx = tomcat.addContext(Plugin.CONTEXT_PATH, base.getAbsolutePath());
            if (pluginList != null) {
                for (Plugin plugin : pluginList) {
                    // getServlet picks the servlet class from the plugin's sort, and the servlet
                    // name ties it to the mapping on the next line.
                    Tomcat.addServlet(rootCtx, plugin.getServletName(), getServlet(plugin));
                    rootCtx.addServletMapping(plugin.getServletPath(), plugin.getServletName());
                }
            }
            tomcat.start();
            // This call blocks until shutdown, so start returns only after the server stops.
            tomcat.getServer().await();
        } catch (LifecycleException e) {
            if (tomcat != null) {
                stop();
            }
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            tomcat.stop();
            tomcat.destroy();
            // A null field tells start that no server is running.
            tomcat = null;
        } catch (LifecycleException e) {
            e.printStackTrace();
        }
    }

    public String getUrl(String ip, Plugin plugin) {
        return "http://" + ip + ":" + PORT + Plugin.CONTEXT_PATH + plugin.getServletPath();
    }

    public DownloadServlet getServlet(Plugin plugin) {
        DownloadServlet servlet = null;
        switch (plugin.getSort()) {
            case SMCV:
                servlet = new SMCVDownloadServlet();
                break;
            case CIM:
                servlet = new CIMDownloadServlet();
                break;
            default:
                break;
        }
        return servlet;
    }
}
