/*
 * Carries one network adapter's addresses and description taken from a JSON object. parse fills
 * eight string fields by key, including four MAC address slots that stay null when their keys are
 * absent. allValues returns the same values under the names parse read them from, so its map
 * mirrors exactly what was parsed.
 */
package com.velvera.smcvj.rest.data;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class Network extends GeneralData {

	private static final String JSON_IPV4ADDRESS = "IPv4Address";
	private static final String JSON_IPV6ADDRESS = "IPv6Address";
	private static final String JSON_MACADDRESS = "MACAddress";
	private static final String JSON_MACADDRESS2 = "MACAddress2";
	private static final String JSON_MACADDRESS3 = "MACAddress3";
	private static final String JSON_MACADDRESS4 = "MACAddress4";
	private static final String JSON_SUBNETMASK = "SubnetMask";
	private static final String JSON_DESCRIPTION = "Description";

	private String ipv4Address;
	private String ipv6Address;
	private String macAddress;
	private String macAddress2;
	private String macAddress3;
	private String macAddress4;
	private String subnetMask;
	private String description;

	public Network() {

	}

	/**
	 * Every value is cast to String. A missing key yields null, and a non-string JSON value fails
	 * with ClassCastException.
	 */
	@Override
	public void parse(final JSONObject obj) {
		ipv4Address = (String) obj.get(JSON_IPV4ADDRESS);
		ipv6Address = (String) obj.get(JSON_IPV6ADDRESS);
		macAddress = (String) obj.get(JSON_MACADDRESS);
		macAddress2 = (String) obj.get(JSON_MACADDRESS2);
		macAddress3 = (String) obj.get(JSON_MACADDRESS3);
		macAddress4 = (String) obj.get(JSON_MACADDRESS4);
		subnetMask = (String) obj.get(JSON_SUBNETMASK);
		description = (String) obj.get(JSON_DESCRIPTION);
	}

	/**
	 * Returns a fresh map on each call with all eight keys present, holding null values where
	 * parse found nothing. HashMap gives no fixed key order.
	 */
	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_IPV4ADDRESS, ipv4Address);
		vmap.put(JSON_IPV6ADDRESS, ipv6Address);
		vmap.put(JSON_MACADDRESS, macAddress);
		vmap.put(JSON_MACADDRESS2, macAddress2);
		vmap.put(JSON_MACADDRESS3, macAddress3);
		vmap.put(JSON_MACADDRESS4, macAddress4);
		vmap.put(JSON_SUBNETMASK, subnetMask);
		vmap.put(JSON_DESCRIPTION, description);
		return vmap;
	}

	public String getIpv4Address() {
		return ipv4Address;
	}

	public String getIpv6Address() {
		return ipv6Address;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getMacAddress2() {
		return macAddress2;
	}

	public String getMacAddress3() {
		return macAddress3;
	}

	public String getMacAddress4() {
		return macAddress4;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public String getDescription() {
		return description;
	}
}
