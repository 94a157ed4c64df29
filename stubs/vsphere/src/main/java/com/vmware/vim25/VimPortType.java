/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

import java.util.List;

public interface VimPortType {
	ServiceContent retrieveServiceContent(ManagedObjectReference _this) throws RuntimeFaultFaultMsg;

	/**
	 * Returns nothing here, whereas the vim25 login returns the UserSession it opens.
	 */
	void login(ManagedObjectReference _this, String userName, String password, String locale)
			throws InvalidLoginFaultMsg, RuntimeFaultFaultMsg;

	void logout(ManagedObjectReference _this) throws RuntimeFaultFaultMsg;

	Extension findExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg;

	void registerExtension(ManagedObjectReference _this, Extension extension) throws RuntimeFaultFaultMsg;

	void updateExtension(ManagedObjectReference _this, Extension extension) throws NotFoundFaultMsg, RuntimeFaultFaultMsg;

	void unregisterExtension(ManagedObjectReference _this, String extensionKey) throws NotFoundFaultMsg, RuntimeFaultFaultMsg;

	HostServiceTicket acquireCimServicesTicket(ManagedObjectReference _this) throws RuntimeFaultFaultMsg;

	List<ObjectContent> retrieveProperties(ManagedObjectReference _this, List<PropertyFilterSpec> specSet)
			throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg;
}
