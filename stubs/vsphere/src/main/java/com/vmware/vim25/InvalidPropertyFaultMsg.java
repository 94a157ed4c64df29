/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class InvalidPropertyFaultMsg extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidPropertyFaultMsg(String message) {
		super(message);
	}
}
