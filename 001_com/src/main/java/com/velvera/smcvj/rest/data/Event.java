/*
 * Holds one event read from JSON. parse copies the raw ids, codes, message and time text, and
 * allValues returns them as strings. The getters turn the codes into EventType and EventSeverity
 * values and the time into a Date, and getFormattedTime formats that Date with the per-event
 * formatter.
 */
package com.velvera.smcvj.rest.data;

import com.velvera.smcvj.rest.enume.event.EventSeverity;
import com.velvera.smcvj.rest.enume.event.EventType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Event extends GeneralData {
	
	/**
	 * One formatter per event, as a SimpleDateFormat must not be shared between threads. It prints
	 * in the JVM default time zone.
	 */
	private DateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private static final String JSON_EVENTOID = "EventOID";
	private static final String JSON_TARGETOID = "TargetOID";
	private static final String JSON_TYPE = "Type";
	private static final String JSON_SEVERITY = "Severity";
	private static final String JSON_MESSAGE = "Message";
	private static final String JSON_TIME = "Time";
	
	
	private Long eventOid;
	private Long targetOid;
	private Long type;
	private Long severity;
	private String message;
	private String time;
	
	@Override
	public void parse(JSONObject obj) {
		this.eventOid = (Long) obj.get(JSON_EVENTOID);
		this.targetOid = (Long) obj.get(JSON_TARGETOID);
		// Type and severity stay raw Long codes; mapping to enums happens on each getter call.
		this.type = (Long) obj.get(JSON_TYPE);
		this.severity = (Long) obj.get(JSON_SEVERITY);
		this.message = (String) obj.get(JSON_MESSAGE);
		this.time = (String) obj.get(JSON_TIME);
	}
	
	@Override
	public Map<String, String> allValues() {
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_EVENTOID, String.valueOf(this.eventOid));
		vmap.put(JSON_TARGETOID, String.valueOf(this.targetOid));
		vmap.put(JSON_TYPE, String.valueOf(this.type));
		vmap.put(JSON_SEVERITY, String.valueOf(this.severity));
		vmap.put(JSON_MESSAGE, this.message);
		vmap.put(JSON_TIME, this.time);
		return vmap;
	}
	
	public Long getEventOid() {
		return eventOid;
	}
	public Long getTargetOid() {
		return targetOid;
	}
	/**
	 * The Long is passed on as it is, so a missing Type reaches getById as null.
	 */
	public EventType getType() {
		return EventType.getById(type);
	}
	public EventSeverity getSeverity() {
		// intValue needs a severity in the JSON; a null field throws NullPointerException here.
		return EventSeverity.getById(severity.intValue());
	}
	public String getMessage() {
		return message;
	}
	public Date getTime() {
		return this.convertUTC2Date(time);
	}
	
	/**
	 * The time is parsed as UTC, so in a zone at UTC+2 a stored 10:00:00.000Z prints as 12:00:00.
	 * A blank time makes getTime return null, which format rejects with an exception.
	 */
	public String getFormattedTime() {
		return datef.format(this.getTime());
	}
}
