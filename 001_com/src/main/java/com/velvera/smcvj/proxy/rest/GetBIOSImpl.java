/*
 * Returns a host's BIOS record as text. It reads the configured authentication type, calls BIOSApi
 * for the given host and returns the record's toString.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.bios.BIOSApi;
import com.velvera.smcvj.rest.data.BIOS;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBIOSImpl implements GetBIOS {
   private static final Log logger = LogFactory.getLog(GetBIOSImpl.class);

   public GetBIOSImpl() {
   }

   /**
    * When no authentication type is set, the EmptyAuthException message is returned in place of
    * data. A non-null string therefore does not by itself mean the fetch ran.
    */
   @Override
   public String getBIOS(String host) {
      logger.info("enter getBIOS, going to invoke BIOSApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         BIOSApi bapi = new BIOSApi(host, auth);
         BIOS bdata = bapi.invoke();
         result = bdata.toString();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }
      return result;
   }

}
