/*
 * Reads the state of one asynchronous task: getUri maps the task through getTaskUri, and invoke
 * parses the response into an AsyncTask.
 */
package com.velvera.smcvj.rest.api.async;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.async.AsyncTask;
import com.velvera.smcvj.rest.enume.AuthType;

import java.net.URI;
import java.net.URISyntaxException;

public class AsyncTaskApi extends GeneralApi {

	private String task;

	public AsyncTaskApi(String task, AuthType auth){
		super(null, auth);
		
		this.task = task;
	}
	
	public AsyncTask invoke(){
		return (AsyncTask) parseOne(this, AsyncTask.class);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return getTaskUri(task);
	}

}
