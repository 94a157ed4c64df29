/*
 * Returns a host's BMC log entries as text. It reads the configured authentication type and passes
 * BmcLogApi's string result back unchanged.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.bmclog.BmcLogApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBmcLogImpl implements GetBmcLog {
   private static final Log logger = LogFactory.getLog(GetBmcLogImpl.class);

   public GetBmcLogImpl() {
   }

   /**
    * If no authentication type is set, the EmptyAuthException message is returned in place of log
    * text, with no other signal.
    */
   @Override
   public String getBmcLog(String host) {
      logger.info("enter getBmcLog, going to invoke BmcLogApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         BmcLogApi blgapi = new BmcLogApi(host, auth);
         result = blgapi.invoke();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
