/*
 * Returns a host's computer-systems record as text. It reads the configured authentication type,
 * calls ComputerSystemsApi for the given host and converts the result with toString.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.computersystems.ComputerSystemsApi;
import com.velvera.smcvj.rest.data.ComputerSystems;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetComputerSystemsImpl implements GetComputerSystems {
   private static final Log logger = LogFactory.getLog(GetComputerSystemsImpl.class);

   public GetComputerSystemsImpl() {
   }

   /**
    * When authentication is not configured, the exception message is returned instead of the
    * record. Both outcomes are plain strings, so callers that need to tell them apart must inspect
    * the text.
    */
   @Override
   public String getComputerSystems(String host) {
      logger.info("enter getComputerSystems, going to invoke ComputerSystemsApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         ComputerSystemsApi capi = new ComputerSystemsApi(host, auth);
         ComputerSystems cdata = capi.invoke();
         result = cdata.toString();
      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }

      return result;
   }

}
