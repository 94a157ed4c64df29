/*
 * Service check results OK, WARNING, UNKNOWN and CRITICAL; getByStatus maps the exact upper-case
 * text back to a constant and returns null for anything else, such as "ok".
 */
package com.velvera.smcvj.rest.enume.service;

public enum ServiceStatus {
	
	OK("OK"),WARNING("WARNING"),UNKNOWN("UNKNOWN"),CRITICAL("CRITICAL");
	
	private String status;
	
	private ServiceStatus(String status){
		this.status = status;
	}
	
	public String getStatus(){
		return this.status;
	}
	
	public static ServiceStatus getByStatus(String _status){
		
		for(ServiceStatus status : ServiceStatus.values()){
			
			if(status.getStatus().equals(_status))
				return status;
		}
		return null;
		
	}
	

}
