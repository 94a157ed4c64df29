/*
 * Stand-in for an ESXi host's CIM server as a CIM-XML client reaches it: it answers the instances
 * that the settings give for that host, namespace and class, and only to a subject whose password
 * is a CIM service ticket the vCenter stand-in issued for that host.
 */
package standin.vsphere;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.WBEMClient;

public class CimClient implements WBEMClient {

	private Subject subject;

	@Override
	public void initialize(CIMObjectPath path, Subject subject, Locale[] locales) throws WBEMException {
		this.subject = subject;
	}

	/** Client properties such as timeouts mean nothing in process. */
	@Override
	public void setProperty(String key, String value) {
	}

	private boolean holdsTicket(String hostId) {
		if (subject != null) {
			for (PasswordCredential credential : subject.getPrivateCredentials(PasswordCredential.class)) {
				if (VCenterPort.isTicketFor(new String(credential.getUserPassword()), hostId)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, boolean deep, boolean propagated,
			boolean includeClassOrigin, String[] propertyList) throws WBEMException {
		String hostId = StandInSettings.hostId(path.getHost());
		if (hostId == null || !holdsTicket(hostId)) {
			throw new WBEMException(WBEMException.CIM_ERR_ACCESS_DENIED, "CIM_ERR_ACCESS_DENIED");
		}
		String prefix = "esxi." + hostId + ".cim." + path.getNamespace() + ".";
		if (!StandInSettings.has(prefix)) {
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_NAMESPACE, "CIM_ERR_INVALID_NAMESPACE: " + path.getNamespace());
		}
		String served = StandInSettings.get(prefix + path.getObjectName());
		if (served == null) {
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_CLASS, "CIM_ERR_INVALID_CLASS: " + path.getObjectName());
		}
		final List<CIMInstance> instances = new ArrayList<CIMInstance>();
		for (String instance : served.split("\\|")) {
			List<CIMProperty<?>> properties = new ArrayList<CIMProperty<?>>();
			for (String pair : instance.split(";")) {
				int eq = pair.indexOf('=');
				properties.add(new CIMProperty<String>(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim()));
			}
			instances.add(new CIMInstance(path, properties.toArray(new CIMProperty<?>[0])));
		}
		final Iterator<CIMInstance> it = instances.iterator();
		return new CloseableIterator<CIMInstance>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public CIMInstance next() {
				return it.next();
			}

			public void close() {
			}
		};
	}

	@Override
	public void close() {
		subject = null;
	}
}
