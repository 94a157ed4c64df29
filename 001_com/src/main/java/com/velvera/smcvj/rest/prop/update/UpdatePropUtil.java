/*
 * Keeps the BMC and BIOS update status for one BMC address in a properties file, with one cached
 * instance per address. getInstance creates the instance on first request, and the constructor
 * loads the file into prop. setBmcStatusValues and setBiosStatusValues copy an information
 * object's fields into prop and rewrite the whole file. setBmcUpdateStatusObj and
 * setBiosUpdateStatusObj copy the stored values back into a caller's object. Both kinds of status
 * share one Properties object and one file, so a BIOS write also stores the current BMC values,
 * and the reverse.
 */
package com.velvera.smcvj.rest.prop.update;

import com.velvera.smcvj.rest.data.direct.update.BiosUpdateStatusInformation;
import com.velvera.smcvj.rest.data.direct.update.BmcUpdateStatusInformation;
import com.velvera.smcvj.rest.prop.PropUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdatePropUtil implements UpdatePropKey {
	
	private static final Log logger = LogFactory.getLog(UpdatePropUtil.class);
	
	/**
	 * Keyed by the exact address string. Entries are never removed, so each address keeps one
	 * instance, and its loaded prop, for the life of the class.
	 */
	private static Map<String, UpdatePropUtil> propUtilMap = new HashMap<String, UpdatePropUtil>();
	
	private String bmcIp = null;
	private Properties prop = null;
	
	
	private UpdatePropUtil(String _bmcIp) {
		this.bmcIp = _bmcIp;
		this.readProperties();
	}

	
	/**
	 * Synchronized so that the lookup and the insert happen together, and two threads asking for
	 * the same new address cannot both construct an instance and load the file.
	 */
	public static synchronized UpdatePropUtil getInstance(String _bmcIp) {
		UpdatePropUtil proputil = propUtilMap.get(_bmcIp);
		if (proputil == null) {
			proputil = new UpdatePropUtil(_bmcIp);
			propUtilMap.put(_bmcIp, proputil);
		}
		return proputil;
	}

	
	private String getFileName() {
		String fileName = "update-status-" + this.bmcIp.replaceAll("\\.", "-") + ".properties";
		logger.info("update-status fileName = " + fileName);
		return fileName;
	}

	
	public void setBmcUpdateStatusObj(BmcUpdateStatusInformation bmcStatus) {
		// A key absent from the file yields null, so with no stored BMC values every field of the
		// object is set to null. A null object is ignored.
		if(bmcStatus == null)	return;
		bmcStatus.status     = this.prop.getProperty(UpdatePropKey.BMC_STATUS);
		bmcStatus.fileName   = this.prop.getProperty(UpdatePropKey.BMC_FILE_NAME);
		bmcStatus.startTime  = this.prop.getProperty(UpdatePropKey.BMC_START_TIME);
		bmcStatus.endTime    = this.prop.getProperty(UpdatePropKey.BMC_END_TIME);
	}

	
	public void setBiosUpdateStatusObj(BiosUpdateStatusInformation biosStatus) {
		if(biosStatus == null)	return;
		biosStatus.status     = this.prop.getProperty(UpdatePropKey.BIOS_STATUS);
		biosStatus.fileName   = this.prop.getProperty(UpdatePropKey.BIOS_FILE_NAME);
		biosStatus.startTime  = this.prop.getProperty(UpdatePropKey.BIOS_START_TIME);
		biosStatus.endTime    = this.prop.getProperty(UpdatePropKey.BIOS_END_TIME);
	}
	
	
	/**
	 * Properties is a Hashtable, so a null object or a null field throws NullPointerException
	 * before anything is written. An IOException from the write is logged and not rethrown, so
	 * prop stays changed even when the file was not rewritten.
	 */
	public synchronized void setBmcStatusValues(BmcUpdateStatusInformation bmcStatus) {
		this.prop.setProperty(UpdatePropKey.BMC_STATUS    , bmcStatus.status);
		this.prop.setProperty(UpdatePropKey.BMC_FILE_NAME , bmcStatus.fileName);
		this.prop.setProperty(UpdatePropKey.BMC_START_TIME, bmcStatus.startTime);
		this.prop.setProperty(UpdatePropKey.BMC_END_TIME  , bmcStatus.endTime);
		
		try {
			this.writeProperties();
		} catch (IOException e) {
			logger.error(e);
			e.printStackTrace();
		}
	}

	
	public synchronized void setBiosStatusValues(BiosUpdateStatusInformation biosStatus) {
		this.prop.setProperty(UpdatePropKey.BIOS_STATUS    , biosStatus.status);
		this.prop.setProperty(UpdatePropKey.BIOS_FILE_NAME , biosStatus.fileName);
		this.prop.setProperty(UpdatePropKey.BIOS_START_TIME, biosStatus.startTime);
		this.prop.setProperty(UpdatePropKey.BIOS_END_TIME  , biosStatus.endTime);
		
		try {
			this.writeProperties();
		} catch (IOException e) {
			logger.error(e);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Rewrites the whole file from prop on each call, with the address in the header comment. A
	 * failure to open, store or close is logged and rethrown to the setter that called it.
	 */
	private synchronized void writeProperties() throws IOException{
		logger.info("enter writeProperties, bmcIp = " + this.bmcIp);
		FileOutputStream output = null;
	    try {
	    	output = PropUtil.getUpdateStatusFileOutputStream(this.getFileName());
			this.prop.store(output, "Velvera vSphere Web Client Plugin Update Status Properties File " + this.bmcIp);
		} catch (IOException io) {
			logger.error(io);
			throw io;
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					logger.error(e);
					throw e;
				}
			}
		}
		logger.info("done writeProperties, bmcIp = " + this.bmcIp);
	}

	
	/**
	 * prop is assigned a new empty Properties before the file is opened, so it is non-null after
	 * construction even when opening or loading fails. Such a failure is only logged, and the
	 * instance starts with no stored values.
	 */
	private void readProperties() {
		logger.info("enter readProperties, bmcIp = " + this.bmcIp);
		InputStream in = null;
		try {
			this.prop = new Properties();
			in = PropUtil.getUpdateStatusFileInputStream(getFileName());
			this.prop.load(in);
		} catch (IOException io) {
			logger.error(io);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
		}
		logger.info("done readProperties, bmcIp = " + this.bmcIp);
	}

}
