/*
 * Reads host events. getEvents and getEvent call EventsApi or EventApi and format the result as
 * text. getEventList finds the host by address in HostDataStore, then builds a map of the host's
 * services by oid. For each event from EventsApi, it pairs the event with the name of the service
 * its target oid points to, or with the host name when no service matches.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.proxy.datastore.HostDataStore;
import com.velvera.smcvj.rest.api.events.EventApi;
import com.velvera.smcvj.rest.api.events.EventsApi;
import com.velvera.smcvj.rest.data.Event;
import com.velvera.smcvj.rest.data.Service;
import com.velvera.smcvj.rest.data.direct.EventInformation;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetEventImpl implements GetEvent {
   private static final Log logger = LogFactory.getLog(GetEventImpl.class);

   public GetEventImpl() {
   }

   /**
    * Each event goes on its own line, numbered from 1. Two events give " (1) <first>\n (2)
    * <second>\n", and no events give "".
    */
   @Override
   public String getEvents(String host) {
      logger.info("enter getEvents, going to invoke EventsApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         EventsApi esapi = new EventsApi(host, auth);

         List<Event> entList = esapi.invoke();

         StringBuilder sbr = new StringBuilder();
         for (int i = 0; i < entList.size(); i++) {
            sbr.append(" (").append(i + 1).append(") ").append(entList.get(i)).append("\n");
         }
         result = sbr.toString();

      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

   /**
    * The event oid is parsed with Long.parseLong, so a non-numeric oid throws
    * NumberFormatException. This method does not catch it.
    */
   @Override
   public String getEvent(String host, String eventOid) {

      logger.info("enter getEvent, going to invoke EventApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         EventApi eapi = new EventApi(host, Long.parseLong(eventOid), auth);
         Event evn = eapi.invoke();
         result = evn.toString();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }
      return result;

   }

   /**
    * The argument is an address. getByHostIp loads the store when it is empty, and it runs the
    * services fetch if the host has not tried it yet. That happens before the service list is read
    * below.
    */
   @Override
   public List<EventInformation> getEventList(String hostIp) {
      logger.info("enter getEventList, going to invoke EventsApi... hostIp = " + hostIp);

      List<EventInformation> eventList = new ArrayList<EventInformation>();
      try {
         HostDataStore store = new HostDataStore();
         HostDisplay hostd = store.getByHostIp(hostIp);

         List<Service> svcs = hostd.getServiceList();
         // Services are keyed by service oid, so each event's target lookup is a single map get.
         // If two services share an oid, the later one is kept.
         Map<Long, Service> svcMap = new HashMap<Long, Service>();
         for (Service svc : svcs) {
            svcMap.put(svc.getServiceOid(), svc);
         }

         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         // Here EventsApi gets the cached host's oid, whereas getEvents passes its argument
         // straight through.
         EventsApi esapi = new EventsApi(hostd.getHostOid(), auth);
         List<Event> evnList = esapi.invoke();

         for (Event evn : evnList) {
            String target = null;
            Service svc = svcMap.get(evn.getTargetOid());
            // An event whose target oid matches no service on the host is labelled with the host
            // name.
            if (svc == null) {
               logger.info("svc is null, hostd.getName() = " + hostd.getName());
               target = hostd.getName();
            } else {
               logger.info("svc is not null, svc.getServiceName() = " + svc.getServiceName());
               target = svc.getServiceName();
            }
            EventInformation evni = new EventInformation(target, evn);
            eventList.add(evni);
         }
      } catch (EmptyAuthException e) {
         // Authentication is read before any event is fetched, so this path returns an empty list.
         logger.error(e.getMessage());
         e.printStackTrace();
      }
      return eventList;
   }

}
