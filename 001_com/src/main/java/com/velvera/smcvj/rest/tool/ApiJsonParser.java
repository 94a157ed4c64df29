/*
 * Calls one REST endpoint described by a GeneralApi and turns the JSON reply into instances of a
 * given GeneralData class. noparse performs the HTTP GET, or a POST when a file is given, through
 * RestAdaptor and returns the raw text. parseOne and parseList parse that text, check the
 * top-level code, and pass each data object to GeneralData.parse. parseAsync and postAsync first
 * read the reply as an AsyncRequest and poll its task until it ends; parseAsync then fetches the
 * result, and postAsync reports success. The parse and async methods catch any Exception, log it,
 * and return what they had built so far.
 */
package com.velvera.smcvj.rest.tool;

import com.velvera.smcvj.rest.RestAdaptor;
import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.api.async.AsyncResultApi;
import com.velvera.smcvj.rest.api.async.AsyncTaskApi;
import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.data.async.AsyncRequest;
import com.velvera.smcvj.rest.data.async.AsyncTask;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.enume.ResponseCode;
import com.velvera.smcvj.rest.enume.async.ExitCode;
import com.velvera.smcvj.rest.enume.async.TaskStatus;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ApiJsonParser {

	private static final String CODE   = "code";
	private static final String STATUS = "status";
	private static final String DATA   = "data";
	private static final String LINKS  = "links";

	/**
	 * Supplies the request URI and also selects the logger category used in messages.
	 */
	private GeneralApi gpclass = null;
	private AuthType authType  = null;
	private Class<? extends GeneralData> dataclass = null;

	
	private ApiJsonParser(GeneralApi _class, AuthType _authType, Class<? extends GeneralData> _dataclass) {
		gpclass   = _class;
		authType  = _authType;
		dataclass = _dataclass;
	}

	public static ApiJsonParser getInstance(GeneralApi _class, AuthType authType, Class<? extends GeneralData> _dataclass) {
		return new ApiJsonParser(_class, authType, _dataclass);
	}

	
	private final Log getLog() {
		return LogFactory.getLog(this.gpclass.getClass());
	}
	
	/**
	 * Only response codes 200 and 202 count as success. json-simple reads integers as Long. A code
	 * of another type fails the cast, and the calling parse method's catch handles the
	 * ClassCastException.
	 */
	private boolean isSuccess(JSONObject obj) {
		
		Long         code = (Long) obj.get(CODE);
		ResponseCode respCode = ResponseCode.getByCode(code);
		
		if (ResponseCode.RESP200 != respCode && ResponseCode.RESP202 != respCode) {
			return false;
		} else {
			return true;
		}
	}

	
	/**
	 * Logs the failure together with the endpoint URI. Building the URI can itself fail, and in
	 * that case the format error is logged instead.
	 */
	private void excpHandling(Exception e) {
		
		try {
			this.getLog().error(gpclass.getClass().getName() + " invoke REST failed!! " + e.getMessage()
					+ ", URI --> " + this.gpclass.getUri());
		} catch (URISyntaxException e1) {
			this.getLog().error(this.getClass().getName() + " URI has wrong format!! " + e1.getMessage());
			e1.printStackTrace();
		}
		e.printStackTrace();
	}

	
	/**
	 * Returns null when the URI cannot be built. The full response text is written to the info
	 * log.
	 */
	public String noparse() {

		String jsonstr = null;
		try {
			URI uri = this.gpclass.getUri();
			jsonstr = RestAdaptor.getInstance().executeGet(this.authType, uri);

			this.getLog().info(gpclass.getClass().getName() + " invokeREST : " + uri);
		} catch (URISyntaxException e) {
			this.getLog().error(this.getClass().getName() + " URI has wrong format!! " + e.getMessage());
			this.excpHandling(e);
		}
		this.getLog().info(this.gpclass.getClass().getName() + " invokeREST data : " + jsonstr);
		return jsonstr;
	}
	
	
	/**
	 * A null file falls back to the GET in noparse(), so parseOne(null) behaves like parseOne().
	 */
	private String noparse(File file) {

		if(file == null)	return this.noparse();
		
		String jsonstr = null;
		try {
			URI uri = this.gpclass.getUri();
			jsonstr = RestAdaptor.getInstance().executePost(this.authType, uri, file);

			this.getLog().info(this.gpclass.getClass().getName() + " invokeREST : " + uri);
		} catch (URISyntaxException e) {
			this.getLog().error(this.getClass().getName() + " URI has wrong format!! " + e.getMessage());
			this.excpHandling(e);
		}
		this.getLog().info(this.gpclass.getClass().getName() + " executePost data : " + jsonstr);
		return jsonstr;
	}
	
	
	public GeneralData parseOne() {
		GeneralData objData = null;
		try {
			String jsonstr = this.noparse();

			// The instance is created before parsing. A null reply, a parse error or a non-success
			// code therefore returns an empty instance; null comes back only when newInstance
			// itself fails.
			objData = this.dataclass.newInstance();
			JSONParser parser = new JSONParser();
			JSONObject obj = (JSONObject) parser.parse(jsonstr);

			if (this.isSuccess(obj)) {

				Object dataObj = obj.get(DATA);
				// data may be a single object or an array. For an array only the first element is
				// parsed; an empty array or a non-object first element leaves objData unparsed.
				if(dataObj instanceof JSONObject) {
					this.getLog().info(this.gpclass.getClass().getName() + " dataObj instanceof JSONObject");
					JSONObject data = (JSONObject)dataObj;
					objData.parse(data);
				} else if(dataObj instanceof JSONArray) {
					this.getLog().info(this.gpclass.getClass().getName() + " dataObj instanceof JSONArray");
					JSONArray arr = (JSONArray)dataObj;
					if(!arr.isEmpty()) {
						Object arr0Obj = arr.get(0);
						if(arr0Obj instanceof JSONObject) {
							this.getLog().info(this.gpclass.getClass().getName() + " arr0Obj: " + arr0Obj);
							objData.parse((JSONObject)arr0Obj);
						}
					}
				}
			}
			this.getLog().info(this.gpclass.getClass().getName() + " object data : " + objData.toString());
		} catch (Exception e) {
			this.excpHandling(e);
		}
		return objData;
	}
	
	
	public GeneralData parseOne(File file) {
		GeneralData objData = null;
		try {
			String jsonstr = this.noparse(file);

			objData = this.dataclass.newInstance();
			JSONParser parser = new JSONParser();
			JSONObject obj = (JSONObject) parser.parse(jsonstr);

			if (this.isSuccess(obj)) {

				// Unlike parseOne(), data must be an object here. An array fails the cast, and
				// objData is returned as its empty instance.
				JSONObject data = (JSONObject) obj.get(DATA);
				objData.parse(data);
			}
			this.getLog().info(this.gpclass.getClass().getName() + " object data : " + objData.toString());
		} catch (Exception e) {
			this.excpHandling(e);
		}
		return objData;
	}


	public List<GeneralData> parseList() {
		List<GeneralData> objList = new ArrayList<GeneralData>();
		try {
			String jsonstr = this.noparse();

			// A null or blank reply skips parsing and yields an empty list.
			if (StringUtils.isNotBlank(jsonstr)) {
				JSONParser parser = new JSONParser();
				JSONObject obj = (JSONObject) parser.parse(jsonstr);

				if (this.isSuccess(obj)) {

					JSONArray dataArray = (JSONArray) obj.get(DATA);
					// The unchecked iterator casts at itr.next(), so a non-object element throws
					// ClassCastException. The list keeps the items added before that element.
					Iterator<JSONObject> itr = dataArray.iterator();

					while (itr.hasNext()) {

						JSONObject data = itr.next();
						GeneralData objData = this.dataclass.newInstance();
						objData.parse(data);
						objList.add(objData);
					}
				}
			}
		} catch (Exception e) {
			this.excpHandling(e);
		}
		
		this.getLog().info(this.getClass().getName() + " object list size : " + objList.size());
		for(GeneralData data : objList) {
			this.getLog().info(this.getClass().getName() + " object data : " + data.toString());
		}
		
		return objList;
	}

	
	/**
	 * Polls the request's task every 3 seconds until it is finished. The first poll also waits 3
	 * seconds. There is no timeout, so the loop runs until the status is FINISHED or null.
	 */
	private AsyncTask waitForTask(AsyncRequest req) throws InterruptedException {
		boolean   taskDone = false;
		AsyncTask task     = null;
		do {
			Thread.sleep(3000);
			AsyncTaskApi taskapi = new AsyncTaskApi(req.getTaskId(), this.authType);
			// A null task from invoke makes getStatus throw NullPointerException, which reaches
			// the caller's catch.
			task = taskapi.invoke();

			TaskStatus status = task.getStatus();
			if (null == status || TaskStatus.FINISHED == status) {
				taskDone = true;
			}
		} while (!taskDone);
		return task;
	}


	public String parseAsync() {
		
		String asyncr = null;
		try {
			// A separate parser for the same API and auth type reads the initial reply as an
			// AsyncRequest; its task id drives the polling.
			AsyncRequest req = (AsyncRequest) ApiJsonParser.getInstance(this.gpclass, this.authType, AsyncRequest.class).parseOne();

			AsyncTask task = this.waitForTask(req);
			// Any exit code other than OK is sent to the generic exception handler, and the method
			// returns null.
			if (ExitCode.OK != task.getExitCode()) {
				throw new Exception();
			}

			// The result is fetched with the original request, not with the finished task.
			AsyncResultApi rstapi = new AsyncResultApi(req, this.authType);
			asyncr = rstapi.invoke();
		} catch (InterruptedException e) {
			this.getLog().error(this.getClass().getName() + " try to make current thread sleep failed!! " + e.getMessage());
			e.printStackTrace();
			// Sets the interrupt flag again, because the InterruptedException thrown by sleep
			// cleared it, so callers can still see the interruption.
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			this.excpHandling(e);
		}
		return asyncr;
	}
	
	
	public boolean postAsync(File file) {
		boolean success = false;
		try {
			AsyncRequest req = (AsyncRequest) ApiJsonParser.getInstance(this.gpclass, this.authType, AsyncRequest.class).parseOne(file);

			// As in parseAsync(), a null status ends the wait and the exit code decides.
			AsyncTask task = this.waitForTask(req);
			// The result is true only when the task ends with exit code OK. A failure in posting,
			// parsing or polling leaves it false.
			if (ExitCode.OK == task.getExitCode()) {
				success = true;
			}
			
		} catch (InterruptedException e) {
			this.getLog().error(this.getClass().getName() + " try to make current thread sleep failed!! " + e.getMessage());
			e.printStackTrace();
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			this.excpHandling(e);
		}
		return success;
	}
}
