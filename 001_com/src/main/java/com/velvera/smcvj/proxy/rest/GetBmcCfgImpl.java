/*
 * Returns a host's BMC configuration text. It reads the configured authentication type and passes
 * BmcCfgApi's string result back unchanged.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.bmccfg.BmcCfgApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBmcCfgImpl implements GetBmcCfg {
   private static final Log logger = LogFactory.getLog(GetBmcCfgImpl.class);

   public GetBmcCfgImpl() {
   }

   /**
    * If the authentication setting is empty, the exception message is returned in place of
    * configuration text, with no other signal.
    */
   @Override
   public String getBmcCfg(String host) {
      logger.info("enter getBmcCfg, going to invoke BmcCfgApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         BmcCfgApi bcgapi = new BmcCfgApi(host, auth);
         result = bcgapi.invoke();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
