/*
 * Splits lines of a text reply into attribute/value pairs or titled sections. getAttributesOfOne
 * splits each line at its first colon. getAttributesOfMultiple uses getSeperatorIndices to find
 * lines containing a bracket, treats each such line as a section title, and maps it to the lines
 * up to the next title via list2Array.
 */
package com.velvera.smcvj.rest.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApiTextParser {

	private static final Log logger = LogFactory.getLog(ApiTextParser.class);

	public static final String COLON = ":";
	public static final String BRACKET = "[";

	
	/**
	 * Returns, in ascending order, the positions of non-blank values that contain the separator
	 * after trimming. For {"[a]", "x", " [b]"} with "[" the result is {0, 2}.
	 */
	public static short[] getSeperatorIndices(String seperator, final String... values) {
		
		if(values == null)	return null;
		
		TreeSet<Short> indices = new TreeSet<Short>();
		for(short i = 0; i < values.length; i++) {
			String _val = StringUtils.trimToEmpty(values[i]);
			if(StringUtils.isEmpty(_val))	continue;
			if(_val.indexOf(seperator) != -1) {
				indices.add(i);
			}
		}
		
		short[] indicesArr = new short[indices.size()];
		short count = 0;
		for(short index : indices) {
			indicesArr[count] = index;
			count++;
		}
		return indicesArr;
	}
	
	
	/**
	 * An empty list returns null rather than an empty array.
	 */
	public static String[] list2Array(List<String> list) {
		if(list == null || list.isEmpty())	return null;
		String[] arr = new String[list.size()];
		list.toArray(arr);
		return arr;
	}
	
	
	public static List<String[]> getAttributesOfOne(final String... values) {
		
		logger.info("enter getAttributesOfOne ...");
		List<String[]> list = new ArrayList<String[]>();
		if(values == null)	return list;
		
		for(String value : values) {
			String _val = StringUtils.trimToEmpty(value);
			if(StringUtils.isEmpty(_val))	continue;
			if(_val.indexOf(COLON) != -1) {
				String[] arr = new String[2];
				// Splits only at the first colon, so "Time: 12:30" gives "Time" and " 12:30". The
				// value keeps its leading space.
				arr[0] = StringUtils.substringBefore(_val, COLON);
				arr[1] = StringUtils.substringAfter (_val, COLON);
				logger.info("attribute : " + arr[0] + ", value : " + arr[1]);
				list.add(arr);
			}
		}
		
		return list;
	}


	public static Map<String, String[]> getAttributesOfMultiple(final String... values) {
		
		Map<String, String[]> map = new TreeMap<String, String[]>();
		if(values == null)	return map;

		short[] indices = getSeperatorIndices(BRACKET, values);
		for(short v = 0; v < indices.length; v++) {
			List<String> vlist = new ArrayList<String>();
			
			// Each section runs from its title line up to just before the next title, or to the
			// end for the last title. Lines before the first title are dropped. For
			// {"[A]","x","[B]"}, A gets {"x"} and B gets no lines.
			int end = ( v == indices.length - 1 ? values.length : indices[v + 1] );
			for(short r = indices[v]; r < end; r++) {
				vlist.add(values[r]);
			}
			
			String title = vlist.get(0);
			vlist.remove(0);
			// The key is the untrimmed title line. A title with no following lines maps to null, a
			// repeated title replaces the earlier section, and the TreeMap orders sections by
			// title.
			map.put(title, ApiTextParser.list2Array(vlist));
		}
		
		return map;
	}
	
}
