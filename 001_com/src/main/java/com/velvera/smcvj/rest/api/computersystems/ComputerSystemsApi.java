/*
 * Retrieves one ComputerSystems record from /SystemInfo/ComputerSystems. getUri builds the
 * address, and invoke hands ComputerSystems.class to parseOne and casts what it returns.
 */
package com.velvera.smcvj.rest.api.computersystems;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.ComputerSystems;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class ComputerSystemsApi extends GeneralApi {

	/**
	 * Constructor
	 * 
	 * @param _host
	 */
	public ComputerSystemsApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public ComputerSystems invoke() {
		return (ComputerSystems) parseOne(this, ComputerSystems.class);
	}

	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/ComputerSystems");
	}
}
