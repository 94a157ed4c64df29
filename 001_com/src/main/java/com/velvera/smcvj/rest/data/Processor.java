/*
 * Holds a processor's name, socket, maker, speed and core figures read from a JSON object. parse
 * stores all seven values as strings, and allValues returns them under the keys parse used, so
 * callers can treat every field alike.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Processor extends GeneralData {

	private static final String JSON_NAME = "Name";
	private static final String JSON_DESCRIPTION = "Description";
	private static final String JSON_SOCKETDESIGNATION = "SocketDesignation";
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_CURRENTSPEED = "CurrentSpeed";
	private static final String JSON_CORECOUNT = "CoreCount";
	private static final String JSON_COREENABLED = "CoreEnabled";

	private String name;
	private String description;
	private String socketDesignation;
	private String manufacturer;
	private String currentSpeed;
	private String coreCount;
	private String coreEnabled;

	public Processor() {

	}

	/**
	 * Speed and core counts are cast to String too, so they must arrive as JSON strings. If they
	 * came as numbers, which json-simple yields as Long, the cast would throw ClassCastException.
	 * Absent keys leave their fields null.
	 */
	@Override
	public void parse(final JSONObject obj) {
		name = (String) obj.get(JSON_NAME);
		description = (String) obj.get(JSON_DESCRIPTION);
		socketDesignation = (String) obj.get(JSON_SOCKETDESIGNATION);
		manufacturer = (String) obj.get(JSON_MANUFACTURER);
		currentSpeed = (String) obj.get(JSON_CURRENTSPEED);
		coreCount = (String) obj.get(JSON_CORECOUNT);
		coreEnabled = (String) obj.get(JSON_COREENABLED);
	}

	/**
	 * Builds a new HashMap on each call with seven entries, holding null values where nothing was
	 * parsed.
	 */
	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_NAME, name);
		vmap.put(JSON_DESCRIPTION, description);
		vmap.put(JSON_SOCKETDESIGNATION, socketDesignation);
		vmap.put(JSON_MANUFACTURER, manufacturer);
		vmap.put(JSON_CURRENTSPEED, currentSpeed);
		vmap.put(JSON_CORECOUNT, coreCount);
		vmap.put(JSON_COREENABLED, coreEnabled);
		return vmap;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getSocketDesignation() {
		return socketDesignation;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getCurrentSpeed() {
		return currentSpeed;
	}

	public String getCoreCount() {
		return coreCount;
	}

	public String getCoreEnabled() {
		return coreEnabled;
	}
}
