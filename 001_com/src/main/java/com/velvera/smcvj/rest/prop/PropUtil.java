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
    		folder = new StringBuilder().append(val).append("\\supermicro\\webplugins\\vwcplugin\\prop\\").toString();
    	}else{
    		folder = "/storage/vsphere-client/velvera/webplugins/vwcplugin/prop/";
    	}
    	logger.info(new StringBuilder().append("getPropertiesFolder() folder = ").append(folder).toString());
    	return folder;		
	 }
	
	private static String getSlashByOS(){
		return SystemUtils.IS_OS_WINDOWS?"\\":"/";
	}
	 
    private static String getSettingFolder() {
    	return new StringBuilder().append(getPropertiesFolder()).append(SETTING_FOLDER).append(getSlashByOS()).toString();
    }
    
    private static String getUpdateStatusFolder() {
    	return new StringBuilder().append(getPropertiesFolder()).append(UPDATE_STATUS_FOLDER).append(getSlashByOS()).toString();
    }

    private static String getHostInformationFolder() {
    	return new StringBuilder().append(getPropertiesFolder()).append(HOST_INFORMATION_FOLDER).append(getSlashByOS()).toString();
    }      

    private static File getProperties(String directory, String fileName) throws IOException {
    	FileUtils.forceMkdir(new File(directory));	
    	File propFile = new File(new StringBuilder().append(directory).append(fileName).toString());
    	if(!propFile.exists()){
    		propFile.createNewFile();
    		logger.info(new StringBuilder().append("create properties file ").append(directory).append(fileName).append(" successfully!").toString());
    	}
    	return propFile;
    }
    
    public static FileInputStream getSettingFileInputStream(String fileName) throws IOException{
    	return FileUtils.openInputStream(getProperties(getSettingFolder(), fileName));
    }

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
