/* Stand-in for the vSphere Web Client SDK type of this name: only the members the plug-in uses. */
package com.vmware.vise.data.query;

public interface DataServiceExtensionRegistry {
	void registerDataAdapter(PropertyProviderAdapter adapter, TypeInfo[] types);
}
