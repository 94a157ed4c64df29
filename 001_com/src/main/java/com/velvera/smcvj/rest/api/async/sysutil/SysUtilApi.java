/*
 * Runs an asynchronous request against the /SysUtil path. getUri gives the address used by
 * parseAsync. invoke returns the String it produces, and run calls invoke and discards that value.
 */
package com.velvera.smcvj.rest.api.async.sysutil;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class SysUtilApi extends GeneralAsyncApi {
	/**
	 * Constructor
	 * 
	 */
	public SysUtilApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public SysUtilApi(final HostDisplay _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public String invoke() {
		return this.parseAsync(this);
	}
	
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SysUtil");
	}

	@Override
	public void run() {
		this.invoke();
	}

}
