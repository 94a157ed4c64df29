/*
 * Base for REST calls meant to run on their own thread, adding text-returning parsing and file
 * posting through ApiJsonParser with no data class.
 */
package com.velvera.smcvj.rest.api;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.tool.ApiJsonParser;

import java.io.File;

public abstract class GeneralAsyncApi extends GeneralApi implements Runnable {

	/**
	 * Set only by the HostDisplay constructor; the host-oid constructor leaves it null.
	 */
	protected HostDisplay hostd;

	public GeneralAsyncApi(HostDisplay host, AuthType auth){
		super(host.getHostOid(), auth);
		hostd = host;
	}
	
	public GeneralAsyncApi(String hostOid, AuthType auth){
		super(hostOid, auth);
	}

	protected String parseAsync(GeneralAsyncApi _class){
		return ApiJsonParser.getInstance(_class, auth, null).parseAsync();
	}
	
	protected boolean postAsync(GeneralAsyncApi _class, File file){
		return ApiJsonParser.getInstance(_class, auth, null).postAsync(file);
	}

}
