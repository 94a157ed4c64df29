/*
 * Holds the BIOS fields read from one JSON object. parse copies each key into a field, and
 * allValues turns the fields back into a string map under the same keys. Some getters convert the
 * raw strings on each read.
 */
package com.velvera.smcvj.rest.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class BIOS extends GeneralData { 
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_VERSION = "Version";
	private static final String JSON_RELEASEDATE = "ReleaseDate";
	private static final String JSON_SMBIOSMAJORVERSION = "SMBIOSMajorVersion";
	private static final String JSON_SMBIOSMINORVERSION = "SMBIOSMinorVersion";
	private static final String JSON_SMBIOSPRESENT = "SMBIOSPresent";
	
	private String manufacturer;
	private String version;
	private String releaseDate;
	private Long smBiosMajorVersion;
	private Long smBiosMinorVersion;
	private String smBiosPresent;
	
	@Override
	public void parse(JSONObject obj) {
		this.manufacturer = (String) obj.get(JSON_MANUFACTURER);
		this.version = (String) obj.get(JSON_VERSION);
		this.releaseDate = (String) obj.get(JSON_RELEASEDATE);
		// json-simple reads JSON integers as Long, which these casts rely on; a value of another
		// type makes the cast throw ClassCastException.
		this.smBiosMajorVersion = (Long) obj.get(JSON_SMBIOSMAJORVERSION);
		this.smBiosMinorVersion = (Long) obj.get(JSON_SMBIOSMINORVERSION);
		this.smBiosPresent = (String) obj.get(JSON_SMBIOSPRESENT);
	}
	
	@Override
	public Map<String, String> allValues() {
		Map<String, String> vmap = new HashMap<String, String>();
		vmap.put(JSON_MANUFACTURER, this.manufacturer);
		vmap.put(JSON_VERSION, this.version);
		vmap.put(JSON_RELEASEDATE, this.releaseDate);
		// String.valueOf on a null Long stores the text null, not a null entry.
		vmap.put(JSON_SMBIOSMAJORVERSION, String.valueOf(this.smBiosMajorVersion));
		vmap.put(JSON_SMBIOSMINORVERSION, String.valueOf(this.smBiosMinorVersion));
		vmap.put(JSON_SMBIOSPRESENT, this.smBiosPresent);
		return vmap;
	}
	
	public String getManufacturer() {
		return manufacturer;
	}
	public String getVersion() {
		return version;
	}
	/**
	 * Goes through convertUTC2Date, which gives null for a blank value and the current time when
	 * the text does not match the UTC pattern.
	 */
	public Date getReleaseDate() {
		return this.convertUTC2Date(releaseDate);
	}
	public Long getSmBiosMajorVersion() {
		return smBiosMajorVersion;
	}
	public Long getSmBiosMinorVersion() {
		return smBiosMinorVersion;
	}
	/**
	 * Boolean.parseBoolean gives true only for true in any letter case; null or any other text
	 * gives false.
	 */
	public Boolean getSmBiosPresent() {
		return Boolean.parseBoolean(smBiosPresent);
	}
}
