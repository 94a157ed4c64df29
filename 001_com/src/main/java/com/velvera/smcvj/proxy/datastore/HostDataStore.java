/*
 * Holds one shared cache of hosts and rebuilds it on demand. init asks HostsApi for every host,
 * adds the IPMI and BIOS versions to each, and stores the result under three keys:
 * object-reference uid, host oid and address. Reads take the same lock as init, so they wait until
 * a rebuild is done. A reload happens in two cases: getHostMap reloads after setRefresh(true), and
 * getByHostIp loads when the cache is empty. getHost and getByHostIp also start the asset and
 * services fetches for the host they return.
 */
package com.velvera.smcvj.proxy.datastore;

import com.velvera.smcvj.proxy.data.HostDisplay;
import com.velvera.smcvj.rest.api.async.assetinfo.AssetInfoApi;
import com.velvera.smcvj.rest.api.bios.BIOSApi;
import com.velvera.smcvj.rest.api.host.HostsApi;
import com.velvera.smcvj.rest.api.ipmi.IPMIApi;
import com.velvera.smcvj.rest.api.service.ServicesApi;
import com.velvera.smcvj.rest.data.BIOS;
import com.velvera.smcvj.rest.data.Host;
import com.velvera.smcvj.rest.data.IPMI;
import com.velvera.smcvj.rest.data.async.AsyncExecutor;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;
import com.vmware.vise.vim.data.VimObjectReferenceService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Caches the hosts returned by HostsApi in three static maps keyed by host uid, host oid and
 * address. Every instance shares them, and the _hostMap monitor guards all three.
 */
public class HostDataStore  {
   private static final Log logger = LogFactory.getLog(HostDataStore.class);

   /**
    * This type string is passed to getReference together with the host address to get each host's
    * object reference.
    */
   private static final String HOST_DATA_TYPE = "smcvj:Host";

   /**
    * The maps are LinkedHashMaps, so they keep the order in which init adds hosts, which is
    * ascending address order. The copy made by getHostMap iterates in that order too.
    */
   private static final Map<String, HostDisplay> _hostMap = new LinkedHashMap<String, HostDisplay>();
   private static final Map<String, HostDisplay> _hostOidMap = new LinkedHashMap<String, HostDisplay>();
   private static final Map<String, HostDisplay> _hostIpMap = new LinkedHashMap<String, HostDisplay>();

   /**
    * getHostMap reloads when this is true. init clears it in its finally block, so a load that
    * fails on missing authentication also clears it.
    */
   private static boolean refresh = false;

   private static VimObjectReferenceService _objectRefService;

   /**
    * init dereferences the service for every host. It is static like the maps, so an instance built
    * without it, as the remoting services build theirs, can reload the cache too.
    */
   public HostDataStore(VimObjectReferenceService objectReferenceService) {
        _objectRefService = objectReferenceService;
   }

   /**
    * This constructor leaves the static reference service as the last constructor that took one
    * set it.
    */
   public HostDataStore() {
      // nothing to do
   }

