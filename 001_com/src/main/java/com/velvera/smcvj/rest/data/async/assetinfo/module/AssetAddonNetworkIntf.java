/*
 * Holds one add-on network interface record, built from its entry title and its attribute lines.
 * The constructor turns the lines into name/value pairs with ApiTextParser.getAttributesOfOne and
 * stores each value whose name it knows. getAttrValues returns them keyed by the same title
 * strings.
 */
package com.velvera.smcvj.rest.data.async.assetinfo.module;

import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AssetAddonNetworkIntf extends AssetShare {

	/**
	 * These attribute names are matched exactly against parsed pair names; the MAC title is
	 * matched as a prefix instead.
	 */
	private static final String productNameTitle = "Product Name";
	private static final String serialNumberTitle = "Serial Number";
	private static final String partNumberTitle = "Part Number";
	private static final String macAddressTitle = "MAC Address";
	private static final String slotLocationTitle = "Slot Location";
	private static final String slotTypeTitle = "Slot Type";

	public static String getProductnametitle() {
		return productNameTitle;
	}

	public static String getSerialnumbertitle() {
		return serialNumberTitle;
	}

	public static String getPartnumbertitle() {
		return partNumberTitle;
	}

	public static String getSlotlocationtitle() {
		return slotLocationTitle;
	}

	public static String getSlottypetitle() {
		return slotTypeTitle;
	}

	private String productName;
	private String serialNumber;
	private String partNumber;
	/**
	 * Every MAC entry, keyed by its full attribute name. For example, MAC Address 1 and MAC
	 * Address 2 are both kept, and TreeMap keeps them sorted by name.
	 */
	private Map<String, String> macAddrMap = new TreeMap<>();
	private String slotLocation;
	private String slotType;

	public String getProductName() {
		return productName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public Map<String, String> getMacAddrMap() {
		return macAddrMap;
	}

	public String getSlotLocation() {
		return slotLocation;
	}

	public String getSlotType() {
		return slotType;
	}

	/**
	 * Pairs whose name matches no title are ignored, and a repeated name overwrites the earlier
	 * value. Fields with no matching pair stay null.
	 */
	public AssetAddonNetworkIntf(String title, String... values) {
		this.title = title;
		List<String[]> list = ApiTextParser.getAttributesOfOne(values);
		for (String[] arr : list) {
			if (productNameTitle.equals(arr[0])) {
				productName = arr[1];
			} else if (serialNumberTitle.equals(arr[0])) {
				serialNumber = arr[1];
			} else if (partNumberTitle.equals(arr[0])) {
				partNumber = arr[1];
			} else if (arr[0].startsWith(macAddressTitle)) {
				macAddrMap.put(arr[0], arr[1]);
			} else if (slotLocationTitle.equals(arr[0])) {
				slotLocation = arr[1];
			} else if (slotTypeTitle.equals(arr[0])) {
				slotType = arr[1];
			}
		}
	}

	/**
	 * Builds a fresh map of the five fixed titles, with null for absent values, then adds each MAC
	 * entry under its own name.
	 */
	@Override
	public Map<String, String> getAttrValues() {
		Map<String, String> attrValues = new HashMap<>();
		attrValues.put(productNameTitle, productName);
		attrValues.put(serialNumberTitle, serialNumber);
		attrValues.put(partNumberTitle, partNumber);
		attrValues.put(slotLocationTitle, slotLocation);
		attrValues.put(slotTypeTitle, slotType);
		attrValues.putAll(macAddrMap);
		return attrValues;
	}

}
