/*
 * Fetches one OS record: invoke hands this object and the OS class to the inherited parseOne and
 * casts the result, while getUri names the path to read.
 */
package com.velvera.smcvj.rest.api.os;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.OS;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class OSApi extends GeneralApi {
	
	public OSApi(String host, AuthType auth) {
		super(host, auth);
	}
	
	public OS invoke() {
		return (OS) this.parseOne(this, OS.class);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/OS");
	}
}
