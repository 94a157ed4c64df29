/*
 * Holds the single system record. The constructor reads the product name, serial number, version
 * and UUID from the section's attribute lines, and getAttrValues returns them under their title
 * strings.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import com.velvera.smcvj.rest.enume.assetinfo.AssetCategory;
import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetSystem extends AssetShare {

	private static final String productNameTitle = "Product Name";
	private static final String serialNumberTitle = "Serial Number";
	private static final String versionTitle = "Version";
	private static final String uuidTitle = "UUID";

	public static String getProductnametitle() {
		return productNameTitle;
	}

	public static String getSerialnumbertitle() {
		return serialNumberTitle;
	}

	public static String getVersiontitle() {
		return versionTitle;
	}

	public static String getUuidtitle() {
		return uuidTitle;
	}

	private String productName;
	private String serialNumber;
	private String version;
	private String uuid;

	public String getProductName() {
		return productName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getVersion() {
		return version;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Unmatched pairs are ignored, and a repeated name overwrites the earlier value; absent
	 * attributes stay null.
	 */
	public AssetSystem(String... values) {
		// The title is the SYSTEM category name in brackets. It is built from SYSTEM, not from
		// SYSTEM_NAME, whose line AssetInfo reads separately as the system name.
		title = "[" + AssetCategory.SYSTEM.getName() + "]";
		List<String[]> list = ApiTextParser.getAttributesOfOne(values);
		for (String[] arr : list) {
			if (productNameTitle.equals(arr[0])) {
				productName = arr[1];
			} else if (serialNumberTitle.equals(arr[0])) {
				serialNumber = arr[1];
			} else if (versionTitle.equals(arr[0])) {
				version = arr[1];
			} else if (uuidTitle.equals(arr[0])) {
				uuid = arr[1];
			}
		}
	}

	/**
	 * Returns a new map of the four titles to their values, with null where the text had none.
	 */
	@Override
	public Map<String, String> getAttrValues() {
		Map<String, String> attrValues = new HashMap<>();
		attrValues.put(productNameTitle, productName);
		attrValues.put(serialNumberTitle, serialNumber);
		attrValues.put(versionTitle, version);
		attrValues.put(uuidTitle, uuid);
		return attrValues;
	}

}
