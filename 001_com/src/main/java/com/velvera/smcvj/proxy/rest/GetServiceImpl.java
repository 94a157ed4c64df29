/*
 * Returns a host's services as text: getServices numbers every service from ServicesApi, and
 * getService fetches one service by its OID through ServiceApi; both pick the authentication
 * approach on each call.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.service.ServiceApi;
import com.velvera.smcvj.rest.api.service.ServicesApi;
import com.velvera.smcvj.rest.data.Service;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get service information
 *
 */
public class GetServiceImpl implements GetService {

	private static final Log logger = LogFactory.getLog(GetServiceImpl.class);
	
	public String getServices(String host) {
		logger.info("enter getServices, going to invoke ServicesApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			ServicesApi svcsapi = new ServicesApi(host,auth);
			List<Service> svcsList = svcsapi.invoke();
			StringBuilder sbr = new StringBuilder();
			for (int i = 0; i < svcsList.size(); i++) {
				// Entries are numbered from 1, one per line; three services give lines (1), (2),
				// (3), and no services give an empty string.
				sbr.append(" (").append(i + 1).append(") ").append(svcsList.get(i)).append("\n");
			}	
			result = sbr.toString();
		} catch (EmptyAuthException e) {
			result = e.getMessage();
		}
		
		return result;
	}
	
	public String getService(String host, String serviceOid) {
		logger.info("enter getService, going to invoke ServiceApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			// The service OID travels with the host to ServiceApi, which returns a single Service.
			ServiceApi svcapi = new ServiceApi(host, serviceOid, auth);
			Service svc = svcapi.invoke();
			result = svc.toString();
		} catch (EmptyAuthException e) {
			// As in getServices, the authentication failure message is returned as the result.
			result = e.getMessage();
		}
		
		return result;
	}	

}
