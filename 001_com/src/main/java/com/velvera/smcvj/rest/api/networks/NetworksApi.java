/*
 * Fetches network records as a list: getUri gives the inherited getHostsUri the networks path, and
 * invoke lets the inherited parseList read Network records, then copies them into a typed list.
 */
package com.velvera.smcvj.rest.api.networks;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.Network;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NetworksApi extends GeneralApi {

	public NetworksApi(String host, AuthType auth) {
		super(host, auth);
	}
	
	public List<Network> invoke() {
		List<Network> ntwList = new ArrayList<Network>();
		List<GeneralData> objList = this.parseList(this, Network.class);
		// Each element is cast to Network, so an element of another type throws
		// ClassCastException.
		for (GeneralData obj : objList)
			ntwList.add((Network)obj);
		return ntwList;
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/Networks");
	}
}
