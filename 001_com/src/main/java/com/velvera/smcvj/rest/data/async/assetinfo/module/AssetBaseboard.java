/*
 * Holds the single baseboard record, parsed from its section's attribute lines into a product
 * name, version and serial number.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import com.velvera.smcvj.rest.enume.assetinfo.AssetCategory;
import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetBaseboard extends AssetShare {

	private static final String productNameTitle = "Product Name";
	private static final String versionTitle = "Version";
	private static final String serialNumberTitle = "Serial Number";

	public static String getProductnametitle() {
		return productNameTitle;
	}

	public static String getVersiontitle() {
		return versionTitle;
	}

	public static String getSerialnumbertitle() {
		return serialNumberTitle;
	}

	private String productName;
	private String version;
	private String serialNumber;

	public String getProductName() {
		return productName;
	}

	public String getVersion() {
		return version;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * Unknown names are skipped, a repeated name overwrites the earlier value, and names that
	 * never appear leave their fields null.
	 */
	public AssetBaseboard(String... values) {
		// The title is the BASEBOARD category name in square brackets, not a title parsed from the
		// text.
		title = "[" + AssetCategory.BASEBOARD.getName() + "]";
		List<String[]> list = ApiTextParser.getAttributesOfOne(values);
		for (String[] arr : list) {
			if (productNameTitle.equals(arr[0])) {
				productName = arr[1];
			} else if (serialNumberTitle.equals(arr[0])) {
				serialNumber = arr[1];
			} else if (versionTitle.equals(arr[0])) {
				version = arr[1];
			}
		}
	}

	/**
	 * Returns a new map of the three titles to their values, with null where a value is absent.
	 */
	@Override
	public Map<String, String> getAttrValues() {
		Map<String, String> attrValues = new HashMap<>();
		attrValues.put(productNameTitle, productName);
		attrValues.put(serialNumberTitle, serialNumber);
		attrValues.put(versionTitle, version);
		return attrValues;
	}

}
