/*
 * Contract for starting a BMC firmware update on a host chosen by OID or IP, and for reading that
 * host's BMC update status.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.update.BmcUpdateStatusInformation;

public interface UpdateBmcFmw {
	public String updateBmcFmw(byte[] fileByteArr, String fileName, String hostOid);
	public String updateBmcFmwByIp(byte[] fileByteArr, String fileName, String hostIp);
	public BmcUpdateStatusInformation getUpdateBmcStatusByOid(String hostOid);
	public BmcUpdateStatusInformation getUpdateBmcStatusByIp(String hostIp);
}
