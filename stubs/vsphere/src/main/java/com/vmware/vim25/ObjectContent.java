/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ObjectContent {
	private ManagedObjectReference obj;
	private List<DynamicProperty> propSet = new ArrayList<DynamicProperty>();

	public ObjectContent(ManagedObjectReference obj) {
		this.obj = obj;
	}

	public ManagedObjectReference getObj() {
		return obj;
	}

	public List<DynamicProperty> getPropSet() {
		return propSet;
	}
}
