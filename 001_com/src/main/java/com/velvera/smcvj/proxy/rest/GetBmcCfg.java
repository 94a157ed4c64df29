package com.velvera.smcvj.proxy.rest;

/*
 * Get BMC Configuration Rest API
 * 
 */
public interface GetBmcCfg {
   /**
    * Returns the host's BMC configuration as text, or an error message.
    */
   public String getBmcCfg(String host);

}
