/*
 * Base for per-device update status records whose public string fields hold address, status, file
 * name and times. Subclasses call start when an update begins and end when it finishes, moving
 * status from RUNNING to DONE or FAILED. Times use the yyyy-MM-dd HH:mm:ss pattern in the default
 * time zone.
 */
package com.velvera.smcvj.rest.data.direct.update;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public abstract class GeneralUpdateStatusInformation {

	public String bmcIp;
	public String status;
	public String fileName;
	public String startTime;
	public String endTime;
	
	/**
	 * Each instance keeps its own formatter, used by both start and end.
	 */
	private DateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static final String UPDATE_NEVER = "NEVER";
	private static final String UPDATE_ING = "RUNNING";
	private static final String UPDATE_DONE = "DONE";
	private static final String UPDATE_FAILED = "FAILED";
	
	private static final String INFO_NONE = "NONE";
	
	
	public GeneralUpdateStatusInformation(){}
	public GeneralUpdateStatusInformation(String bmcIp){
		
		this.bmcIp = bmcIp;
		
	}
	
	protected void start(String fileName){

		this.status = UPDATE_ING;
		this.fileName = fileName;
		this.startTime = datef.format(new Date());
		// Clearing endTime keeps a new RUNNING entry from showing the previous run's end time.
		this.endTime = "";
		
	}
	
	protected void end(boolean isSuccessed){
		
		if(isSuccessed){
			
			this.status = UPDATE_DONE;
				
		}else{
			
			this.status = UPDATE_FAILED;	
		}
		
		// Only the end time is stamped here; startTime keeps whatever start last set.
		this.endTime = datef.format(new Date());
		
	}
	
	public abstract void startUpdate(String fileName);
	
	public abstract void endUpdate(boolean isSuccessed);
	
	/**
	 * Returns true only when status, file name and both times are all blank, and then also sets
	 * status to NEVER and the other three to NONE, so a second call returns false.
	 */
	protected boolean isEmpty(){
		
		if(StringUtils.isBlank(status) && StringUtils.isBlank(fileName) && StringUtils.isBlank(startTime) 
				&& StringUtils.isBlank(endTime)){
			this.status = UPDATE_NEVER;
			this.fileName = INFO_NONE;
			this.startTime = INFO_NONE;
			this.endTime = INFO_NONE;

			return true;
		}
		return false;
		
	}
	
}
