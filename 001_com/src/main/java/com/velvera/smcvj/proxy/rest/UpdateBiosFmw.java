/*
 * Declares BIOS firmware updates from a file's bytes and name, addressed by host OID or host IP,
 * and status lookups by either key.
 */
package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.update.BiosUpdateStatusInformation;

public interface UpdateBiosFmw {

	String updateBiosFmw(byte[] fileByteArr, String fileName, String hostOid);
	
	String updateBiosFmwByIp(byte[] fileByteArr, String fileName, String hostIp);
	
	BiosUpdateStatusInformation getUpdateBiosStatusByOid(String hostOid);
	
	BiosUpdateStatusInformation getUpdateBiosStatusByIp(String hostIp);
	
}
