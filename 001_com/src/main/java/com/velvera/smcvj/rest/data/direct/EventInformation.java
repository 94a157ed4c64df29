/*
 * Flattens an Event into strings: the numeric identifier via String.valueOf, type and severity by
 * name, and the preformatted time and message.
 */
package com.velvera.smcvj.rest.data.direct;

import com.velvera.smcvj.rest.data.Event;

public class EventInformation {

	public String eventOid;
	public String target;
	public String type;
	public String severity;
	public String time;
	public String message;
	
	public EventInformation(){}
	
	public EventInformation(String target, Event event){

		this.eventOid = String.valueOf(event.getEventOid());
		this.type = event.getType().getName();
		this.severity = event.getSeverity().getName();
		this.time = event.getFormattedTime();
		this.message = event.getMessage();
		// The target comes from the caller, not from the event.
		this.target = target;
	}
	
	
}
