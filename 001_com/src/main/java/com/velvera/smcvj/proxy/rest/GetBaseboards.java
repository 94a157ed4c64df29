package com.velvera.smcvj.proxy.rest;

/*
 * Get Baseboard IPMI Rest API
 * 
 *
 */
public interface GetBaseboards {
   /**
    * Returns the host's baseboard data as text, or an error message.
    */
   public String getBaseboards( String host );
}
