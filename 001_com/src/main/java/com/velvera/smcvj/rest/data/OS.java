/*
 * Stores four operating-system strings read from a JSON object. parse sets them by key, allValues
 * returns them in a map under the same keys, and each getter returns one field, which is null
 * before parse or when its key was absent.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class OS extends GeneralData {

	private static final String JSON_CAPTION = "Caption";
	private static final String JSON_VERSION = "Version";
	private static final String JSON_MANUFACTURER = "Manufacturer";
	private static final String JSON_CSDVERSION = "CSDVersion";

	private String caption;
	private String version;
	private String manufacturer;
	private String csdVersion;

	public OS() {

	}

	/**
	 * A non-string value under any of the four keys throws ClassCastException at its cast.
	 */
	@Override
	public void parse(final JSONObject obj) {
		caption = (String) obj.get(JSON_CAPTION);
		version = (String) obj.get(JSON_VERSION);
		manufacturer = (String) obj.get(JSON_MANUFACTURER);
		csdVersion = (String) obj.get(JSON_CSDVERSION);
	}

	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_CAPTION, caption);
		vmap.put(JSON_VERSION, version);
		vmap.put(JSON_MANUFACTURER, manufacturer);
		vmap.put(JSON_CSDVERSION, csdVersion);
		return vmap;
	}

	public String getCaption() {
		return caption;
	}

	public String getVersion() {
		return version;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getCsdVersion() {
		return csdVersion;
	}
}
