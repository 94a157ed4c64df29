package com.velvera.smcvj.rest.api.host;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.Host;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HostsApi extends GeneralApi {
	/**
	 * Constructor, call parent constructor
	 * to set internal param -- host to null
	 * value, in order to query all the host
	 */
	public HostsApi(final AuthType _type) {
		// With no host set, the getHostsUri(null) call below has nothing to address but the host
		// collection.
		super(null, _type);
	}
	
	public List<Host> invoke() {
		List<Host> hostList = new ArrayList<Host>();
		List<GeneralData> objList= parseList(this, Host.class);
		Iterator<GeneralData> objIt = objList.iterator();

		// Each parsed item is cast to Host, which matches the Host.class passed to parseList. The
		// result is a new list, empty if nothing was parsed.
		while (objIt.hasNext()) {
			hostList.add((Host) objIt.next());
		}

		return hostList;
	}

	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri(null);
	}
}
