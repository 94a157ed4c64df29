/*
 * Fetches one Host record. getUri passes null to getHostsUri instead of a sub-path, and invoke has
 * parseOne read the response as a Host, then casts the result.
 */
package com.velvera.smcvj.rest.api.host;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.Host;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class HostApi extends GeneralApi {

	/**
	 * Constructor
	 * 
	 * @param _host
	 */
	public HostApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public Host invoke() {
		return (Host) parseOne(this, Host.class);
	}
	
	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri(null);
	}

}
