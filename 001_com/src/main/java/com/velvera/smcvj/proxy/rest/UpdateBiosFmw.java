package com.velvera.smcvj.proxy.rest;

import com.velvera.smcvj.rest.data.direct.update.BiosUpdateStatusInformation;

public interface UpdateBiosFmw {

	String updateBiosFmw(byte[] biosFmw, String hostOid, String biosVersion);
	
	String updateBiosFmwByIp(byte[] biosFmw,String hostIp,String biosVersion);
	
	BiosUpdateStatusInformation getUpdateBiosStatusByOid(String hostOid);
	
	BiosUpdateStatusInformation getUpdateBiosStatusByIp(String hostIp);
	
}
