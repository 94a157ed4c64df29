/*
 * Returns a host's IPMI data as text: it picks the authentication approach, queries IPMIApi for
 * that host and turns the resulting IPMI object into a string with toString().
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.ipmi.IPMIApi;
import com.velvera.smcvj.rest.data.IPMI;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get IPMI information
 *
 */
public class GetIPMIImpl implements GetIPMI {

	private static final Log logger = LogFactory.getLog(GetIPMIImpl.class);

	public String getIPMI(String host) {
		logger.info("enter getIPMI, going to invoke IPMIApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			IPMIApi iapi = new IPMIApi(host, auth);
			IPMI idata = iapi.invoke();
			result = idata.toString();
		} catch (EmptyAuthException e) {
			// An EmptyAuthException's message is returned in place of the data; other exceptions
			// propagate to the caller.
			result = e.getMessage();
		}

		return result;
	}

}
