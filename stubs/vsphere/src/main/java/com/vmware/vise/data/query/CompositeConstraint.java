/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data.query;

import com.vmware.vise.data.Constraint;

public class CompositeConstraint extends Constraint {
	public Constraint[] nestedConstraints;
	public Conjoiner conjoiner;
}
