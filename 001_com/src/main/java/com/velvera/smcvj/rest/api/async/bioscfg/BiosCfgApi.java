/*
 * Binds the inherited asynchronous request handling to the /BiosCfg path. getUri supplies the
 * address, and parseAsync does the work with this object. invoke returns its String result, while
 * run discards it.
 */
package com.velvera.smcvj.rest.api.async.bioscfg;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class BiosCfgApi extends GeneralAsyncApi {
	/**
	 * Constructor
	 * 
	 * @param _host
	 */
	public BiosCfgApi(final HostDisplay _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public BiosCfgApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public String invoke() {
		return parseAsync(this);
	}
	
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/BiosCfg");
	}

	@Override
	public void run() {
		parseAsync(this);
	}

}
