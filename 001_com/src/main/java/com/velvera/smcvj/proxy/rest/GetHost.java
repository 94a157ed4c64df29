package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.AssetInformation;
import com.velvera.smcvj.rest.data.direct.ServiceInformation;
import com.velvera.smcvj.rest.data.direct.SystemInformation;

public interface GetHost {

	String getHosts(String host);
	
	String getHost(String host);
	
	String refreshHostList(String host);
	
	String goToSetting(String host);
	
	String checkHostExist(String host);
	
	SystemInformation getSystemInformation(String host);
	
	ServiceInformation getServiceInformation(String host);
	
	AssetInformation getAssetInformation(String host);
	
}