   /**
    * The maps are cleared before anything is fetched. The lock is held through all the remote
    * calls, so every reader waits until the whole load finishes.
    */
   public void init() {
      synchronized (_hostMap) {
         logger.info("enter HostDataStore init method");
         _hostMap.clear();
         _hostOidMap.clear();
         _hostIpMap.clear();
         try {
            AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
            HostsApi hsapi = new HostsApi(auth);

            List<Host> hostList = hsapi.invoke();

            TreeMap<String, Host> sortedMap = new TreeMap<String, Host>();

            for (Host host : hostList) {
               sortedMap.put(host.getAddress(), host);
            }

            for (Iterator<String> it = sortedMap.keySet().iterator(); it.hasNext();) {
               String addr = it.next();
               Host host = sortedMap.get(addr);
               String hostOid = String.valueOf(host.getHostOid());
               IPMIApi ipmiApi = new IPMIApi(hostOid, auth);
               IPMI ipmi = ipmiApi.invoke();
               BIOSApi biosApi = new BIOSApi(hostOid, auth);
               BIOS bios = biosApi.invoke();
               logger.info("Host Address = " + addr);
               Object hostReference = _objectRefService.getReference(
                       HOST_DATA_TYPE, addr, null);
               HostDisplay hostd = new HostDisplay(host, hostReference);
               hostd.setIpmiVersion(ipmi.getIpmiVersion());
               Long biosVer = bios.getSmBiosMajorVersion();
               // A null major version becomes "", and a version of 3 becomes "3".
               hostd.setBiosVersion(String.valueOf(biosVer == null ? "" : biosVer));
               // getHost looks hosts up by this uid, taken from the reference, not by address.
               String uid = _objectRefService.getUid(hostReference);
               _hostMap.put(uid, hostd);
               // A duplicate oid or address overwrites the earlier entry in that map only.
               _hostOidMap.put(hostd.getHostOid(), hostd);
               _hostIpMap.put(hostd.getAddress(), hostd);
            }

         } catch (EmptyAuthException e) {
            // The maps keep the hosts added before the exception. They stay empty when the
            // exception comes before the loop.
            logger.error("Authentication Type Setting Is Empty !!");
         } finally {
            refresh = false;
         }

         logger.info("done HostDataStore init method");
      }
   }

   /*
    * Nothing to do.
    */
   public void destroy() {
   }

   /**
    * The map is copied so callers can iterate it without holding the lock, and a later reload does
    * not change what they hold.
    */
   public Map<String, HostDisplay> getHostMap() {
      if (refresh) {
         init();
      }

      synchronized (_hostMap) {
         return new LinkedHashMap<String, HostDisplay>(_hostMap);
      }
   }

   /**
    * Returns null for an unknown uid. Even then setOtherInformation is called, and it only logs an
    * error.
    */
   public HostDisplay getHost(String uid) {
      logger.info("HostDataStore getHost uid = " + uid);
      HostDisplay host = null;
      synchronized (_hostMap) {
         host = _hostMap.get(uid);
         setOtherInformation(host);
      }
      return host;
   }

   /**
    * The asset fetch runs through AsyncExecutor, while the services fetch runs on this thread.
    * Each runs only while the host's matching "tried" flag is false. If authentication is missing,
    * the host is left unchanged.
    */
   private void setOtherInformation(HostDisplay host) {
      if (host == null) {
         logger.error("ERROR!! setOtherInformation host is null");
         return;
      }
      logger.info(host.toString());

      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();

         if (!host.isAssetTried()) {
            logger.info("going to get Asset Information data ...");
            AsyncExecutor exe = new AsyncExecutor();
            exe.execute(new AssetInfoApi(host, auth));
         }
         if (!host.isServicesTried()) {
            logger.info("going to get Services Information data ...");
            ServicesApi api = new ServicesApi(host, auth);
            api.setServicesData();
         }
      } catch (EmptyAuthException e) {
         logger.error(e);
         e.printStackTrace();
      }
   }

   /**
    * This lookup neither loads the cache nor starts extra fetches, so it returns null until
    * something else has run init.
    */
   public HostDisplay getHostByOid(String hostOid) {
	   logger.info("HostDataStore getHostByOid hostOid = " + hostOid);
      synchronized (_hostMap) {
         return _hostOidMap.get(hostOid);
      }
   }

   /**
    * The flag is static, so this affects every instance. Only getHostMap checks it.
    */
   public static void setRefresh(boolean refresh) {
      HostDataStore.refresh = refresh;
   }

   /**
    * The empty check is made outside the lock, and init takes the lock itself. Returns null if no
    * loaded host has this address.
    */
   public HostDisplay getByHostIp(String ip) {
      logger.info("HostDataStore getByHostIp ip = " + ip);
      if (_hostMap.size() == 0) {
         init();
      }
      synchronized (_hostMap) {
         HostDisplay host = _hostIpMap.get(ip);
         setOtherInformation(host);
         return host;
      }
   }

   /**
    * Does not load the cache, so the result is false until init has run.
    */
   public boolean isHostExist(String ip) {
      logger.info("HostDataStore isHostExist ip = " + ip);
      synchronized (_hostMap) {
         HostDisplay host = _hostIpMap.get(ip);
         return host != null;
      }
   }
}
