/*
 * Targets the /FactoryBiosCfg path with the inherited asynchronous request. invoke passes this
 * object to parseAsync and returns its String. run goes through invoke and ignores the result, so
 * both entry points perform the same request.
 */
package com.velvera.smcvj.rest.api.async.factorybioscfg;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralAsyncApi;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class FactoryBiosCfgApi  extends GeneralAsyncApi {
	/**
	 * Constructor
	 * 
	 * @param _host
	 */
	public FactoryBiosCfgApi(final String _host, final AuthType _type) {
		super(_host, _type);
	}

	public FactoryBiosCfgApi(final HostDisplay _host, final AuthType _type) {
		super(_host, _type);
	}
	
	public String invoke() {
		return parseAsync(this);
	}
	
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/FactoryBiosCfg");
	}

	@Override
	public void run() {
		this.invoke();
	}

}
