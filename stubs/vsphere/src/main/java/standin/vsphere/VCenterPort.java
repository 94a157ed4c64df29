/*
 * Stand-in for vCenter as its web service port answers it, in process: sessions, the extension
 * manager (extensions kept in the file that vcenter.extensions.file names), CIM service tickets and
 * the name of HostSystem objects. It answers only at https://<vcenter.address>/sdk/vimService.
 */
package standin.vsphere;

import com.vmware.vim25.Description;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.HostServiceTicket;
import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vim25.InvalidPropertyFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.NotFoundFaultMsg;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;

public class VCenterPort implements VimPortType, BindingProvider {

	private static final String HOST_TYPE = "HostSystem";
	private static final String COOKIE = "vmware_soap_session=";
	private static final String[] CLIENT_FIELDS = { "version", "label", "summary", "company", "type", "url" };

	private static final Set<String> SESSIONS = Collections.synchronizedSet(new HashSet<String>());
	/** Guards the extensions file. */
	private static final Object EXTENSIONS = new Object();
	private static final Map<String, String> TICKETS = Collections.synchronizedMap(new HashMap<String, String>());

	private final Map<String, Object> requestContext = new HashMap<String, Object>();
	private String session;

	/** Checks the account and opens a session; its id is the session cookie. */
	public static String openSession(String user, String password) throws InvalidLoginFaultMsg {
		if (!StandInSettings.get("vcenter.user").equals(user) || !StandInSettings.get("vcenter.password").equals(password)) {
			throw new InvalidLoginFaultMsg("Cannot complete login due to an incorrect user name or password.");
		}
		String id = UUID.randomUUID().toString();
		SESSIONS.add(id);
		return id;
	}

	/** True when this ticket was issued for the ESXi host with this managed object id. */
	public static boolean isTicketFor(String ticket, String hostId) {
		return hostId != null && hostId.equals(TICKETS.get(ticket));
	}

	private static ManagedObjectReference mor(String type, String value) {
		ManagedObjectReference ref = new ManagedObjectReference();
		ref.setType(type);
		ref.setValue(value);
		return ref;
	}

	/** A call to any other address fails as a call to an unreachable server does. */
	private void reach() {
		Object address = requestContext.get(ENDPOINT_ADDRESS_PROPERTY);
		if (!StandInSettings.vcenterUrl().equals(address)) {
			throw new WebServiceException("Failed to access the WSDL at: " + address + "?wsdl",
					new ConnectException("Connection refused"));
		}
	}

	/** Logged in through this port, or carrying the cookie of an open session. */
	@SuppressWarnings("unchecked")
	private void authenticated() throws RuntimeFaultFaultMsg {
		reach();
		if (session != null) {
			return;
		}
		Map<String, List<String>> headers = (Map<String, List<String>>) requestContext.get(MessageContext.HTTP_REQUEST_HEADERS);
		List<String> cookies = headers == null ? null : headers.get("Cookie");
		if (cookies != null) {
			for (String cookie : cookies) {
				if (cookie.startsWith(COOKIE) && SESSIONS.contains(cookie.substring(COOKIE.length()))) {
					return;
				}
			}
		}
		throw new RuntimeFaultFaultMsg("The session is not authenticated.");
	}

	@Override
	public ServiceContent retrieveServiceContent(ManagedObjectReference _this) throws RuntimeFaultFaultMsg {
		reach();
		// Only these three references are filled in, whereas vCenter's service content names many
		// more managed objects.
		return new ServiceContent(mor("SessionManager", "SessionManager"), mor("PropertyCollector", "propertyCollector"),
				mor("ExtensionManager", "ExtensionManager"));
	}

	@Override
	public void login(ManagedObjectReference _this, String userName, String password, String locale)
			throws InvalidLoginFaultMsg, RuntimeFaultFaultMsg {
		reach();
		// The locale argument is ignored here, whereas vCenter keeps it as the session's locale.
		session = openSession(userName, password);
	}

	@Override
	public void logout(ManagedObjectReference _this) throws RuntimeFaultFaultMsg {
		authenticated();
		SESSIONS.remove(session);
		session = null;
	}

	private static File extensionsFile() {
		return new File(StandInSettings.get("vcenter.extensions.file"));
	}

