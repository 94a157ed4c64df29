/*
 * SOFT and HARD host state types; getByType returns the constant whose text equals the argument
 * exactly, else null.
 */
package com.velvera.smcvj.rest.enume.host;

public enum HostStateType {

	
	SOFT("SOFT"),
	HARD("HARD");
	
	private String type;
	private HostStateType(String _type){
		this.type = _type;
	}
	
	public String getType(){
		return this.type;
	}
	
	public static HostStateType getByType(String _type){
		
		for(HostStateType type : HostStateType.values()){
			if(type.getType().equals(_type)) return type;
		}
		return null;
	}
}
