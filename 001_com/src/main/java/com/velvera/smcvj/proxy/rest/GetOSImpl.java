/*
 * Returns a host's OS data as text: it picks the authentication approach, queries OSApi for that
 * host and converts the returned OS object with toString().
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.os.OSApi;
import com.velvera.smcvj.rest.data.OS;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get OS information
 *
 */
public class GetOSImpl implements GetOS {
	
	private static final Log logger = LogFactory.getLog(GetOSImpl.class);

	public String getOS(String host) {
		logger.info("enter getOS, going to invoke OSApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			OSApi oapi = new OSApi(host, auth);
			OS odata = oapi.invoke();
			result = odata.toString();
		} catch (EmptyAuthException e) {
			// An EmptyAuthException's message is returned as the result; other exceptions
			// propagate.
			result = e.getMessage();
		}
		
		return result;
	}

}
