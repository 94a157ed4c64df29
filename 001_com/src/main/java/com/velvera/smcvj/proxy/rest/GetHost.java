/*
 * Host operations for callers: listing and fetching hosts as text, marking the host list for
 * refresh, building a settings URL, checking a BMC address, and reading per-host information
 * objects.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.AssetInformation;
import com.velvera.smcvj.rest.data.direct.ServiceInformation;
import com.velvera.smcvj.rest.data.direct.SystemInformation;

public interface GetHost {

	String getHosts(String message);
	
	String getHost(String hostIp);
	
	String refreshHostList(String message);
	
	String goToSetting(String url);
	
	String checkHostExist(String bmcIp);
	
	SystemInformation getSystemInformation(String hostIp);
	
	ServiceInformation getServiceInformation(String hostIp);
	
	AssetInformation getAssetInformation(String hostIp);
	
}
