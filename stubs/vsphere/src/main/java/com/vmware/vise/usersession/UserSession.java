/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.usersession;

public class UserSession {
	public ServerInfo[] serversInfo;
}
