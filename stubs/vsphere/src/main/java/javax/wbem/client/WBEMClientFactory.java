/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.wbem.client;

import standin.vsphere.CimClient;

public class WBEMClientFactory {
	/** Every protocol gets the client of the ESXi CIM server stand-in. */
	public static WBEMClient getClient(String protocol) {
		return new CimClient();
	}
}
