/*
 * Tracks BIOS update status for one BMC address and mirrors it into that address's UpdatePropUtil
 * instance. The constructor registers the object there, and each start or end writes the changed
 * values back.
 */
package com.velvera.smcvj.rest.data.direct.update;

import com.velvera.smcvj.rest.prop.update.UpdatePropUtil;

public class BiosUpdateStatusInformation extends GeneralUpdateStatusInformation{

	public BiosUpdateStatusInformation(String bmcIp) {
		
		super(bmcIp);
		// Registration happens before the blank check, and the NEVER/NONE defaults are stored only
		// if isEmpty reports every field blank.
		UpdatePropUtil.getInstance(bmcIp).setBiosUpdateStatusObj(this);
		if(super.isEmpty()){
			UpdatePropUtil.getInstance(bmcIp).setBiosStatusValues(this);
		}
		
	}

	@Override
	public void startUpdate(String fileName) {
		
		super.start(fileName);
		UpdatePropUtil.getInstance(bmcIp).setBiosStatusValues(this);
		
	}

	@Override
	public void endUpdate(boolean isSuccessed) {
		
		super.end(isSuccessed);
		UpdatePropUtil.getInstance(bmcIp).setBiosStatusValues(this);
		
	}

}
