/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data;

public class PropertySpec {
	public String[] propertyNames;
}
