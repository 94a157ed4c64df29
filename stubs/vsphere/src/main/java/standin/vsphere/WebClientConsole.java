/*
 * Stand-in for the vSphere Web Client as it hosts this plug-in's bundle: it puts its stand-ins of
 * the host services that META-INF/spring/bundle-context-osgi.xml references into a parent Spring
 * context, loads META-INF/spring/bundle-context.xml as the child (so the plug-in's beans start as
 * the host starts them), then reads commands from standard input, one a line:
 *   <bean> <method> [arg...]        call an exported service (String: the argument; byte[]: the
 *                                   content of the named file; any other type: name=value fields)
 *   query <property,...> <constraint>   ask the exported smcvj:Host data service; a constraint is
 *                                   all | match <text> | id <host address>, joined with and / or
 *   property <HostSystem id>        ask the property adapter registered for HostSystem
 * End of input closes the context.
 */
package standin.vsphere;

import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;
import com.vmware.vise.data.query.Comparator;
import com.vmware.vise.data.query.CompositeConstraint;
import com.vmware.vise.data.query.Conjoiner;
import com.vmware.vise.data.query.DataProviderAdapter;
import com.vmware.vise.data.query.ObjectIdentityConstraint;
import com.vmware.vise.data.query.PropertyConstraint;
import com.vmware.vise.data.query.PropertyProviderAdapter;
import com.vmware.vise.data.query.PropertyRequestSpec;
import com.vmware.vise.data.query.PropertyValue;
import com.vmware.vise.data.query.QuerySpec;
import com.vmware.vise.data.query.RequestSpec;
import com.vmware.vise.data.query.Response;
import com.vmware.vise.data.query.ResultItem;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.data.query.type;
import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.usersession.UserSessionService;
import com.vmware.vise.vim.data.VimObjectReferenceService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds a two-level Spring context from the bundle's XML. The OSGi file is parsed by hand, and
 * each reference id is bound in the parent to an in-process object chosen by interface name. Each
 * exported service is recorded by bean id and interface so that run can dispatch to it. Commands
 * then reach the bundle's beans by reflection: call fills String, byte[] and public-field
 * parameters from the words, query builds a QuerySpec from what constraint parses, and print and
 * printItems write the results field by field.
 */
public class WebClientConsole implements AutoCloseable {

	private static final String OSGI = "http://www.springframework.org/schema/osgi";
	private static final String HOST_TYPE = "smcvj:Host";

	private final ReferenceService references = new ReferenceService();
	private final ExtensionRegistry registry = new ExtensionRegistry();
	private final GenericApplicationContext host = new GenericApplicationContext();
	private final Map<String, Class<?>> exported = new LinkedHashMap<String, Class<?>>();
	private final ClassPathXmlApplicationContext bundle;
	private final PrintStream out;

