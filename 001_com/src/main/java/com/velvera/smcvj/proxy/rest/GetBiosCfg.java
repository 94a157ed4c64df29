package com.velvera.smcvj.proxy.rest;

/*
 * Get BIOS Cofiguration Rest API
 * 
 *
 */
public interface GetBiosCfg {
   /**
    * Returns the host's BIOS configuration as text, or an error message.
    */
   public String getBiosCfg(String host);

}
