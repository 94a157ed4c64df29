/*
 * A plain holder for a host's IP and its BMC IP, filled by the CIM property adaptor.
 */
package com.velvera.smcvj.cim.data;

public class BmcData {

	public String bmcIp;
	public String hostIp;
	
	public BmcData() {
		 
	}
}
