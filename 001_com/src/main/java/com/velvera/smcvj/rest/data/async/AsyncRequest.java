/*
 * Reads the reply to an asynchronous request: a task id, a location and a list of result URLs. The
 * URLs are copied one by one from a JSON array.
 */
package com.velvera.smcvj.rest.data.async;

import com.velvera.smcvj.rest.data.GeneralData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class AsyncRequest extends GeneralData {

	private static final String JSON_TASKID = "taskID";
	private static final String JSON_LOCATION = "location";
	private static final String JSON_RESULTURL = "resultURL";

	private String taskId;
	private String location;
	/**
	 * The list is created once and never replaced. parse appends to it, so a second parse on the
	 * same object adds its URLs after the earlier ones.
	 */
	private List<String> resultUrl = new ArrayList<>();

	public AsyncRequest() {
	}

	@Override
	public void parse(final JSONObject obj) {
		taskId = (String) obj.get(JSON_TASKID);
		location = (String) obj.get(JSON_LOCATION);

		final JSONArray dataArray = (JSONArray) obj.get(JSON_RESULTURL);

		if (dataArray != null) {
			final Iterator<String> itr = dataArray.iterator();

			while (itr.hasNext()) {
				final String url = itr.next();
				resultUrl.add(url);
			}
		}
	}

	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		vmap.put(JSON_TASKID, taskId);
		vmap.put(JSON_LOCATION, location);
		// The list is flattened with List.toString, so URLs a and b become "[a, b]". An absent
		// array gives "[]".
		vmap.put(JSON_RESULTURL, resultUrl.toString());
		return vmap;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getLocation() {
		return location;
	}

	public List<String> getResultUrl() {
		return resultUrl;
	}
}
