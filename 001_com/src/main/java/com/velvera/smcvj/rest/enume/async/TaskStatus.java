/*
 * Async task states RUNNING and FINISHED; getByStatus maps the exact text back to a constant, or
 * returns null for any other string or null.
 */
package com.velvera.smcvj.rest.enume.async;

public enum TaskStatus {
    
	RUNNING("RUNNING"),
	FINISHED("FINISHED");
	
	private String status;
	private TaskStatus(String status){
		
		this.status = status;
		
	}
	
	public static TaskStatus getByStatus(String _status){
		
		for(TaskStatus status : TaskStatus.values()){
			if(status.getStatus().equals(_status)) return status;
		}
		return null;
	}
	
	public String getStatus(){
		return this.status;
	}
}
