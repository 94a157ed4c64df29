/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import standin.vsphere.VCenterPort;

public class VimService {
	/** A port that is also a javax.xml.ws.BindingProvider; it answers as the vCenter stand-in. */
	public VimPortType getVimPort() {
		return new VCenterPort();
	}
}
