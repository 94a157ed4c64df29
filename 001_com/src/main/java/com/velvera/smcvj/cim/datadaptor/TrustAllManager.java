package com.velvera.smcvj.cim.datadaptor;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts every certificate, so vCenter's self-signed certificate passes on the CIM property
 * adaptor's own vCenter port.
 */
public class TrustAllManager implements X509TrustManager {

	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

	public void checkServerTrusted(X509Certificate[] certs, String authType) {
	}

	public void checkClientTrusted(X509Certificate[] certs, String authType) {
	}
}
