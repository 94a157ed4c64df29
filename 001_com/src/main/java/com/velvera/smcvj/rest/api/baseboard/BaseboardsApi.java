/*
 * Fetches a single Baseboard record from /SystemInfo/Baseboards. getUri builds the address, and
 * invoke asks parseOne to read the response as a Baseboard, then casts the value it returns.
 */
package com.velvera.smcvj.rest.api.baseboard;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.Baseboard;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class BaseboardsApi extends GeneralApi {
	/**
	 * Constructor
	 * 
	 * @param _host
	 */
	public BaseboardsApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public Baseboard invoke() {
		return (Baseboard) parseOne(this, Baseboard.class);
	}
	
	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/Baseboards");
	}

}
