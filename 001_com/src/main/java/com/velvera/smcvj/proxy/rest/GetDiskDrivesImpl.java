/*
 * Returns a host's disk drives as numbered text. It reads the configured authentication type,
 * calls DiskDrivesApi for the list, and writes one line per drive.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.api.diskdrives.DiskDrivesApi;
import com.velvera.smcvj.rest.data.DiskDrives;
import com.velvera.smcvj.rest.enume.AuthType;
import com.velvera.smcvj.rest.exception.EmptyAuthException;
import com.velvera.smcvj.rest.tool.ApiAuthSelection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetDiskDrivesImpl implements GetDiskDrives {

   private static final Log logger = LogFactory.getLog(GetDiskDrivesImpl.class);

   public GetDiskDrivesImpl() {
   }

   /**
    * If no authentication type is set, the EmptyAuthException message is returned instead of the
    * list text.
    */
   @Override
   public String getDiskDrives(String host) {
      logger.info("enter getDiskDrives, going to invoke DiskDrivesApi...");

      String result = null;
      try {
         AuthType auth = ApiAuthSelection.newInstance().getAuthenticationApproach();
         DiskDrivesApi dapi = new DiskDrivesApi(host, auth);
         List<DiskDrives> dataList = dapi.invoke();

         StringBuilder sbr = new StringBuilder();

         for (int i = 0; i < dataList.size(); i++) {
            // Numbering starts at 1. Two drives give " (1) <first>\n (2) <second>\n", and an empty
            // list gives "".
            sbr.append(" (").append(i + 1).append(") ").append(dataList.get(i)).append("\n");
         }
         result = sbr.toString();

      } catch (EmptyAuthException e) {
         result = e.getMessage();
      }
      return result;
   }

}
