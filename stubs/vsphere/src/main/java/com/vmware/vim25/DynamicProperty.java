/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class DynamicProperty {
	private String name;
	private Object val;

	public DynamicProperty(String name, Object val) {
		this.name = name;
		this.val = val;
	}

	public String getName() {
		return name;
	}

	public Object getVal() {
		return val;
	}
}
