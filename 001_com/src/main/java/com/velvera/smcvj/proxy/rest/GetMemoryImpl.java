/*
 * Lists a host's memory entries as numbered text lines, fetching them through MemoryApi with the
 * authentication approach chosen on each call.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.memory.MemoryApi;
import com.velvera.smcvj.rest.data.Memory;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get memory information
 *
 */
public class GetMemoryImpl implements GetMemory {

	private static final Log logger = LogFactory.getLog(GetMemoryImpl.class);

	public String getMemory(String host) {
		logger.info("enter getMemory, going to invoke MemoryApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			MemoryApi mapi = new MemoryApi(host,auth);
			List<Memory> mmrList = mapi.invoke();
			StringBuilder sbr = new StringBuilder();
			// Numbering starts at 1 and each entry ends with a newline, so two entries give " (1)
			// A" and " (2) B" on separate lines; an empty list yields an empty string.
			for (int i = 0; i < mmrList.size(); i++) {
				sbr.append(" (").append(i + 1).append(") ").append(mmrList.get(i)).append("\n");
			}	
			result = sbr.toString();
		} catch (EmptyAuthException e) {
			// The authentication failure message replaces the list.
			result = e.getMessage();
		}

		return result;
	}

}
