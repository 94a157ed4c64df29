/*
 * Snapshot of a host's general details, copied field by field from a HostDisplay into public
 * strings for output.
 */
package com.velvera.smcvj.rest.data.direct;

import com.velvera.smcvj.proxy.data.HostDisplay;

import org.apache.commons.lang.StringUtils;

public class SystemInformation {

	// HOST	
	public String hostOid;
	public String status;
	public String name;
	public String lastCheck;
	public String statusInformation;
	public String address;
	public String stateType;
	public String type;
	public String ipmiVersion;
	public String biosVersion;
	
	public SystemInformation(){}
	
	public SystemInformation(HostDisplay hostd){
		
		this.hostOid = hostd.getHostOid();
		this.status = hostd.getStatus();
		this.name = hostd.getName();
		this.lastCheck = hostd.getLastCheck();
		this.statusInformation = hostd.getStatusInformation();
		this.address = hostd.getAddress();
		this.stateType = hostd.getStateType();
		this.type = hostd.getType();
		// A null, empty or whitespace-only IPMI version becomes the placeholder "--", so this
		// field is never blank after this constructor; for example "  " gives "--".
		this.ipmiVersion = StringUtils.isBlank(hostd.getIpmiVersion()) ? "--" : hostd.getIpmiVersion();
		// The same blank-to-"--" rule applies to the BIOS version.
		this.biosVersion = StringUtils.isBlank(hostd.getBiosVersion()) ? "--" : hostd.getBiosVersion();
		

	}
}
