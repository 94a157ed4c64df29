/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.cim;

public class CIMProperty<E> {
	private String name;
	private E value;

	public CIMProperty(String name, E value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public E getValue() {
		return value;
	}
}
