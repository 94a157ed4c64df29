/*
 * Fetches the result of an asynchronous request from the first URL in its result list and returns
 * the response text through noparse.
 */
package com.velvera.smcvj.rest.api.async;

import com.velvera.smcvj.rest.api.GeneralApi;
import com.velvera.smcvj.rest.data.async.AsyncRequest;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.tool.ApiJsonParser;

import java.net.URI;
import java.net.URISyntaxException;

public class AsyncResultApi extends GeneralApi{

	private String url;

	public AsyncResultApi(AsyncRequest asyncReq, AuthType auth){
		// No host is needed because getUri returns that absolute URL as it stands.
		super(null, auth);
		
		this.url = asyncReq.getResultUrl().get(0);
	}
	
	public String invoke(){
		return ApiJsonParser.getInstance(this, auth, null).noparse();
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return new URI(url);
	}

}
