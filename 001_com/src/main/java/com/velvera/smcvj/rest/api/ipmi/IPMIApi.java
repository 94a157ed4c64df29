/*
 * Fetches one IPMI record: invoke hands this object and the IPMI class to the inherited parseOne
 * and casts the result, while getUri names the path to read.
 */
package com.velvera.smcvj.rest.api.ipmi;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.IPMI;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class IPMIApi extends GeneralApi {
	
	public IPMIApi(String host, AuthType auth) {
		super(host, auth);
	}
	
	public IPMI invoke() {
		return (IPMI) this.parseOne(this, IPMI.class);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/IPMI");
	}
}
