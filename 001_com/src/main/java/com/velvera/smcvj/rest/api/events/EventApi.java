/*
 * Fetches a single Event. The id given at construction is appended to /Events/ when getUri builds
 * the address, and invoke parses the response as an Event.
 */
package com.velvera.smcvj.rest.api.events;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.Event;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class EventApi extends GeneralApi {
	private Long eventOid;
	
	/**
	 * Constructor
	 * 
	 * @param _host
	 * @param _eventOid
	 */
	public EventApi(final String _host, final Long _eventOid, final AuthType _type) {
		super(_host, _type);
		eventOid = _eventOid;
	}
	
	public Event invoke() {
		return (Event) parseOne(this, Event.class);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		// With eventOid 42 the path becomes /Events/42. A null eventOid is concatenated as the
		// literal text null.
		return this.getHostsUri("/Events/" + eventOid);
	}

}
