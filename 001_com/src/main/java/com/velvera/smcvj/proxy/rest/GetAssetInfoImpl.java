/*
 * Returns asset data for a host. getAssetInfo and getAssetData call AssetInfoApi directly with the
 * configured authentication type. If no type is set, they return the exception message instead of
 * data. getAssetStatus and getAssetInformation only read values already held on the HostDisplay
 * that HostDataStore has for a host oid.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.proxy.datastore.HostDataStore;
import com.velvera.smcvj.rest.api.async.assetinfo.AssetInfoApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetAssetInfoImpl implements GetAssetInfo {
   private static final Log logger = LogFactory.getLog(GetAssetInfoImpl.class);

   public GetAssetInfoImpl() {
   }

   /**
    * invoke and getAssetData are separate calls on AssetInfoApi, and their results are passed back
    * unchanged.
    */
   @Override
   public String getAssetInfo(String host) {
      logger.info("enter getAssetInfo, going to invoke AssetInfoApi...");
      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         AssetInfoApi api = new AssetInfoApi(host, auth);
         result = api.invoke();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }
      return result;
   }

   /*
    * get data pass over
    */
   @Override
   public String getAssetData(String host) {
      logger.info("enter getAssetData, going to invoke AssetInfoApi...");
      String data = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         AssetInfoApi api = new AssetInfoApi(host, auth);
         data = api.getAssetData();
      } catch (EmptyAuthException e) {
         data = e.getMessage();
      }
      return data;
   }

	/**
	 * The argument is looked up as a host oid. The store is not loaded by this lookup, so an
	 * unloaded cache or an unknown oid gives "".
	 */
	@Override
	public String getAssetStatus(String host) {
		logger.info( "enter getAssetStatus, going to invoke AssetInfoApi. host = " + host );
		
		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getHostByOid( host );
		
		return hostd == null ? "" : hostd.getAssetStatus();
	}

	/**
	 * Works like getAssetStatus: the argument is a host oid, and the result is "" when the store
	 * has no host for it.
	 */
	@Override
	public String getAssetInformation(String host) {
		logger.info( "enter getAssetInformation, going to invoke AssetInfoApi. host = " + host );

		HostDataStore store = new HostDataStore();
		HostDisplay hostd = store.getHostByOid( host );
		
		return hostd == null ? "" : hostd.getAssetInformation();
	}


}
