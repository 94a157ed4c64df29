/*
 * Issues an asynchronous request against the /BmcLog path. getUri builds the address, and invoke
 * returns the String that parseAsync produces for this object. run reuses invoke and ignores the
 * returned value.
 */
package com.velvera.smcvj.rest.api.async.bmclog;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class BmcLogApi extends GeneralAsyncApi {

	/**
	 * Constructor
	 * 
	 */
	public BmcLogApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public BmcLogApi(final HostDisplay _host, final AuthType _type) {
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
		return this.getHostsUri("/BmcLog");
	}

	@Override
	public void run() {
		this.invoke();	
	}
}
