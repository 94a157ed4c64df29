/*
 * Base for REST API calls: each subclass supplies its target URI through getUri. The shared
 * helpers build host URIs through ApiUriBuilder for the stored host, and they hand an API object,
 * this instance's auth type and a data class to ApiJsonParser to parse one object or a list.
 */
package com.velvera.smcvj.rest.api;

import com.velvera.smcvj.rest.data.GeneralData;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.tool.ApiJsonParser;
import com.velvera.smcvj.rest.tool.ApiUriBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public abstract class GeneralApi {

	protected static final String SEMICOLON = ";";
	protected static final String COMMA = ",";
	protected static final String EMPTY_VALUE = "N/A";
	
	/**
	 * Host used by the URI helpers; the task and result subclasses pass null here.
	 */
	protected String host;
	protected AuthType auth;
	
	public GeneralApi(String host, AuthType auth){
		this.host = host;
		this.auth = auth;
	}
	
	public abstract URI getUri() throws URISyntaxException;
	
	protected URI getTaskUri(String task) throws URISyntaxException {
		return ApiUriBuilder.getInstance(host).getTaskUri(task);
	}
	
	protected URI getHostsUri(String customUriPath) throws URISyntaxException {
		return ApiUriBuilder.getInstance(host).getHostsUri(customUriPath);
	}
	
	protected URI getHostsUriWithoutPage(String customUriPath) throws URISyntaxException {
		return ApiUriBuilder.getInstance(host).getHostsUriWithoutPage(customUriPath);
	}

	/**
	 * _class is the API object whose request gets parsed; the shown callers pass this.
	 */
	protected GeneralData parseOne(GeneralApi _class, Class<? extends GeneralData> _dataclass){
		return ApiJsonParser.getInstance(_class, auth, _dataclass).parseOne();
	}	
	
	protected List<GeneralData> parseList(GeneralApi _class, Class<? extends GeneralData> _dataclass){
		return ApiJsonParser.getInstance(_class, auth, _dataclass).parseList();
	}

}
