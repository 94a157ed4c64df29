/*
 * Lists events from the /Events/ path, whose address is built with getHostsUriWithoutPage rather
 * than getHostsUri. parseList returns GeneralData items, which invoke casts one by one into a
 * List<Event>.
 */
package com.velvera.smcvj.rest.api.events;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.Event;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventsApi extends GeneralApi {
	/**
	 * Contructor 
	 * 
	 * @param host
	 */
	public EventsApi(final String host, final AuthType _type) {
		super(host, _type);
	}
	
	public List<Event> invoke() {
		List<Event> evnList = new ArrayList<Event>();
		// Each parsed item is cast to Event, so parseList must produce only Event instances. If
		// the parse returns no items, evnList is returned empty.
		List<GeneralData> objList = parseList(this, Event.class);
		Iterator<GeneralData> objIt = objList.iterator();
		
		while (objIt.hasNext()) {
			evnList.add((Event) objIt.next());
		}

		return evnList;
	}

	/**
	 * Override
	 */
	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUriWithoutPage("/Events/");
	}
}
