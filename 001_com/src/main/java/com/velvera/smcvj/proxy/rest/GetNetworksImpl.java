/*
 * Lists a host's networks as numbered text lines, fetching them through NetworksApi with the
 * authentication approach chosen on each call.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.networks.NetworksApi;
import com.velvera.smcvj.rest.data.Network;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get networks information
 *
 */
public class GetNetworksImpl implements GetNetworks {

	private static final Log logger = LogFactory.getLog(GetNetworksImpl.class);
	
	public String getNetworks(String host) {
		logger.info("enter getNetworks, going to invoke NetworksApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			NetworksApi napi = new NetworksApi(host, auth);
			List<Network> ndataList = napi.invoke();
			StringBuilder sbr = new StringBuilder();
			// Each network is written as " (n) " plus its toString() and a newline, counting from
			// 1; three networks give lines (1), (2), (3), and none gives an empty string.
			for (int i = 0; i < ndataList.size(); i++) {
				sbr.append(" (").append(i + 1).append(") ").append(ndataList.get(i)).append("\n");
			}	
			result = sbr.toString();
		} catch (EmptyAuthException e) {
			// The authentication failure message is returned instead of the list.
			result = e.getMessage();
		}
		
		return result;
	}

}
