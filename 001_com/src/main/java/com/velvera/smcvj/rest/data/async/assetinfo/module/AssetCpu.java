/*
 * Holds one CPU record from a multi-entry CPU section. The constructor takes the entry title and
 * its attribute lines, splits the lines into name/value pairs and keeps the six attributes whose
 * names it knows. getAttrValues exposes those same six under their title strings.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetCpu extends AssetShare {

	/**
	 * Exact attribute names, compared against the first element of each parsed pair.
	 */
	private static final String familyTitle = "Family";
	private static final String manufacturerTitle = "Manufacturer";
	private static final String versionTitle = "Version";
	private static final String currentSpeedTitle = "Current Speed";
	private static final String enabledCoresTitle = "Enabled Cores";
	private static final String totalCoresTitle = "Total Cores";

	public static String getFamilytitle() {
		return familyTitle;
	}

	public static String getManufacturertitle() {
		return manufacturerTitle;
	}

	public static String getVersiontitle() {
		return versionTitle;
	}

	public static String getCurrentspeedtitle() {
		return currentSpeedTitle;
	}

	public static String getEnabledcorestitle() {
		return enabledCoresTitle;
	}

	public static String getTotalcorestitle() {
		return totalCoresTitle;
	}

	/**
	 * Values are kept as the parsed text; speeds and core counts are not converted to numbers.
	 */
	private String family;
	private String manufacturer;
	private String version;
	private String currentSpeed;
	private String enabledCores;
	private String totalCores;

	public String getFamily() {
		return family;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getVersion() {
		return version;
	}

	public String getCurrentSpeed() {
		return currentSpeed;
	}

	public String getEnabledCores() {
		return enabledCores;
	}

	public String getTotalCores() {
		return totalCores;
	}

	/**
	 * The title comes from a key of the section's attribute map, so each CPU entry keeps its own
	 * name. Unmatched pairs are ignored, and a repeated name overwrites the earlier value.
	 */
	public AssetCpu(String title, String... values) {
		this.title = title;
		List<String[]> list = ApiTextParser.getAttributesOfOne(values);
		for (String[] arr : list) {
			if (familyTitle.equals(arr[0])) {
				family = arr[1];
			} else if (manufacturerTitle.equals(arr[0])) {
				manufacturer = arr[1];
			} else if (versionTitle.equals(arr[0])) {
				version = arr[1];
			} else if (currentSpeedTitle.equals(arr[0])) {
				currentSpeed = arr[1];
			} else if (enabledCoresTitle.equals(arr[0])) {
				enabledCores = arr[1];
			} else if (totalCoresTitle.equals(arr[0])) {
				totalCores = arr[1];
			}
		}
	}

	/**
	 * Returns a new map on every call with all six titles present, and null for any attribute the
	 * text lacked.
	 */
	@Override
	public Map<String, String> getAttrValues() {
		Map<String, String> attrValues = new HashMap<>();
		attrValues.put(familyTitle, family);
		attrValues.put(manufacturerTitle, manufacturer);
		attrValues.put(versionTitle, version);
		attrValues.put(currentSpeedTitle, currentSpeed);
		attrValues.put(enabledCoresTitle, enabledCores);
		attrValues.put(totalCoresTitle, totalCores);
		return attrValues;
	}

}
