/*
 * Returns a host's DMI information text. It reads the configured authentication type and passes
 * DmiInfoApi's string result back unchanged.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.async.dmiinfo.DmiInfoApi;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetDmiInfoImpl implements GetDmiInfo {
   private static final Log logger = LogFactory.getLog(GetDmiInfoImpl.class);

   public GetDmiInfoImpl() {
   }

   /**
    * If no authentication type is set, the EmptyAuthException message is returned in place of DMI
    * text, with no other signal.
    */
   @Override
   public String getDmiInfo(String host) {
      logger.info("enter getDmiInfo, going to invoke DmiInfoApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         DmiInfoApi dmiapi = new DmiInfoApi(host, auth);
         result = dmiapi.invoke();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
