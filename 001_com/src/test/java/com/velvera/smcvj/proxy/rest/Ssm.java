package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.SettingValue;
import com.velvera.smcvj.proxy.datastore.HostDataStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import standin.ssm.SsmServer;
import standin.vsphere.ReferenceService;

/** Starts the SSM stand-in once on 127.0.0.1:8080 and saves the plug-in's settings for it. */
final class Ssm {
	static final String PASSWORD = "Ssm-Passw0rd";
	/** The process's default for HTTPS connections before any test starts the bundle. */
	static final SSLSocketFactory HTTPS_FACTORY = HttpsURLConnection.getDefaultSSLSocketFactory();
	private static SsmServer server;

	private Ssm() {
	}

	/** The settings through the plug-in's own setting service; "1" enables an auth mode. */
	static String save(String basic, String digest, String oauth2, String password, String clientSecret) {
		SettingValue v = new SettingValue();
		v.ssmIp = "127.0.0.1";
		v.basic = basic;
		v.digest = digest;
		v.oauth2 = oauth2;
		v.account = "ADMIN";
		v.password = password;
		v.clientId = "vcenter-plugin";
		v.clientSecret = clientSecret;
		return new SsmSettingImpl().setAllValues(v);
	}

	/** Server up, Digest selected, and the host cache loaded as the bundle's start loads it. */
	static synchronized void up() throws Exception {
		if (server == null) {
			System.setProperty("ssm.task.seconds", "1");
			server = new SsmServer();
			server.start();
		}
		save("1", "1", "0", PASSWORD, "Plugin-S3cret");
		new HostDataStore(new ReferenceService()).init();
	}

	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
	}
}
