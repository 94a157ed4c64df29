/*
 * Uploads the given file bytes to the /BiosImage path through the inherited postAsync, and records
 * the upload on the host's BIOS update status object.
 */
package com.velvera.smcvj.rest.api.async.biosimage;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.GeneralUpdateApi;

import java.net.URI;
import java.net.URISyntaxException;

public class BiosImageApi extends GeneralUpdateApi {

	/**
	 * Constructor
	 * 
	 * @param _host
	 * @param fileByteArr, The bin file to be uploaded
	 */
	public BiosImageApi(HostDisplay _host, byte[] fileByteArr, String fileName) throws Exception {
		super(_host, fileByteArr, fileName);
	}

	@Override
	public URI getUri() throws URISyntaxException {
		return this.getHostsUri("/BiosImage");
	}

	@Override
	public void run() {
		// startUpdate gets the file name before the post, and endUpdate gets the boolean from
		// postAsync afterwards, so the status shows both the file and the outcome.
		hostd.getUpdateBiosStatus().startUpdate(file.getName());
		boolean success = postAsync();
		hostd.getUpdateBiosStatus().endUpdate(success);
	}
	
}
