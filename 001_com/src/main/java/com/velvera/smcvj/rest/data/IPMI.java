/*
 * Holds the IPMI details of one JSON object as seven strings: parse copies each key into a field
 * and allValues maps the fields back under the same keys, which toString then prints.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class IPMI extends GeneralData {
	
	private static final String JSON_IPADDRESS = "IPAddress";
	private static final String JSON_MACADDRESS = "MACAddress";
	private static final String JSON_IPMIREVISION = "IPMIRevision";
	private static final String JSON_TYPE = "Type";
	private static final String JSON_FWREVISION = "FWRevision";
	private static final String JSON_NMREVISION = "NMRevision";
	private static final String JSON_MEFWVERSION = "MEFWVersion";
	
	private String ipAddress;
	private String macAddress;
	/**
	 * Filled from the IPMIRevision key and returned by getIpmiVersion.
	 */
	private String ipmiVersion;
	private String type;
	private String fwRevision;
	private String nmRevision;
	private String mefwVersion;

	@Override
	public void parse(JSONObject obj) {
		// Every value is cast to String, so a key sent as a JSON number throws ClassCastException,
		// and a missing key leaves the field null.
		this.ipAddress = (String) obj.get(JSON_IPADDRESS);
		this.macAddress = (String) obj.get(JSON_MACADDRESS);
		this.ipmiVersion = (String) obj.get(JSON_IPMIREVISION);
		this.type = (String) obj.get(JSON_TYPE);
		this.fwRevision = (String) obj.get(JSON_FWREVISION);
		this.nmRevision = (String) obj.get(JSON_NMREVISION);
		this.mefwVersion = (String) obj.get(JSON_MEFWVERSION);
	}
	
	@Override
	public Map<String, String> allValues() {
		// Keys match the names read in parse, so every record yields the same seven keys, with
		// null values where the JSON lacked one.
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_IPADDRESS, this.ipAddress);
		vmap.put(JSON_MACADDRESS, this.macAddress);
		vmap.put(JSON_IPMIREVISION, this.ipmiVersion);
		vmap.put(JSON_TYPE, this.type);
		vmap.put(JSON_FWREVISION, this.fwRevision);
		vmap.put(JSON_NMREVISION, this.nmRevision);
		vmap.put(JSON_MEFWVERSION, this.mefwVersion);
		return vmap;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}
	public String getMacAddress() {
		return macAddress;
	}
	public String getIpmiVersion() {
		return ipmiVersion;
	}
	public String getType() {
		return type;
	}
	public String getFwRevision() {
		return fwRevision;
	}
	public String getNmRevision() {
		return nmRevision;
	}
	public String getMefwVersion() {
		return mefwVersion;
	}
}