	/** Starts the bundle found on the class path, as the Web Client starts it. */
	public WebClientConsole(PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> standIns = new LinkedHashMap<String, Object>();
		standIns.put(VimObjectReferenceService.class.getName(), references);
		standIns.put(UserSessionService.class.getName(), new SessionService());
		standIns.put(DataServiceExtensionRegistry.class.getName(), registry);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/spring/bundle-context-osgi.xml")) {
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		}
		NodeList refs = root.getElementsByTagNameNS(OSGI, "reference");
		for (int i = 0; i < refs.getLength(); i++) {
			Element ref = (Element) refs.item(i);
			// Only the three interfaces put into standIns can satisfy a reference. An OSGi host
			// would bind a service that any bundle registers under the interface, but here any
			// other interface stops startup.
			Object standIn = standIns.get(ref.getAttribute("interface"));
			if (standIn == null) {
				throw new IllegalStateException("the Web Client stand-in offers no " + ref.getAttribute("interface"));
			}
			host.getBeanFactory().registerSingleton(ref.getAttribute("id"), standIn);
		}
		host.refresh();
		bundle = new ClassPathXmlApplicationContext(new String[] { "META-INF/spring/bundle-context.xml" }, host);
		NodeList services = root.getElementsByTagNameNS(OSGI, "service");
		for (int i = 0; i < services.getLength(); i++) {
			Element service = (Element) services.item(i);
			// Exported services are not registered with any service registry. They are only
			// recorded by bean id, and call and query fetch the bean straight from the child
			// context, so no proxy stands between the caller and the bean.
			exported.put(service.getAttribute("ref"), Class.forName(service.getAttribute("interface")));
		}
	}

	public static void main(String[] args) throws Exception {
		try (WebClientConsole console = new WebClientConsole(System.out)) {
			System.out.println("Web Client stand-in: bundle started; exported: " + String.join(" ", console.exported.keySet()));
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (!line.trim().isEmpty()) {
					System.out.println("> " + line.trim());
					console.run(line.trim());
				}
			}
		}
	}

	/** Runs one command and prints its answer; a failing call prints its exception. */
	public void run(String line) {
		List<String> words = new ArrayList<String>(Arrays.asList(line.split("\\s+")));
		try {
			if ("query".equals(words.get(0)) && words.size() > 2) {
				query(words.get(1).split(","), words.subList(2, words.size()));
			} else if ("property".equals(words.get(0)) && words.size() == 2) {
				property(words.get(1));
			} else if (words.size() >= 2 && exported.containsKey(words.get(0))) {
				call(words.get(0), words.get(1), words.subList(2, words.size()));
			} else {
				out.println("unknown command; exported beans: " + String.join(" ", exported.keySet()));
			}
		} catch (InvocationTargetException e) {
			out.println("failed: " + e.getCause());
		} catch (Exception e) {
			out.println("failed: " + e);
		}
	}

	private void call(String bean, String name, List<String> args) throws Exception {
		Method method = null;
		for (Method m : exported.get(bean).getMethods()) {
			if (m.getName().equals(name)) {
				method = m;
			}
		}
		if (method == null) {
			out.println("no method " + name + " in " + exported.get(bean).getName());
			return;
		}
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		int next = 0;
		for (int i = 0; i < types.length; i++) {
			String arg = next < args.size() ? args.get(next) : null;
			if (types[i] == String.class) {
				values[i] = arg;
				next++;
			} else if (types[i] == byte[].class) {
				values[i] = arg == null ? null : Files.readAllBytes(Paths.get(arg));
				next++;
			} else {
				Object value = types[i].getDeclaredConstructor().newInstance();
				for (; next < args.size() && args.get(next).contains("="); next++) {
					String[] pair = args.get(next).split("=", 2);
					types[i].getField(pair[0]).set(value, pair[1]);
				}
				values[i] = value;
			}
		}
		print(method.invoke(bundle.getBean(bean), values), "");
	}

	private void print(Object value, String indent) throws IllegalAccessException {
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
			out.println(indent + value);
		} else if (value instanceof List) {
			for (Object item : (List<?>) value) {
				print(item, indent);
				out.println(indent + "--");
			}
		} else {
			for (Field field : value.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					out.println(indent + field.getName() + "=" + field.get(value));
				}
			}
		}
	}

	private Constraint constraint(List<String> words, String firstProperty) {
		List<Constraint> parts = new ArrayList<Constraint>();
		Conjoiner conjoiner = null;
		for (int i = 0; i < words.size(); i++) {
			String word = words.get(i);
			Constraint c;
			if ("and".equals(word) || "or".equals(word)) {
				Conjoiner joined = "and".equals(word) ? Conjoiner.AND : Conjoiner.OR;
				if (conjoiner != null && conjoiner != joined) {
					throw new IllegalArgumentException("join all constraints with the same word");
				}
				conjoiner = joined;
				continue;
			} else if ("all".equals(word)) {
				c = new Constraint();
			} else if ("match".equals(word) && i + 1 < words.size()) {
				PropertyConstraint pc = new PropertyConstraint();
				pc.propertyName = firstProperty;
				pc.comparator = Comparator.TEXTUALLY_MATCHES;
				pc.comparableValue = words.get(++i);
				c = pc;
			} else if ("id".equals(word) && i + 1 < words.size()) {
				ObjectIdentityConstraint oc = new ObjectIdentityConstraint();
				oc.target = references.getReference(HOST_TYPE, words.get(++i), null);
				c = oc;
			} else {
				throw new IllegalArgumentException("a constraint is all, match <text> or id <host address>, joined with and / or");
			}
			c.targetType = HOST_TYPE;
			parts.add(c);
		}
		if (parts.size() == 1) {
			return parts.get(0);
		}
		CompositeConstraint cc = new CompositeConstraint();
		cc.targetType = HOST_TYPE;
		cc.conjoiner = conjoiner;
		cc.nestedConstraints = parts.toArray(new Constraint[0]);
		return cc;
	}

	private void query(String[] properties, List<String> words) throws Exception {
		DataProviderAdapter adapter = null;
		for (String bean : exported.keySet()) {
			Object candidate = bundle.getBean(bean);
			type t = candidate.getClass().getAnnotation(type.class);
			if (exported.get(bean) == DataProviderAdapter.class && t != null && HOST_TYPE.equals(t.value())) {
				adapter = (DataProviderAdapter) candidate;
			}
		}
		if (adapter == null) {
			out.println("no data service for " + HOST_TYPE);
			return;
		}
		PropertySpec props = new PropertySpec();
		props.propertyNames = properties;
		QuerySpec query = new QuerySpec();
		query.name = "console";
		query.resourceSpec = new ResourceSpec();
		query.resourceSpec.constraint = constraint(words, properties[0]);
		query.resourceSpec.propertySpecs = new PropertySpec[] { props };
		RequestSpec request = new RequestSpec();
		request.querySpec = new QuerySpec[] { query };
		Response response = adapter.getData(request);
		for (ResultSet rs : response.resultSet) {
			printItems(rs);
		}
	}

	private void property(String hostSystem) throws IllegalAccessException {
		PropertyProviderAdapter adapter = registry.getPropertyAdapter("HostSystem");
		if (adapter == null) {
			out.println("no property adapter for HostSystem");
			return;
		}
		PropertySpec props = new PropertySpec();
		props.propertyNames = new String[] { "smc:cimPropertyAdaptor" };
		PropertyRequestSpec request = new PropertyRequestSpec();
		request.objects = new Object[] { references.getReference("HostSystem", hostSystem, null) };
		request.properties = new PropertySpec[] { props };
		printItems(adapter.getProperties(request));
	}

	private void printItems(ResultSet rs) throws IllegalAccessException {
		if (rs.error != null) {
			out.println("error: " + rs.error);
		}
		int count = rs.items == null ? 0 : rs.items.length;
		out.println(count + " item(s)");
		for (int i = 0; i < count; i++) {
			ResultItem item = rs.items[i];
			out.println(references.getUid(item.resourceObject));
			for (PropertyValue pv : item.properties) {
				if (pv.value instanceof String) {
					out.println("  " + pv.propertyName + "=" + pv.value);
				} else {
					out.println("  " + pv.propertyName + ":");
					print(pv.value, "    ");
				}
			}
		}
	}

	/** A bean of the bundle, as the host holds it. */
	public Object bean(String id) {
		return bundle.getBean(id);
	}

	/** Closes the bundle's context (its destroy methods run), then the host's. */
	@Override
	public void close() {
		bundle.close();
		host.close();
	}
}
