/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data.query;

import com.vmware.vise.data.PropertySpec;

public class PropertyRequestSpec {
	public Object[] objects;
	public PropertySpec[] properties;
}
