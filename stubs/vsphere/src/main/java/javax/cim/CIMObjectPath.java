/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.cim;

/** Parses https://host:port/namespace[:class]. */
public class CIMObjectPath {
	private String host;
	private String namespace;
	private String objectName;

	public CIMObjectPath(String path) {
		String rest = path.substring(path.indexOf("://") + 3);
		int slash = rest.indexOf('/');
		String hostPort = slash < 0 ? rest : rest.substring(0, slash);
		host = hostPort.indexOf(':') < 0 ? hostPort : hostPort.substring(0, hostPort.indexOf(':'));
		String name = slash < 0 ? "" : rest.substring(slash + 1);
		int colon = name.lastIndexOf(':');
		namespace = colon < 0 ? name : name.substring(0, colon);
		objectName = colon < 0 ? null : name.substring(colon + 1);
	}

	public String getHost() {
		return host;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getObjectName() {
		return objectName;
	}
}
