/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class PropertyFilterSpec {
	private List<PropertySpec> propSet = new ArrayList<PropertySpec>();
	private List<ObjectSpec> objectSet = new ArrayList<ObjectSpec>();

	public List<PropertySpec> getPropSet() {
		return propSet;
	}

	public List<ObjectSpec> getObjectSet() {
		return objectSet;
	}
}
