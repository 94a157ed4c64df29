/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class HostServiceTicket {
	private String sessionId;

	public HostServiceTicket(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}
}
