/*
 * Holds the details of one disk drive from a JSON object as six strings. parse copies each key
 * into a field, and allValues maps the fields back under the same keys. The getters return the raw
 * text.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class DiskDrives extends GeneralData {
	private static final String JSON_NAME = "Name";
	private static final String JSON_INTERFACETYPE = "InterfaceType";
	private static final String JSON_SIZE = "Size";
	private static final String JSON_MODEL = "Model";
	private static final String JSON_SERIALNUMBER = "SerialNumber";
	private static final String JSON_CONTROLLERNAME = "ControllerName";
	
	
	private String name;
	private String interfaceType;
	private String size;
	private String model;
	private String serialNumber;
	private String controllerName;
	
	@Override
	public void parse(JSONObject obj) {
		this.name = (String) obj.get(JSON_NAME);
		this.interfaceType = (String) obj.get(JSON_INTERFACETYPE);
		// Size is cast to String, so it must arrive as a JSON string; a numeric value throws
		// ClassCastException.
		this.size = (String) obj.get(JSON_SIZE);
		this.model = (String) obj.get(JSON_MODEL);
		this.serialNumber = (String) obj.get(JSON_SERIALNUMBER);
		this.controllerName = (String) obj.get(JSON_CONTROLLERNAME);
	}

	@Override
	public Map<String, String> allValues() {
		// Keys are the same names parse reads, so every record yields the same six keys, with null
		// values where the JSON lacked one.
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_NAME, this.name);
		vmap.put(JSON_INTERFACETYPE, this.interfaceType);
		vmap.put(JSON_SIZE, this.size);
		vmap.put(JSON_MODEL, this.model);
		vmap.put(JSON_SERIALNUMBER, this.serialNumber);
		vmap.put(JSON_CONTROLLERNAME, this.controllerName);
		return vmap;
	}
	
	public String getName() {
		return name;
	}
	public String getInterfaceType() {
		return interfaceType;
	}
	public String getSize() {
		return size;
	}
	public String getModel() {
		return model;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getControllerName() {
		return controllerName;
	}
}
