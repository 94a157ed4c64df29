/*
 * Fetches memory records as a list: getUri gives the inherited getHostsUri the memory path, and
 * invoke lets the inherited parseList read Memory records, then copies them into a typed list.
 */
package com.velvera.smcvj.rest.api.memory;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.Memory;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MemoryApi extends GeneralApi {

	public MemoryApi(String host, AuthType auth) {
		super(host, auth);
	}
	
	public List<Memory> invoke() {
		List<Memory> mryList = new ArrayList<Memory>();
		List<GeneralData> objList = this.parseList(this, Memory.class);
		// Each element is cast to Memory, so an element of another type throws ClassCastException.
		for (GeneralData obj : objList)
			mryList.add((Memory)obj);
		return mryList;
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/Memory");
	}
}
