/*
 * Returns a host's BIOS configuration text. It reads the configured authentication type and passes
 * BiosCfgApi's string result back unchanged.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.bioscfg.BiosCfgApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBiosCfgImpl implements GetBiosCfg {

   private static final Log logger = LogFactory.getLog(GetBiosCfgImpl.class);

   public GetBiosCfgImpl() {
   }

   /**
    * If no authentication type is set, the EmptyAuthException message is returned instead. This
    * string has the same type as real configuration data.
    */
   @Override
   public String getBiosCfg(String host) {
      logger.info("enter getBiosCfg, going to invoke BiosCfgApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         BiosCfgApi bscapi = new BiosCfgApi(host, auth);
         result = bscapi.invoke();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
