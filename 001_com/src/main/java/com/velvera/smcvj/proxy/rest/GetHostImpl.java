package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.proxy.datastore.HostDataStore;
import com.velvera.smcvj.rest.api.host.HostApi;
import com.velvera.smcvj.rest.api.host.HostsApi;
import com.velvera.smcvj.rest.data.Host;
import com.velvera.smcvj.rest.data.direct.AssetInformation;
import com.velvera.smcvj.rest.data.direct.ServiceInformation;
import com.velvera.smcvj.rest.data.direct.SystemInformation;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Get host information
 */
public class GetHostImpl implements GetHost {

    private static final Log logger = LogFactory
            .getLog(GetHostImpl.class);

    private static final String COLON = ":";
    private static final String SLASH = "/";
	
    /**
     * Get host information of all hosts
     * @param message unused
     */
	public String getHosts(String message) {
		logger.info("enter getHosts, going to invoke HostsApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			HostsApi hsapi = new HostsApi(auth);
			List<Host> hostList = hsapi.invoke();
    		StringBuilder sbr = new StringBuilder();
    		for (int i = 0; i < hostList.size(); i++) {
    			sbr.append(" (").append(i+1).append(") ").append(hostList.get(i)).append("\n");
    		}	
    		result = sbr.toString();
		} catch (EmptyAuthException e) {
			result = e.getMessage();
		}
		return result;
	}
	
    /**
     * Get host information of one server
     * @param hostIp host ip address
     */
	public String getHost(String hostIp) {
		logger.info("enter getHost, going to invoke HostApi...");
		String result = null;
		try {
			AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
			HostApi hapi = new HostApi(hostIp, auth);
			Host hostData = hapi.invoke();
			result = hostData.toString();
		} catch (EmptyAuthException e) {
			result = e.getMessage();
		}
		return result;
	}
	
	/**
     * Mark the host list for refresh
     */
	public String refreshHostList(String message) {
		logger.info("enter refreshHostList...");
		HostDataStore.setRefresh(true);	
		return "";
	}
	
	/**
     * Build the URL of the setting page
     * @param url URL holding scheme, ip and port
     */
	public String goToSetting(String url) {
		String[] arr  = url.split(COLON);
		String sche   = arr[0];
        String ip     = StringUtils.remove(arr[1], SLASH);
        String port   = StringUtils.substringBefore(arr[2], SLASH);
		String redirect = sche + COLON
				+ SLASH + SLASH
				+ ip
				+ COLON
				+ port
				+ "/vsphere-client/#extensionId=com.velvera.smcvu.hostsConfiguration.HostsConfiguration.view";
		logger.info("sche = " + sche);
		logger.info("ip = " + ip);
    	logger.info("port = " + port);
		logger.info("redirect = " + redirect);
		return redirect;
	}
	
	/**
     * Get system information
     * @param hostIp host ip address
     */
	public SystemInformation getSystemInformation(String hostIp) {
		logger.info("enter getSystemInformation... ip = " + hostIp);
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getByHostIp(hostIp);
		return new SystemInformation(hostd);
	}
	
	/**
     * Get service information
     * @param hostIp host ip address
     */
	public ServiceInformation getServiceInformation(String hostIp) {
		logger.info("enter getServiceInformation... ip = " + hostIp);
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getByHostIp(hostIp);
		return new ServiceInformation(hostd);
	}
	
	/**
     * Get asset information
     * @param hostIp host ip address
     */
	public AssetInformation getAssetInformation(String hostIp) {
		logger.info("enter getAssetInformation... ip = " + hostIp);
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getByHostIp(hostIp);
		return new AssetInformation(hostd);
	}
	
	/**
     * Check if host exists
     * @param bmcIp BMC ip address
     * @return "1" if the host exists, otherwise "0"
     */
	public String checkHostExist(String bmcIp) {
		logger.info("enter checkHostExist... ip = " + bmcIp);
		HostDataStore store = new HostDataStore();
		return store.isHostExist(bmcIp) ? "1" : "0";
	}
	
}
