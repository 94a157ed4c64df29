/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.vim.data;

public interface VimObjectReferenceService {
	Object getReference(String type, String value, String serverGuid);

	String getUid(Object ref);

	String getResourceObjectType(Object ref);

	String getValue(Object ref);

	String getServerGuid(Object ref);
}
