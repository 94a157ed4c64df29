package com.velvera.smcvj.rest.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONObject;

/**
 * Base class for REST records: parse fills the fields from JSON and allValues exports them as
 * strings.
 */
public abstract class GeneralData {
	private static final Log logger = LogFactory.getLog(GeneralData.class);
	/**
	 * The pattern matches 'Z' as a literal, so the time is read in UTC, the zone that 'Z' names.
	 * One per record, as a SimpleDateFormat must not be shared between threads.
	 */
	private DateFormat iso8601Utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	{
		iso8601Utc.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public abstract void parse(JSONObject obj);
	public abstract Map<String, String> allValues();
	
	/**
	 * Returns null for null, empty or whitespace-only input.
	 */
	protected Date convertUTC2Date( String utcdate ) {
		 if(StringUtils.isBlank(utcdate))
			 return null;
		 
		 Date date ;
		 try {
			date = iso8601Utc.parse(utcdate);
		} catch (ParseException e) {
			// unparsable dates fall back to the current time
			date = new Date();
			logger.error( this.getClass().getName() + " convertUTC2Date failed!! the date will be replaced by now datetime : "
					+ e.getMessage() );
			
		}
		 
		return date;
	}
	
	/**
	 * Builds " [key] --> value" for each entry of allValues, in HashMap order.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		Map<String, String> vmap = this.allValues();
		for (String key : vmap.keySet())
			builder.append(" [" + key + "] --> " + vmap.get(key));
		String result = builder.toString();
		builder.setLength(0);
		vmap.clear();
		builder = null;
		vmap = null;
		return result;
	}
}
