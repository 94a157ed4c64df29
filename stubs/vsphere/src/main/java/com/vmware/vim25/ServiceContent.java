/* Stand-in for the vim25 (vCenter web service) type of this name: only the members the plug-in and the wizard use. */
package com.vmware.vim25;

public class ServiceContent {
	private ManagedObjectReference sessionManager;
	private ManagedObjectReference propertyCollector;
	private ManagedObjectReference extensionManager;
	private ManagedObjectReference rootFolder;

	public ServiceContent(ManagedObjectReference sessionManager, ManagedObjectReference propertyCollector,
			ManagedObjectReference extensionManager, ManagedObjectReference rootFolder) {
		this.sessionManager = sessionManager;
		this.propertyCollector = propertyCollector;
		this.extensionManager = extensionManager;
		this.rootFolder = rootFolder;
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

	public ManagedObjectReference getRootFolder() {
		return rootFolder;
	}
}
