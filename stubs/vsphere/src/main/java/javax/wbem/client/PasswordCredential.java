/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.wbem.client;

public class PasswordCredential {
	private char[] password;

	public PasswordCredential(String password) {
		this.password = password.toCharArray();
	}

	public char[] getUserPassword() {
		return password;
	}
}
