/* Stand-in for the CIM client API (JSR 48) type of this name, as an ESXi host's CIM server is reached: only the members the plug-in uses. */
package javax.wbem.client;

import java.util.Locale;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

public interface WBEMClient {
	void initialize(CIMObjectPath path, Subject subject, Locale[] locales) throws WBEMException;

	void setProperty(String key, String value);

	CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, boolean deep, boolean propagated,
			boolean includeClassOrigin, String[] propertyList) throws WBEMException;

	void close();
}
