/*
 * Lists a host's processors as numbered text lines, fetching them through ProcessorsApi with the
 * authentication approach chosen on each call.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.processors.ProcessorsApi;
import com.velvera.smcvj.rest.data.Processor;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get processors information
 *
 */
public class GetProcessorsImpl implements GetProcessors {
	
	private static final Log logger = LogFactory.getLog(GetProcessorsImpl.class);

	public String getProcessors(String host) {
		logger.info("enter getProcessors, going to invoke ProcessorsApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			ProcessorsApi papi = new ProcessorsApi(host,auth);
			List<Processor> pdataList = papi.invoke();
			StringBuilder sbr = new StringBuilder();
			// The counter is zero-based but printed plus one, so two processors give " (1) A" and
			// " (2) B", each followed by a newline; an empty list yields an empty string.
			for (int i = 0; i < pdataList.size(); i++) {
				sbr.append(" (").append(i + 1).append(") ").append(pdataList.get(i)).append("\n");
			}	
			result = sbr.toString();
		} catch (EmptyAuthException e) {
			// The authentication failure message is returned instead.
			result = e.getMessage();
		}
		return result;
	}

}
