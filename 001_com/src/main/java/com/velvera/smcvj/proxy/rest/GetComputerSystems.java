package com.velvera.smcvj.proxy.rest;

/*
 * Get computer systems IPMI Rest API
 * 
 *
 */
public interface GetComputerSystems {
   /**
    * Returns the host's computer systems data as text, or an error message.
    */
   public String getComputerSystems( String host );
}
