/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class ServiceContent {
	private ManagedObjectReference sessionManager;
	private ManagedObjectReference propertyCollector;
	private ManagedObjectReference extensionManager;

	public ServiceContent(ManagedObjectReference sessionManager, ManagedObjectReference propertyCollector,
			ManagedObjectReference extensionManager) {
		this.sessionManager = sessionManager;
		this.propertyCollector = propertyCollector;
		this.extensionManager = extensionManager;
	}

	public ManagedObjectReference getSessionManager() {
		return sessionManager;
	}

	public ManagedObjectReference getPropertyCollector() {
		return propertyCollector;
	}

	public ManagedObjectReference getExtensionManager() {
		return extensionManager;
	}
}
