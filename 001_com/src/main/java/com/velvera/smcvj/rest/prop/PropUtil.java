/*
 * Builds the plugin's property folder paths for the current OS and hands out streams to files in
 * three subfolders (setting, updatestatus, hostinformation) of one base folder. Each public method
 * joins the base folder, the subfolder and a trailing separator. getProperties then makes sure the
 * directory and file exist, and Commons IO opens the stream. Callers own the returned stream and
 * must close it.
 */
package com.velvera.smcvj.rest.prop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropUtil {
	private static final Log logger = LogFactory.getLog(PropUtil.class);
	
	private static final String SETTING_FOLDER = "setting";
	private static final String UPDATE_STATUS_FOLDER = "updatestatus";
	private static final String HOST_INFORMATION_FOLDER = "hostinformation";
	
	/**
	 * On Windows the base is PROGRAMDATA, falling back to TEMP and then C:\temp, followed by a
	 * fixed subpath; on other systems it is one fixed absolute path. The path is recomputed and
	 * logged on every call. It always ends in a separator, which later string concatenation relies
	 * on.
	 */
	private static String getPropertiesFolder() {
    	String folder = null;
    	if(SystemUtils.IS_OS_WINDOWS){
        	String val = System.getenv("PROGRAMDATA");
        	if (val == null) {
        		val = System.getenv("TEMP");
        		if (val == null) {
        			val = "C:\\temp";
        		}
        	}
    		folder = val + "\\supermicro\\webplugins\\vwcplugin\\prop\\";
    	}else{
    		folder = "/storage/vsphere-client/velvera/webplugins/vwcplugin/prop/";
    	}
    	logger.info("getPropertiesFolder() folder = " + folder);
    	return folder;		
	 }
	
	private static String getSlashByOS(){
		return SystemUtils.IS_OS_WINDOWS?"\\":"/";
	}
	 
    /**
     * For example, on Linux this is the fixed base path followed by "setting/".
     */
    private static String getSettingFolder() {
    	return getPropertiesFolder() + SETTING_FOLDER + getSlashByOS();
    }
    
    private static String getUpdateStatusFolder() {
    	return getPropertiesFolder() + UPDATE_STATUS_FOLDER + getSlashByOS();
    }

    private static String getHostInformationFolder() {
    	return getPropertiesFolder() + HOST_INFORMATION_FOLDER + getSlashByOS();
    }      

    /**
     * directory must end with a separator, because fileName is appended by plain concatenation.
     * forceMkdir creates any missing parent folders and throws IOException if it cannot.
     */
    private static File getProperties(String directory, String fileName) throws IOException {
    	FileUtils.forceMkdir(new File(directory));	
    	File propFile = new File(directory + fileName);
    	// Creating an empty file here means a first read opens an empty file instead of failing,
    	// so readers load empty properties.
    	if(!propFile.exists()){
    		propFile.createNewFile();
    		logger.info("create properties file " + directory + fileName + " successfully!");
    	}
    	return propFile;
    }
    
    public static FileInputStream getSettingFileInputStream(String fileName) throws IOException{
    	return FileUtils.openInputStream(getProperties(getSettingFolder(), fileName));
    }

    /**
     * openOutputStream overwrites rather than appends, so every writer replaces the whole file.
     */
    public static FileOutputStream getSettingFileOutputStream(String fileName) throws IOException {
    	return FileUtils.openOutputStream(getProperties(getSettingFolder(), fileName));
    }   
    
    
    public static FileInputStream getUpdateStatusFileInputStream(String fileName) throws IOException{
    	return FileUtils.openInputStream(getProperties(getUpdateStatusFolder(), fileName));
    }

    public static FileOutputStream getUpdateStatusFileOutputStream(String fileName) throws IOException {
    	return FileUtils.openOutputStream(getProperties(getUpdateStatusFolder(), fileName));
    }

    public static FileInputStream getHostInformationFileInputStream(String fileName) throws IOException{
    	return FileUtils.openInputStream(getProperties(getHostInformationFolder(), fileName));
    }

    public static FileOutputStream getHostInformationFileOutputStream(String fileName) throws IOException {
    	return FileUtils.openOutputStream(getProperties(getHostInformationFolder(), fileName));
    }    
}
