/*
 * Holds the computer system summary of one JSON object: parse copies the keys into fields,
 * allValues maps them back under the same keys as strings, and the getters return the raw values.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class ComputerSystems extends GeneralData {
	private static final String JSON_NAME = "Name";
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_MODEL = "Model";
	private static final String JSON_NUMOFPROCESSORS = "NumOfProcessors";
	private static final String JSON_TOTALMEMORY = "TotalMemory";
	
	private String name;
	private String manufacturer;
	private String model;
	private Long numOfProcessors;
	private String totalMemory;
	
	@Override
	public void parse(JSONObject obj) {
		this.name = (String) obj.get(JSON_NAME);
		this.manufacturer = (String) obj.get(JSON_MANUFACTURER);
		this.model = (String) obj.get(JSON_MODEL);
		// json-simple gives JSON integers as Long, so this key must be numeric; a string value
		// would throw ClassCastException.
		this.numOfProcessors = (Long) obj.get(JSON_NUMOFPROCESSORS);
		// TotalMemory is kept as text, not as a number, so it must arrive as a JSON string.
		this.totalMemory = (String) obj.get(JSON_TOTALMEMORY);
	}
	
	@Override
	public Map<String, String> allValues() {
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_NAME, this.name);
		vmap.put(JSON_MANUFACTURER, this.manufacturer);
		vmap.put(JSON_MODEL, this.model);
		// A null count becomes the text null through String.valueOf.
		vmap.put(JSON_NUMOFPROCESSORS, String.valueOf(this.numOfProcessors));
		vmap.put(JSON_TOTALMEMORY, this.totalMemory);
		return vmap;
	}
	
	public String getName() {
		return name;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public String getModel() {
		return model;
	}
	public Long getNumOfProcessors() {
		return numOfProcessors;
	}
	public String getTotalMemory() {
		return totalMemory;
	}
}
