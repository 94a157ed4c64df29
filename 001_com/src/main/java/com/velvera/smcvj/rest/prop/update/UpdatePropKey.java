/*
 * Property key names under which the BMC and BIOS update status, file name, start time and end
 * time are stored; UpdatePropUtil reads and writes its per-address properties file with these
 * keys.
 */
package com.velvera.smcvj.rest.prop.update;

public interface UpdatePropKey {
	
	public static final String BMC_STATUS     = "bmc.status";
	public static final String BMC_FILE_NAME  = "bmc.file.name";
	public static final String BMC_START_TIME = "bmc.start.time";
	public static final String BMC_END_TIME   = "bmc.end.time";
	
	public static final String BIOS_STATUS     = "bios.status";
	public static final String BIOS_FILE_NAME  = "bios.file.name";
	public static final String BIOS_START_TIME = "bios.start.time";
	public static final String BIOS_END_TIME   = "bios.end.time";
}
