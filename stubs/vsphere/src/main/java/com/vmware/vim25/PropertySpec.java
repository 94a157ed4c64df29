/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class PropertySpec {
	private String type;
	private Boolean all;
	private List<String> pathSet = new ArrayList<String>();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAll(Boolean all) {
		this.all = all;
	}

	public List<String> getPathSet() {
		return pathSet;
	}
}
