/*
 * Pairs each supported HTTP status code with its reason phrase, storing the code as a Long.
 */
package com.velvera.smcvj.rest.enume;

public enum ResponseCode {

    RESP200(200,"OK"),
    RESP202(202,"Accepted"),
    RESP400(400,"Bad Request"),
    RESP401(401, "Unauthorized"),
    RESP404(404,"Resource Not Found"),
    RESP405(405, "Method Not Allowed"),
    RESP500(500,"Internal Server Error");
    
    private Long code;
    private String message;
    
    private ResponseCode(int code, String message){
    	this.code = Long.valueOf(code);
    	this.message = message;
    }
    
    /**
     * Scans the constants comparing primitive long values, so boxed Long identity does not matter;
     * returns null for an unlisted code such as 403 and throws NullPointerException for a null
     * argument.
     */
    public static ResponseCode getByCode(Long code){
    	
    	for(ResponseCode resp : ResponseCode.values()){
    		
    		if(code.longValue() == resp.getCode().longValue()) return resp;
    		
    	}
    	return null;
    	
    }
    
    public Long getCode(){
    	return this.code;
    }
    
    public String getMessage(){
    	return this.message;
    }
}
