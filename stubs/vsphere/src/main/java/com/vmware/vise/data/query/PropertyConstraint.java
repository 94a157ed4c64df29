/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data.query;

import com.vmware.vise.data.Constraint;

public class PropertyConstraint extends Constraint {
	public String propertyName;
	public Object comparableValue;
	public Comparator comparator;
}
