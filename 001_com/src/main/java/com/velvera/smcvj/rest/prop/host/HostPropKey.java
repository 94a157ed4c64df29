/*
 * Property keys for a host's own IP and its BMC IP.
 */
package com.velvera.smcvj.rest.prop.host;

public interface HostPropKey {
	public static final String HOST_IP = "host.ip";
	public static final String BMC_IP = "bmc.ip";
}
