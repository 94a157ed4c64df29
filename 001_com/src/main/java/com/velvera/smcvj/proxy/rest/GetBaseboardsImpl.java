/*
 * Returns a host's baseboard record as text. It reads the configured authentication type, calls
 * BaseboardsApi for the given host and converts the result with toString.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.baseboard.BaseboardsApi;
import com.velvera.smcvj.rest.data.Baseboard;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBaseboardsImpl implements GetBaseboards {
   private static final Log logger = LogFactory.getLog(GetBaseboardsImpl.class);

   public GetBaseboardsImpl() {
   }

   /**
    * When the authentication type is empty, the exception message comes back in place of baseboard
    * data. Callers cannot tell the two apart by type, since both are strings.
    */
   @Override
   public String getBaseboards(String host) {
      logger.info("enter getBaseboards, going to invoke BaseboardsApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         BaseboardsApi bapi = new BaseboardsApi(host, auth);
         Baseboard bdata = bapi.invoke();
         result = bdata.toString();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
