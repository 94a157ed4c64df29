/*
 * Reads one BIOS record from /SystemInfo/BIOS. invoke passes BIOS.class to parseOne so the
 * response is parsed as that type, and then casts the result.
 */
package com.velvera.smcvj.rest.api.bios;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.BIOS;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class BIOSApi extends GeneralApi {
	/**
	 * Constructor
	 * @param _host
	 */
	public BIOSApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public BIOS invoke() {
		return (BIOS) parseOne(this, BIOS.class);
	}
	/**
	 * override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/BIOS");
	}

}
