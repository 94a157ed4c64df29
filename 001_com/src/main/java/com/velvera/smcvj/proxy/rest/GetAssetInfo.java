package com.velvera.smcvj.proxy.rest;

/*
 * Get AssetInfo IPMI Rest API
 *
 */
public interface GetAssetInfo {
   /**
    * Returns the asset API result for the host as text.
    */
   public String getAssetInfo(String host);

   /**
    * Get data pass over
    * 
    *
    * @param host
    * @return AssetInfo data
    */
   public String getAssetData(String host);

   /**
    * The status lookups take a host oid and read only the cache.
    */
   public String getAssetStatus(String hostOid);

   public String getAssetInformation(String hostOid);

}
