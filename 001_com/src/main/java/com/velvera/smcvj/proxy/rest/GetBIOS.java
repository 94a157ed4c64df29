package com.velvera.smcvj.proxy.rest;

/*
 * Get BIOS IPMI Rest API
 * 
 *
 */
public interface GetBIOS {
   /**
    * Returns the host's BIOS data as text, or an error message.
    */
   public String getBIOS( String host );
}
