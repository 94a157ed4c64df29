package com.velvera.smcvj.proxy.rest;

/*
 * Get Disk Drives IPMI Rest API
 * 
 * 
 * 
 */
public interface GetDiskDrives {
   /**
    * Returns the host's disk drives as a numbered text list.
    */
   public String getDiskDrives(String host);

}
