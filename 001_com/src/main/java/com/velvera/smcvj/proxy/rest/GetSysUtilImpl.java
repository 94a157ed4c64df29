/*
 * Returns a host's system utilization by choosing the authentication approach and passing it with
 * the host to SysUtilApi.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.sysutil.SysUtilApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get system utilization 
 */
public class GetSysUtilImpl implements GetSysUtil{
	
	private static final Log logger = LogFactory.getLog(GetSysUtilImpl.class);
	
	public String getSysUtil(String host) {
		logger.info("enter getSysUtil, going to invoke SysUtilApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			SysUtilApi sysapi = new SysUtilApi(host, auth);
			// invoke() already yields a string, so it is returned as is.
			result = sysapi.invoke();
		} catch (EmptyAuthException e) {
			// An EmptyAuthException's message becomes the result; other exceptions propagate.
			result = e.getMessage();
		}
		
		return result;
	}
}
