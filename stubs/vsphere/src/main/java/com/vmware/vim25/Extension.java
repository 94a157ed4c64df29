/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class Extension {
	private String key;
	private String version;
	private Description description;
	private List<ExtensionClientInfo> client = new ArrayList<ExtensionClientInfo>();
	private XMLGregorianCalendar lastHeartbeatTime;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Description getDescription() {
		return description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public List<ExtensionClientInfo> getClient() {
		return client;
	}

	public XMLGregorianCalendar getLastHeartbeatTime() {
		return lastHeartbeatTime;
	}

	public void setLastHeartbeatTime(XMLGregorianCalendar lastHeartbeatTime) {
		this.lastHeartbeatTime = lastHeartbeatTime;
	}
}