	private static Properties readExtensions() throws RuntimeFaultFaultMsg {
		Properties props = new Properties();
		File file = extensionsFile();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException e) {
				throw new RuntimeFaultFaultMsg("Cannot read the extensions: " + e.getMessage());
			}
		}
		return props;
	}

	private static void writeExtensions(Properties props) throws RuntimeFaultFaultMsg {
		File file = extensionsFile();
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, "Extensions registered in the vCenter stand-in");
		} catch (IOException e) {
			throw new RuntimeFaultFaultMsg("Cannot write the extensions: " + e.getMessage());
		}
	}

	@Override
	public Extension findExtension(ManagedObjectReference _this, String extensionKey) throws RuntimeFaultFaultMsg {
		authenticated();
		synchronized (EXTENSIONS) {
			Properties props = readExtensions();
			if (props.getProperty(extensionKey + ".version") == null) {
				return null;
			}
			Description description = new Description();
			description.setLabel(props.getProperty(extensionKey + ".label"));
			description.setSummary(props.getProperty(extensionKey + ".summary"));
			ExtensionClientInfo client = new ExtensionClientInfo();
			client.setVersion(props.getProperty(extensionKey + ".version"));
			client.setDescription(description);
			client.setCompany(props.getProperty(extensionKey + ".company"));
			client.setType(props.getProperty(extensionKey + ".type"));
			client.setUrl(props.getProperty(extensionKey + ".url"));
			Extension ext = new Extension();
			ext.setKey(extensionKey);
			ext.setVersion(client.getVersion());
			ext.setDescription(description);
			ext.getClient().add(client);
			return ext;
		}
	}

	/** Writes the extension's fields over any that are kept for its key. */
	private static void store(Properties props, Extension extension) throws RuntimeFaultFaultMsg {
		ExtensionClientInfo client = extension.getClient().isEmpty() ? new ExtensionClientInfo() : extension.getClient().get(0);
		Description description = extension.getDescription() == null ? new Description() : extension.getDescription();
		// Unlike vCenter, which keeps the whole extension, only the version, the label and
		// summary, and the first client's company, type and url are kept, and a null is written as
		// an empty string, so findExtension later gives "" where null was registered.
		String[] values = { extension.getVersion(), description.getLabel(), description.getSummary(), client.getCompany(),
				client.getType(), client.getUrl() };
		for (int i = 0; i < CLIENT_FIELDS.length; i++) {
			props.setProperty(extension.getKey() + "." + CLIENT_FIELDS[i], values[i] == null ? "" : values[i]);
		}
		writeExtensions(props);
	}

	@Override
	public void registerExtension(ManagedObjectReference _this, Extension extension) throws RuntimeFaultFaultMsg {
		authenticated();
		synchronized (EXTENSIONS) {
			Properties props = readExtensions();
			if (props.getProperty(extension.getKey() + ".version") != null) {
				throw new RuntimeFaultFaultMsg("An extension with the key " + extension.getKey() + " is already registered.");
			}
			store(props, extension);
		}
	}

	@Override
	public void updateExtension(ManagedObjectReference _this, Extension extension) throws NotFoundFaultMsg, RuntimeFaultFaultMsg {
		authenticated();
		synchronized (EXTENSIONS) {
			Properties props = readExtensions();
			if (props.getProperty(extension.getKey() + ".version") == null) {
				throw new NotFoundFaultMsg("The object or item referred to could not be found.");
			}
			store(props, extension);
		}
	}

	@Override
	public void unregisterExtension(ManagedObjectReference _this, String extensionKey) throws NotFoundFaultMsg, RuntimeFaultFaultMsg {
		authenticated();
		synchronized (EXTENSIONS) {
			Properties props = readExtensions();
			if (props.getProperty(extensionKey + ".version") == null) {
				throw new NotFoundFaultMsg("The object or item referred to could not be found.");
			}
			for (String field : CLIENT_FIELDS) {
				props.remove(extensionKey + "." + field);
			}
			writeExtensions(props);
		}
	}

	private static String hostName(ManagedObjectReference host) throws RuntimeFaultFaultMsg {
		String name = HOST_TYPE.equals(host.getType()) ? StandInSettings.hostName(host.getValue()) : null;
		if (name == null) {
			throw new RuntimeFaultFaultMsg("The object '" + host.getType() + ":" + host.getValue()
					+ "' has already been deleted or has not been completely created");
		}
		return name;
	}

	@Override
	public HostServiceTicket acquireCimServicesTicket(ManagedObjectReference _this) throws RuntimeFaultFaultMsg {
		authenticated();
		hostName(_this);
		// Only the session id is filled in, unlike vCenter's ticket, which also gives the host,
		// port and certificate thumbprint; here a ticket stays valid for the life of the process.
		String ticket = UUID.randomUUID().toString();
		TICKETS.put(ticket, _this.getValue());
		return new HostServiceTicket(ticket);
	}

	@Override
	public List<ObjectContent> retrieveProperties(ManagedObjectReference _this, List<PropertyFilterSpec> specSet)
			throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg {
		authenticated();
		List<ObjectContent> contents = new ArrayList<ObjectContent>();
		for (PropertyFilterSpec spec : specSet) {
			for (ObjectSpec objectSpec : spec.getObjectSet()) {
				// Unlike vCenter's property collector, this answers only the name of HostSystem
				// objects listed directly in the object set; any other object fails as deleted,
				// any other path fails as invalid, and the skip and all flags are ignored.
				String name = hostName(objectSpec.getObj());
				ObjectContent content = new ObjectContent(objectSpec.getObj());
				for (PropertySpec propertySpec : spec.getPropSet()) {
					for (String path : propertySpec.getPathSet()) {
						if (!"name".equals(path)) {
							throw new InvalidPropertyFaultMsg("Invalid property: " + path);
						}
						content.getPropSet().add(new DynamicProperty(path, name));
					}
				}
				contents.add(content);
			}
		}
		return contents;
	}

	@Override
	public Map<String, Object> getRequestContext() {
		return requestContext;
	}

	@Override
	public Map<String, Object> getResponseContext() {
		// This returns a new empty map on each call, unlike a JAX-WS port, whose response context
		// holds the last response's headers and status.
		return new HashMap<String, Object>();
	}

	@Override
	public Binding getBinding() {
		throw new UnsupportedOperationException("not served by the vCenter stand-in");
	}

	@Override
	public EndpointReference getEndpointReference() {
		throw new UnsupportedOperationException("not served by the vCenter stand-in");
	}

	@Override
	public <T extends EndpointReference> T getEndpointReference(Class<T> clazz) {
		throw new UnsupportedOperationException("not served by the vCenter stand-in");
	}
}
