/*
 * Keeps one properties object per host IP, cached in a static map and backed by a file named after
 * that IP in the host-information folder. getInstance builds an instance on first use. The
 * constructor loads the file and, if the load worked but no host IP is stored, records the IP and
 * writes the file back. setBmcIp changes memory and rewrites the whole file, while getBmcIp reads
 * memory only and never rereads the file.
 */
package com.velvera.smcvj.rest.prop.host;

import com.velvera.smcvj.rest.prop.PropUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HostPropUtil implements HostPropKey{
	private static final Log logger = LogFactory.getLog(HostPropUtil.class);
	
	/**
	 * Keyed by the exact string passed to getInstance. Entries are never removed.
	 */
	private static Map<String, HostPropUtil> propUtilMap = new HashMap<String, HostPropUtil>();
	
    private String hostIp;	
    private Properties prop;

    private HostPropUtil(String hostIp){
    	this.hostIp = hostIp;
    	
    	// readProperties always assigns a fresh Properties before loading, so prop is non-null
    	// even when the read fails.
    	boolean read = this.readProperties();
    	
		synchronized(this){
			// a file that could not be read is not written over
			if(read && StringUtils.isBlank(prop.getProperty(HOST_IP))){
				prop.setProperty(HOST_IP, hostIp);
				
		    	try {
					this.writeProperties();
				} catch (IOException e) {
					logger.error(e);
					e.printStackTrace();
				}			
			}
		}    					    	
    }
    
    /**
     * Static synchronization means two threads asking for the same new IP share one instance, and
     * the file is read only once.
     */
    public static synchronized HostPropUtil getInstance(String hostIp) {
    	HostPropUtil proputil = propUtilMap.get(hostIp);
    	if(proputil==null){
    		proputil = new HostPropUtil(hostIp);
    		propUtilMap.put(hostIp, proputil);
    	}
    	return proputil;
    }    
    
    /**
     * A write failure is only logged, so memory keeps the new value even if the file does not. A
     * null bmcIp makes Properties.setProperty throw NullPointerException.
     */
    public void setBmcIp(String bmcIp) {
    	prop.setProperty(BMC_IP, bmcIp);
    	
    	try {
    		this.writeProperties();
		} catch (IOException e) {
			logger.error(e);
			e.printStackTrace();
		}
	}   
    
    public String getBmcIp() {
    	return prop.getProperty(BMC_IP);
    }        

    
    private String getFileName(){
    	String fileName = "host-information-" + hostIp.replaceAll("\\.", "-") + ".properties";
    	logger.info("host information fileName = " + fileName);
    	return fileName;
    }

	private synchronized void writeProperties() throws IOException {
		logger.info("enter writeProperties, hostIp = " + hostIp);
		FileOutputStream output = null;		
		try {
			
			output = PropUtil.getHostInformationFileOutputStream(getFileName());
			prop.store(output, "Velvera vSphere Web Client Plugin Host Information Properties File " + hostIp);

		} catch (IOException e) {
			logger.error(e);
			throw e;
		} finally {
			if(output!=null){
				try {
					output.close();
				} catch (IOException e) {
					logger.error(e);
					throw e;
				}	
			}
		}
		logger.info("done writeProperties, hostIp = " + hostIp);
	}  
	
	/**
	 * Returns false only on IOException. Because PropUtil creates a missing file, a first run
	 * reads an empty file and returns true.
	 */
	private boolean readProperties() {
		logger.info("enter readProperties, hostIp = " + hostIp);		
		InputStream in = null;		
		try {
			prop = new Properties();
					
			in = PropUtil.getHostInformationFileInputStream(getFileName());
			prop.load(in);

		} catch (IOException e) {
			logger.error(e);
			return false;
		} finally {
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					logger.error(e);	
				}					
			}
		}
		logger.info("done readProperties, hostIp = " + hostIp);
		return true;
	}	
}
