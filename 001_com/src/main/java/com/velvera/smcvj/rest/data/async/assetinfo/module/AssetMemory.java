/*
 * Holds one memory module record from a multi-entry memory section. It maps the entry's attribute
 * lines to seven known fields and returns them keyed by their titles through getAttrValues.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetMemory extends AssetShare {

	private static final String moduleIndexTitle = "Module Index";
	private static final String locatorTitle = "Locator";
	private static final String manufacturerTitle = "Manufacturer";
	/**
	 * The pair named by this title fills the mgfDate field.
	 */
	private static final String mfgDateTitle = "Mfg. Date";
	private static final String serialNumberTitle = "Serial Number";
	private static final String partNumberTitle = "Part Number";
	private static final String currentSpeedTitle = "Current Speed";

	public static String getModuleindextitle() {
		return moduleIndexTitle;
	}

	public static String getLocatortitle() {
		return locatorTitle;
	}

	public static String getManufacturertitle() {
		return manufacturerTitle;
	}

	public static String getMfgdatetitle() {
		return mfgDateTitle;
	}

	public static String getSerialnumbertitle() {
		return serialNumberTitle;
	}

	public static String getPartnumbertitle() {
		return partNumberTitle;
	}

	public static String getCurrentspeedtitle() {
		return currentSpeedTitle;
	}

	/**
	 * All values stay as parsed text; none are converted to numbers or dates.
	 */
	private String moduleIndex;
	private String locator;
	private String manufacturer;
	private String mgfDate;
	private String serialNumber;
	private String partNumber;
	private String currentSpeed;

	public String getModuleIndex() {
		return moduleIndex;
	}

	public String getLocator() {
		return locator;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getMgfDate() {
		return mgfDate;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getCurrentSpeed() {
		return currentSpeed;
	}

	/**
	 * The title is the entry's key from the section map. Pairs with unknown names are ignored, a
	 * repeated name overwrites the earlier value, and missing names leave fields null.
	 */
	public AssetMemory(String title, String... values) {
		this.title = title;
		List<String[]> list = ApiTextParser.getAttributesOfOne(values);
		for (String[] arr : list) {
			if (moduleIndexTitle.equals(arr[0])) {
				moduleIndex = arr[1];
			} else if (locatorTitle.equals(arr[0])) {
				locator = arr[1];
			} else if (manufacturerTitle.equals(arr[0])) {
				manufacturer = arr[1];
			} else if (mfgDateTitle.equals(arr[0])) {
				mgfDate = arr[1];
			} else if (serialNumberTitle.equals(arr[0])) {
				serialNumber = arr[1];
			} else if (partNumberTitle.equals(arr[0])) {
				partNumber = arr[1];
			} else if (currentSpeedTitle.equals(arr[0])) {
				currentSpeed = arr[1];
			}
		}
	}

	/**
	 * Builds a new map with all seven titles as keys, and null for attributes missing from the
	 * text.
	 */
	@Override
	public Map<String, String> getAttrValues() {
		Map<String, String> attrValues = new HashMap<>();
		attrValues.put(moduleIndexTitle, moduleIndex);
		attrValues.put(locatorTitle, locator);
		attrValues.put(manufacturerTitle, manufacturer);
		attrValues.put(currentSpeedTitle, currentSpeed);
		attrValues.put(mfgDateTitle, mgfDate);
		attrValues.put(serialNumberTitle, serialNumber);
		attrValues.put(partNumberTitle, partNumber);
		return attrValues;
	}
}
