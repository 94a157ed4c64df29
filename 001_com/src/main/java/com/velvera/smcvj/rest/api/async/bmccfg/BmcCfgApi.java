/*
 * Sends an asynchronous request to the /BmcCfg path. invoke hands this object to parseAsync and
 * returns the resulting String. run calls invoke and drops that String, so the same request can
 * also be started without a result.
 */
package com.velvera.smcvj.rest.api.async.bmccfg;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class BmcCfgApi extends GeneralAsyncApi {
	/**
	 * Constructor
	 * 
	 */
	public BmcCfgApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public BmcCfgApi(final HostDisplay _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public String invoke() {
		return this.parseAsync(this);
	}
	
	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/BmcCfg");
	}

	@Override
	public void run() {
		this.invoke();
	}

}
