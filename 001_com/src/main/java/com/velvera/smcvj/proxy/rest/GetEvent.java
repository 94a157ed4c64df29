/*
 * Declares three ways to read a host's events: all of them as text, one by event oid as text, and
 * all of them as records that carry a target name.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.EventInformation;

import java.util.List;

/*
 * Get Event Rest API
 * 
 *
 */
public interface GetEvent {
   public String getEvents( String host );

   public String getEvent( String host, String eventOid );

   public List<EventInformation> getEventList(String hostIp);
}
