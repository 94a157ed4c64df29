package com.velvera.smcvj.proxy.rest;

/*
 * Get Factory BIOS Cofiguration Rest API
 * 
 */
public interface GetFactoryBiosCfg {
   /**
    * Returns the host's factory BIOS configuration as text.
    */
   public String getFactoryBiosCfg(String host);

}
