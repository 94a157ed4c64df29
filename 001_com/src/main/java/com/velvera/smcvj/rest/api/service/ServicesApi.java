/*
 * Fetches every service of a host and can copy them into a HostDisplay. invoke parses the reply
 * from the services path into a typed list. setServicesData calls invoke and flattens each
 * service's values into two text strings. It then stores those strings and the list on the
 * HostDisplay given to the second constructor.
 */
package com.velvera.smcvj.rest.api.service;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.Service;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServicesApi extends GeneralApi {

	private static final String AT_SIGN = "@";
	private static final String CARET = "^";
	private static final Log logger = LogFactory.getLog(ServicesApi.class);

	/**
	 * Set only by the HostDisplay constructor, and setServicesData writes to it, so that method
	 * needs an instance built that way.
	 */
	private HostDisplay hostd;

	public ServicesApi(String host, AuthType auth) {
		super(host, auth);
	}

	public ServicesApi(HostDisplay host, AuthType auth) {
		super(host.getHostOid(), auth);
		hostd = host;
	}

	public List<Service> invoke() {
		List<Service> svcList = new ArrayList<Service>();
		List<GeneralData> objList = this.parseList(this, Service.class);
		for (GeneralData obj : objList)
			svcList.add((Service) obj);
		return svcList;
	}

	/**
	 * An empty list returns before hostd is touched, so its earlier values stay. Example: a
	 * service web with Status=OK and StatusInformation=up adds web,Status,OK; to the data string
	 * and web^up@ to the status string.
	 */
	public void setServicesData() {
		logger.info("enter setServicesData ...");
		List<Service> services = this.invoke();
		if( services == null || services.size() == 0 )
			return;
		logger.info("services list size " + services.size());
		StringBuilder data = new StringBuilder();
		StringBuilder status = new StringBuilder();
		for( Service svc : services ) {
			logger.info(svc.toString());
			Map<String, String> values = svc.allValues();
			for( String attr : values.keySet() ) {
				// HostOID goes into neither string.
				if( "HostOID".equals( attr ) )
					continue;
				String value = values.get(attr);
				if( "StatusInformation".equals( attr ) ) { //status
					status.append( svc.getServiceName() + CARET + value + AT_SIGN);
				} else {
					String entry = svc.getServiceName() + "," + attr + "," + value + ";";
					data.append(entry);
				}
			}
		}

		hostd.setServicesInformation(data.toString());
		hostd.setServicesStatusInformation(status.toString());
		hostd.setServiceList(services);
		data.setLength(0);
		status.setLength(0);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/Services");
	}
}
