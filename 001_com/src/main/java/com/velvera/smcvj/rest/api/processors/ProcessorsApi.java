/*
 * Fetches processor records as a list: getUri gives the inherited getHostsUri the processors path,
 * and invoke lets the inherited parseList read Processor records, then copies them into a typed
 * list.
 */
package com.velvera.smcvj.rest.api.processors;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.Processor;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ProcessorsApi extends GeneralApi {

	public ProcessorsApi(String host, AuthType auth) {
		super(host, auth);
	}
	
	public List<Processor> invoke() {
		List<Processor> prsList = new ArrayList<Processor>();
		List<GeneralData> objList = this.parseList(this, Processor.class);
		// Each element is cast to Processor, so an element of another type throws
		// ClassCastException.
		for (GeneralData obj : objList)
			prsList.add((Processor)obj);
		return prsList;
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/SystemInfo/Processors");
	}
}
