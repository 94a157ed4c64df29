/*
 * Holds the baseboard fields of one JSON object: parse copies five string keys into fields and
 * allValues maps them back under the same keys, so the two methods must stay in step.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Baseboard extends GeneralData {
	private static final String JSON_PRODUCT = "Product";
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_SERIALNUMBER = "SerialNumber";
	private static final String JSON_ASSETTAG = "AssetTag";
	private static final String JSON_VERSION = "Version";
	
	
	private String product;
	private String manufacturer;
	private String serialNumber;
	private String assetTag;
	private String version;
	
	@Override
	public void parse(JSONObject obj) {
		// Each value is cast to String, and a missing key leaves the field null.
		this.product = (String) obj.get(JSON_PRODUCT);
		this.manufacturer = (String) obj.get(JSON_MANUFACTURER);
		this.serialNumber = (String) obj.get(JSON_SERIALNUMBER);
		this.assetTag = (String) obj.get(JSON_ASSETTAG);
		this.version = (String) obj.get(JSON_VERSION);
	}
	
	@Override
	public Map<String, String> allValues() {
		// A new key has to be added here as well as in parse, or toString, which prints allValues,
		// will not show it; null fields become null values in the map.
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_PRODUCT, this.product);
		vmap.put(JSON_MANUFACTURER, this.manufacturer);
		vmap.put(JSON_SERIALNUMBER, this.serialNumber);
		vmap.put(JSON_ASSETTAG, this.assetTag);
		vmap.put(JSON_VERSION, this.version);
		return vmap;
	}
	
	public String getProduct() {
		return product;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getAssetTag() {
		return assetTag;
	}
	public String getVersion() {
		return version;
	}
}
