/*
 * Parses a newline-separated asset report into a system name, a list of message lines, and typed
 * hardware records for the system, baseboard, CPUs, memory modules and add-on network interfaces.
 * The constructor hands the text to parse, which splits it into lines once. It then makes two
 * independent passes over that array. The first pass finds the system name and the message block
 * by their header lines. The second cuts the text into category sections around separator lines
 * and builds one record per section, or one per titled entry. All results live in fields filled
 * during construction and read through the getters.
 */
package com.velvera.smcvj.rest.data.async.assetinfo;

import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetAddonNetworkIntf;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetBaseboard;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetCpu;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetMemory;
import com.velvera.smcvj.rest.data.async.assetinfo.module.AssetSystem;
import com.velvera.smcvj.rest.enume.assetinfo.AssetCategory;
import com.velvera.smcvj.rest.tool.ApiTextParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class AssetInfo {

	/**
	 * Delimiter for splitting the text. Commons-lang split treats consecutive newlines as one, so
	 * no empty entries appear, but whitespace-only lines can.
	 */
	private static final String BREAK_LINE = "\n";
	/**
	 * Marker passed to ApiTextParser.getSeperatorIndices; the line just before each returned index
	 * is read as a category name.
	 */
	private static final String EQUAL = "=";

	/**
	 * Each of these five accessors returns the name of one AssetCategory constant, so section
	 * labels can be read without using the enum.
	 */
	public String systemCategoryName() {
		return AssetCategory.SYSTEM_NAME.getName();
	}

	public String baseboardCategoryName() {
		return AssetCategory.BASEBOARD.getName();
	}

	public String cpuCategoryName() {
		return AssetCategory.CPU.getName();
	}

	public String memoryCategoryName() {
		return AssetCategory.MEMORY.getName();
	}

	public String networkCategoryName() {
		return AssetCategory.ADDON_NETWORK_INTF.getName();
	}

	private String systemName;

	public String getSystemName() {
		return systemName;
	}

	/**
	 * Lines found under the MESSAGE header, trimmed and in input order; whitespace-only lines are
	 * kept as empty strings.
	 */
	private List<String> message = new ArrayList<>();

	public List<String> getMessage() {
		return message;
	}

	private AssetSystem system;

	public AssetSystem getSystem() {
		return system;
	}

	private AssetBaseboard baseboard;

	public AssetBaseboard getBaseboard() {
		return baseboard;
	}

	private List<AssetCpu> cpuList = new ArrayList<>();

	public List<AssetCpu> getCpuList() {
		return cpuList;
	}

	private List<AssetMemory> memoryList = new ArrayList<>();

	public List<AssetMemory> getMemoryList() {
		return memoryList;
	}

	private List<AssetAddonNetworkIntf> networkList = new ArrayList<>();

	public List<AssetAddonNetworkIntf> getNetworkList() {
		return networkList;
	}

	public AssetInfo(String text) {
		parse(text);
	}

	private void parse(String text) {
		String[] data = StringUtils.split(text, BREAK_LINE);
		setPrimaryInformation(data);
		setAssetInformation(data);
	}

	/**
	 * Scans for the SYSTEM_NAME and MESSAGE header lines and stops once both have been seen. The
	 * system name is taken from the line right after its header.
	 */
	private void setPrimaryInformation(String... data) {
		Set<String> categoriesSet = AssetCategory.getValuesSet();
		boolean systemNameGot = false;
		boolean messageGot = false;
		short end;
		for (short i = 0; i < data.length; i++) {
			String value = StringUtils.trimToEmpty(data[i]);
			if (AssetCategory.SYSTEM_NAME.getName().equals(value)) {
				systemName = StringUtils.trimToEmpty(data[i + 1]);
				systemNameGot = true;
			}
			// Collects every following line until one equals any category name. For example,
			// MESSAGE, then two text lines, then a category header yields two messages.
			if (AssetCategory.MESSAGE.getName().equals(value)) {
				short start = (short) (i + 1);
				end = (short) data.length;
				for (short j = start; j < end; j++) {
					String ss = StringUtils.trimToEmpty(data[j]);
					if (categoriesSet.contains(ss)) {
						break;
					}
					message.add(ss);
				}
				messageGot = true;
			}
			if (systemNameGot && messageGot) {
				break;
			}
		}
	}

	/**
	 * Each separator index marks a section whose header is the line above it. The body runs from
	 * the line after the separator up to, but not including, the next section's header line.
	 */
	private void setAssetInformation(String... data) {
		short[] indices = ApiTextParser.getSeperatorIndices(EQUAL, data);
		short start;
		short end;
		for (short i = 0; i < indices.length; i++) {
			String category = StringUtils.trimToEmpty(data[indices[i] - 1]);
			AssetCategory categoryEnum = AssetCategory.getByName(category);
			// Headers that AssetCategory.getByName does not resolve leave their section unused.
			if (categoryEnum == null) {
				continue;
			}
			start = (short) (indices[i] + 1);
			// the last section runs to the end of the data
			end = (short) ((i == indices.length - 1) ? data.length : indices[i + 1] - 1);
			List<String> contents = new ArrayList<String>();
			for (int j = start; j < end; j++) {
				String ss = StringUtils.trimToEmpty(data[j]);
				// Blank lines are dropped from the section body before it is handed to a parser.
				if (StringUtils.isEmpty(ss)) {
					continue;
				}
				contents.add(ss);
			}
			String[] values = ApiTextParser.list2Array(contents);
			Map<String, String[]> map;
			switch (categoryEnum) {
			// SYSTEM and BASEBOARD hold one entry each; a later section of the same category
			// replaces the earlier record.
			case SYSTEM:
				system = new AssetSystem(values);
				break;
			case BASEBOARD:
				baseboard = new AssetBaseboard(values);
				break;
			// CPU, memory and network sections hold several entries. Each key of the map from
			// getAttributesOfMultiple becomes one record's title, and records are appended in the
			// map's key iteration order.
			case CPU:
				map = ApiTextParser.getAttributesOfMultiple(values);
				for (String title : map.keySet()) {
					AssetCpu cpu = new AssetCpu(title, map.get(title));
					cpuList.add(cpu);
				}
				map = null;
				break;
			case MEMORY:
				map = ApiTextParser.getAttributesOfMultiple(values);
				for (String title : map.keySet()) {
					AssetMemory memory = new AssetMemory(title, map.get(title));
					memoryList.add(memory);
				}
				map = null;
				break;
			case ADDON_NETWORK_INTF:
				map = ApiTextParser.getAttributesOfMultiple(values);
				for (String title : map.keySet()) {
					AssetAddonNetworkIntf network = new AssetAddonNetworkIntf(title, map.get(title));
					networkList.add(network);
				}
				map = null;
				break;
			default:
				break;
			}
		}
	}

}
