/*
 * Holds one memory module's descriptive fields read from a JSON object. parse copies eight string
 * values by key, allValues hands the same eight back in a map under those same keys, and the
 * getters return them one at a time. Every field is null until parse has run.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Memory extends GeneralData {

	private static final String JSON_TAG = "Tag";
	private static final String JSON_DEVICELOCATOR = "DeviceLocator";
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_MANUFACTURINGDATE = "ManufacturingDate";
	private static final String JSON_PARTNUMBER = "PartNumber";
	private static final String JSON_SERIALNUMBER = "SerialNumber";
	private static final String JSON_CAPACITY = "Capacity";
	private static final String JSON_SPEED = "Speed";

	private String tag;
	private String deviceLocator;
	private String manufacturer;
	private String manufacturingDate;
	private String partNumber;
	private String serialNumber;
	private String capacity;
	private String speed;

	public Memory() {

	}

	/**
	 * Each key is read as a String. An absent key leaves its field null, while a value of another
	 * JSON type, such as a number parsed as Long, throws ClassCastException at its cast.
	 */
	@Override
	public void parse(final JSONObject obj) {
		tag = (String) obj.get(JSON_TAG);
		deviceLocator = (String) obj.get(JSON_DEVICELOCATOR);
		manufacturer = (String) obj.get(JSON_MANUFACTURER);
		manufacturingDate = (String) obj.get(JSON_MANUFACTURINGDATE);
		partNumber = (String) obj.get(JSON_PARTNUMBER);
		serialNumber = (String) obj.get(JSON_SERIALNUMBER);
		capacity = (String) obj.get(JSON_CAPACITY);
		speed = (String) obj.get(JSON_SPEED);
	}

	/**
	 * Builds a new HashMap on each call, so iteration order follows hashing rather than the order
	 * of the puts here. Fields that are still null are stored as null values.
	 */
	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_TAG, tag);
		vmap.put(JSON_DEVICELOCATOR, deviceLocator);
		vmap.put(JSON_MANUFACTURER, manufacturer);
		vmap.put(JSON_MANUFACTURINGDATE, manufacturingDate);
		vmap.put(JSON_PARTNUMBER, partNumber);
		vmap.put(JSON_SERIALNUMBER, serialNumber);
		vmap.put(JSON_CAPACITY, capacity);
		vmap.put(JSON_SPEED, speed);
		return vmap;
	}

	public String getTag() {
		return tag;
	}

	public String getDeviceLocator() {
		return deviceLocator;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getManufacturingDate() {
		return manufacturingDate;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getCapacity() {
		return capacity;
	}

	public String getSpeed() {
		return speed;
	}
}
