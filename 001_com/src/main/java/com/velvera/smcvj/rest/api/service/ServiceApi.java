/*
 * Fetches one named service: the name passed to the constructor is appended to the services path
 * in getUri, and invoke parses the reply into a single Service.
 */
package com.velvera.smcvj.rest.api.service;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.Service;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class ServiceApi extends GeneralApi {
	
	private String service;
	
	public ServiceApi(String host, String service, AuthType auth) {
		super(host, auth);
		this.service = service;
	}
	
	public Service invoke() {
		return (Service) this.parseOne(this, Service.class);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/Services/" + this.service);
	}
}
