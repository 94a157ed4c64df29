/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.cim;

public class CIMInstance {
	private CIMObjectPath path;
	private CIMProperty<?>[] properties;

	public CIMInstance(CIMObjectPath path, CIMProperty<?>[] properties) {
		this.path = path;
		this.properties = properties;
	}

	public CIMObjectPath getObjectPath() {
		return path;
	}

	public CIMProperty<?>[] getProperties() {
		return properties;
	}
}
