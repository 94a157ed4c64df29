/*
 * Holds two strings copied from a HostDisplay, the services information and its status
 * information; the empty constructor leaves both null.
 */
package com.velvera.smcvj.rest.data.direct;

import com.velvera.smcvj.proxy.data.HostDisplay;

public class ServiceInformation {
	
	public String servicesInformation;
	public String servicesStatusInformation;
	
	public ServiceInformation(){}
	
	public ServiceInformation(HostDisplay hostd){
		this.servicesInformation = hostd.getServicesInformation();
		this.servicesStatusInformation = hostd.getServicesStatusInformation();
	}

}
