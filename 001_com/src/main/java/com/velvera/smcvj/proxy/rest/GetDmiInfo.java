package com.velvera.smcvj.proxy.rest;

/*
 * Get DMI Infomation Rest API
 * 
 *
 */
public interface GetDmiInfo {
   /**
    * Returns the host's DMI information as text, or an error message.
    */
   public String getDmiInfo(String host);
}
