/*
 * Requests the /DmiInfo path through the inherited asynchronous handling. invoke gives this object
 * to parseAsync and returns the String it yields. run triggers the same call through invoke but
 * throws the result away.
 */
package com.velvera.smcvj.rest.api.async.dmiinfo;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class DmiInfoApi extends GeneralAsyncApi {

	/**
	 * Constructor
	 * 
	 */
	public DmiInfoApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public DmiInfoApi(final HostDisplay _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public String invoke() {
		return this.parseAsync(this);
	}
	/**
	 * override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/DmiInfo");
	}

	@Override
	public void run() {
		this.invoke();
	}

}
