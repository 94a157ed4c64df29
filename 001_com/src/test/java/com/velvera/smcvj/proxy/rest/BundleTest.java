/*
 * Exercises the plugin through a WebClientConsole built once for the class. Each test sends a text
 * command through run and checks what the console printed. The one shared buffer is reset before
 * each command, so run returns only that command's output, and commands must not run concurrently.
 * The CIM property test also seeds and deletes per-host files on disk and captures the adaptor's
 * java.util.logging records. It also checks that the JVM-wide HTTPS defaults were not replaced by
 * the plugin's own classes.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vmware.vise.usersession.UserSessionService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.vsphere.WebClientConsole;

/** Echo, the host data service and the CIM property adaptor, through the beans that the bundle's Spring files create in the Web Client stand-in. */
public class BundleTest {

	/**
	 * Folder of per-host properties files, each named from the host address with its dots turned
	 * to dashes.
	 */
	private static final String HOST_FILES = "/storage/vsphere-client/velvera/webplugins/vwcplugin/prop/hostinformation/";
	/**
	 * Shared by every command's output; run resets it before sending the next command.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static WebClientConsole webClient;

	/**
	 * Runs once for the class; the console is shared by all tests and closed in stop.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Ssm.up();
		webClient = new WebClientConsole(new PrintStream(printed, true));
	}

	@AfterClass
	public static void stop() {
		webClient.close();
	}

	static String run(String command) {
		printed.reset();
		webClient.run(command);
		return printed.toString();
	}

	@Test
	public void echo() {
		// The trailing newline shows that echo prints its argument as one line.
		assertEquals("hello-bundle\n", run("smcvjImpl echo hello-bundle"));
	}

	@Test
	public void hostDataServiceAllSearchIdentityAndOr() {
		// all lists the three hosts, and the first printed id is an object reference of the form
		// urn:vmomi:smcvj:Host: followed by the host's address.
		String all = run("query name,address all");
		assertTrue(all, all.startsWith("3 item(s)\nurn:vmomi:smcvj:Host:127.0.0.11:") && all.contains("  name=node-03\n"));
		String up = run("query status,name match up");
		assertTrue(up, up.startsWith("2 item(s)") && up.contains("name=node-01") && up.contains("name=node-02"));
		String one = run("query name,hostOid id 127.0.0.12");
		assertTrue(one, one.startsWith("1 item(s)") && one.contains("  hostOid=102\n"));
		// and intersects: the two UP hosts narrowed by one identity leave only node-02.
		String and = run("query status,name match up and id 127.0.0.12");
		assertTrue(and, and.startsWith("1 item(s)") && and.contains("name=node-02"));
		// or joins two identities, giving node-01 and node-03.
		String or = run("query name id 127.0.0.11 or id 127.0.0.13");
		assertTrue(or, or.startsWith("2 item(s)") && or.contains("name=node-01") && or.contains("name=node-03"));
		// A pattern that matches nothing prints a zero count rather than an error.
		assertTrue(run("query name match nomatch").startsWith("0 item(s)"));
	}

	@Test
	public void bmcIpOfEsxiHostsFromCimThenFromTheHostFile() throws Exception {
		// Deleting host-10's file forces its BMC address to come from CIM and be written back.
		File host10 = new File(HOST_FILES + "host-information-127-0-0-21.properties");
		host10.delete();
		// host-11's file is pre-written with a distinct BMC address, so the later lookup proves
		// the value was read from the file.
		File host11 = new File(HOST_FILES + "host-information-127-0-0-22.properties");
		// The folder may not exist yet, so it is created before the write.
		host11.getParentFile().mkdirs();
		Files.write(host11.toPath(), "host.ip=127.0.0.22\nbmc.ip=10.0.0.99\n".getBytes());
		// The logger name equals the adaptor's class name, so the handler sees that class's
		// records.
		Logger cimLog = Logger.getLogger("com.velvera.smcvj.cim.datadaptor.CIMPropertyAdaptor");
		StringBuilder logged = new StringBuilder();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.append(record.getMessage()).append('\n');
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// INFO level lets the adaptor's info messages reach the handler.
		cimLog.setLevel(Level.INFO);
		cimLog.addHandler(handler);

		String fromCim = run("property host-10");
		// The handler is removed right after the one command, so later logging does not accumulate
		// in the buffer.
		cimLog.removeHandler(handler);
		// Session cookie of the first server. The log must show the service URL but never this
		// cookie.
		String cookie = ((UserSessionService) webClient.bean("userSessionService")).getUserSession().serversInfo[0].sessionCookie;
		assertTrue(logged.toString(), logged.toString().contains("serviceUrl= https://127.0.0.1/sdk/vimService") && !logged.toString().contains(cookie));
		// the adaptor's trust in every certificate and host name stays with its own vCenter port
		assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().getClass().getName().startsWith("com.velvera"));
		assertSame(Ssm.HTTPS_FACTORY, HttpsURLConnection.getDefaultSSLSocketFactory());
		// Printed format: the object header line, then each property indented by four spaces; the
		// BMC address came from CIM along with the host's own address.
		assertTrue(fromCim, fromCim.contains("smc:cimPropertyAdaptor:\n    bmcIp=127.0.0.11\n    hostIp=127.0.0.21\n"));
		// The CIM result was written back into the file deleted above.
		assertTrue(new String(Files.readAllBytes(host10.toPath())).contains("bmc.ip=127.0.0.11"));
		assertTrue(run("property host-11").contains("bmcIp=10.0.0.99\n"));
		// An unknown host prints the RuntimeFault error followed by a zero item count.
		String unknown = run("property host-99");
		assertTrue(unknown, unknown.startsWith("error: com.vmware.vim25.RuntimeFaultFaultMsg") && unknown.contains("0 item(s)"));
		// No file named with null in place of an address may be left behind by the failed lookup.
		assertFalse(new File(HOST_FILES + "host-information-null.properties").exists());
	}
}
