/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.wbem;

public class WBEMException extends Exception {
	private static final long serialVersionUID = 1L;

	public static final int CIM_ERR_ACCESS_DENIED = 2;
	public static final int CIM_ERR_INVALID_NAMESPACE = 3;
	public static final int CIM_ERR_INVALID_CLASS = 5;

	private int id;

	public WBEMException(int id, String message) {
		super(message);
		this.id = id;
	}

	public int getID() {
		return id;
	}
}
