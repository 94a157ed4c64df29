/*
 * Starts a BMC firmware update on a host, found by OID or by IP address through a new
 * HostDataStore, and reads back that host's BMC update status. Both update entry points log the
 * call, resolve the host and pass it to one private helper. The helper hands a BmcFwApi to an
 * AsyncExecutor and turns the outcome into a String: null when execute returned, otherwise an
 * error text. Both status getters return null for a blank key or an unknown host.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.proxy.datastore.HostDataStore;
import com.velvera.smcvj.rest.api.async.bmcfw.BmcFwApi;
import com.velvera.smcvj.rest.data.async.AsyncExecutor;
import com.velvera.smcvj.rest.data.direct.update.BmcUpdateStatusInformation;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateBmcFmwImpl implements UpdateBmcFmw {
	
	private static final Log logger = LogFactory.getLog(UpdateBmcFmwImpl.class);

	@Override
	public String updateBmcFmw(byte[] fileByteArr, String fileName, String hostOid) {
		// Logs a size of 0 when the byte array is null, so building the log text does not read a
		// missing array.
		logger.info("enter updateBmcFmw, file size = " + (fileByteArr == null ? 0 : fileByteArr.length)
				+ ", file name = " + fileName + ", Host oid = " + hostOid);
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getHostByOid(hostOid);
		return updateBmcFirmware(fileByteArr, fileName, hostd);
	}

	@Override
	public String updateBmcFmwByIp(byte[] fileByteArr, String fileName, String hostIp) {
		logger.info("enter updateBmcFmw, file size = " + (fileByteArr == null ? 0 : fileByteArr.length)
				+ ", file name = " + fileName + ", Host ip = " + hostIp);
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getByHostIp(hostIp);
		return updateBmcFirmware(fileByteArr, fileName, hostd);
	}

	/**
	 * A missing host gives a fixed error text, and an exception from execute gives its message,
	 * which can itself be null; otherwise null comes back.
	 */
	private String updateBmcFirmware(byte[] fileByteArr, String fileName, HostDisplay hostd) {
		String err = null;
		if (hostd == null) {
			return "Error! The host was not found.";
		}
		AsyncExecutor exe = new AsyncExecutor();
		try {
			// The host, the raw bytes and the file name are bundled into one BmcFwApi, and a fresh
			// executor is made per call.
			exe.execute(new BmcFwApi(hostd, fileByteArr, fileName));
		} catch (Exception e) {
			err = e.getMessage();
			e.printStackTrace();
		}
		
		return err;
	}

	@Override
	public BmcUpdateStatusInformation getUpdateBmcStatusByOid(String hostOid) {
		logger.info("enter getUpdateBmcStatusByOid, hostOid = " + hostOid);
		// isBlank treats null, empty and whitespace-only ids alike, e.g. "  " returns null without
		// creating a data store.
		if(StringUtils.isBlank(hostOid)){
			return null;
		}
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getHostByOid(hostOid);
		return hostd == null ? null : hostd.getUpdateBmcStatus();
	}

	@Override
	public BmcUpdateStatusInformation getUpdateBmcStatusByIp(String hostIp) {
		logger.info("enter getUpdateBmcStatusByIp, hostIp = " + hostIp);
		// The same blank check as the OID lookup, applied to the IP text before any lookup.
		if(StringUtils.isBlank(hostIp)){
			return null;
		}
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getByHostIp(hostIp);
		return hostd == null ? null : hostd.getUpdateBmcStatus();
	}
}
