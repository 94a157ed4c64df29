/*
 * Uploads the given file bytes to the /BmcFw path with the inherited postAsync, and wraps the post
 * in calls on the host's BMC update status.
 */
package com.velvera.smcvj.rest.api.async.bmcfw;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralUpdateApi;

import java.net.URI;
import java.net.URISyntaxException;

public class BmcFwApi  extends GeneralUpdateApi {

	/**
	 * Constructor
	 * 
	 * @param _host
	 * @param fileByteArr
	 * @throws Exception
	 */
	public BmcFwApi(HostDisplay _host, byte[] fileByteArr,  String fileName) throws Exception {
		super(_host, fileByteArr,fileName);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/BmcFw");
	}

	@Override
	public void run() {
		// The status first receives the file name. It then receives the success flag that
		// postAsync returns, so a failed post is reported as false.
		hostd.getUpdateBmcStatus().startUpdate(file.getName());
		boolean success = postAsync();
		hostd.getUpdateBmcStatus().endUpdate(success);
	}
}
