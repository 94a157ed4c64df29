/*
 * Fetches a host's factory BIOS configuration as a string by choosing the current authentication
 * approach and passing it, with the host, to FactoryBiosCfgApi.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.factorybioscfg.FactoryBiosCfgApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get BIOS configuration settings
 */
public class GetFactoryBiosCfgImpl implements GetFactoryBiosCfg{
	
    private static final Log logger = LogFactory.getLog(GetFactoryBiosCfgImpl.class);
    
	public String getFactoryBiosCfg(String host) {
		logger.info("enter getFactoryBiosCfg, going to invoke FactoryBiosCfgApi...");
		String result = null;
		try{
    		// The approach is looked up anew on every call rather than kept in a field.
    		AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
    		FactoryBiosCfgApi fbcapi = new FactoryBiosCfgApi(host,auth);
    		result = fbcapi.invoke();
		}catch(EmptyAuthException e){
			// An EmptyAuthException does not propagate: its message becomes the returned string,
			// so callers get it in place of the configuration.
			result = e.getMessage();
		}
		return result;
	}
}
