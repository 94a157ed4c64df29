/*
 * Describes the state of one asynchronous task from a JSON object. parse keeps the id as Long and
 * the status, times and exit code as raw strings. The getters convert these to TaskStatus, Date
 * and ExitCode on each call, while allValues exposes the unconverted strings under the same keys.
 */
package com.velvera.smcvj.rest.data.async;

import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.enume.async.ExitCode;
import com.velvera.smcvj.rest.enume.async.TaskStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class AsyncTask extends GeneralData {

	private static final String JSON_TASKID = "taskId";
	private static final String JSON_STATUS = "status";
	private static final String JSON_MESSAGE = "message";
	private static final String JSON_STARTTIME = "startTime";
	private static final String JSON_DONETIME = "doneTime";
	private static final String JSON_EXITCODE = "exitCode";

	public AsyncTask() {

	}

	private Long taskId;
	private String status;
	private String message;
	private String startTime;
	private String doneTime;
	private String exitCode;

	/**
	 * taskId must be a JSON integer, which json-simple yields as Long. The other values must be
	 * JSON strings, or their casts throw ClassCastException. Absent keys leave their fields null.
	 */
	@Override
	public void parse(final JSONObject obj) {
		taskId = (Long) obj.get(JSON_TASKID);
		status = (String) obj.get(JSON_STATUS);
		message = (String) obj.get(JSON_MESSAGE);
		startTime = (String) obj.get(JSON_STARTTIME);
		doneTime = (String) obj.get(JSON_DONETIME);
		exitCode = (String) obj.get(JSON_EXITCODE);
	}

	@Override
	public Map<String, String> allValues() {
		final Map<String, String> vmap = new HashMap<>();
		// String.valueOf writes a missing taskId as the text "null" rather than a null value.
		vmap.put(JSON_TASKID, String.valueOf(taskId));
		vmap.put(JSON_STATUS, status);
		vmap.put(JSON_MESSAGE, message);
		vmap.put(JSON_STARTTIME, startTime);
		vmap.put(JSON_DONETIME, doneTime);
		vmap.put(JSON_EXITCODE, exitCode);
		return vmap;
	}

	public Long getTaskId() {
		return taskId;
	}

	public TaskStatus getStatus() {
		return TaskStatus.getByStatus(status);
	}

	public String getMessage() {
		return message;
	}

	public Date getStartTime() {
		return convertUTC2Date(startTime);
	}

	public Date getDoneTime() {
		return convertUTC2Date(doneTime);
	}

	public ExitCode getExitCode() {
		return ExitCode.getByCode(exitCode);
	}
}
