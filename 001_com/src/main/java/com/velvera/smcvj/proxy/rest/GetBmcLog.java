package com.velvera.smcvj.proxy.rest;

/*
 * Get BMC Log Entries Rest API
 * 
 *
 */
public interface GetBmcLog {
   /**
    * Returns the host's BMC log entries as text, or an error message.
    */
   public String getBmcLog(String host);

}
