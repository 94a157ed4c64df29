/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.security;

public interface ClientSessionEndListener {
	void sessionEnded(String clientId);
}
