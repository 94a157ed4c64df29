/*
 * Checks the GetHost remoting calls against the three hosts the listings return: text listings,
 * the setting page link, existence checks by BMC address, and one host's system, service and asset
 * summaries. Listing items are numbered as ' (n) ' and each field is printed as '[Field] -->
 * value'. An unknown address gives a record with null fields rather than an error.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvera.smcvj.rest.data.direct.AssetInformation;
import com.velvera.smcvj.rest.data.direct.ServiceInformation;
import com.velvera.smcvj.rest.data.direct.SystemInformation;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/** Hosts and one host's summary. */
public class HostTest {

	/**
	 * One GetHostImpl per test instance.
	 */
	private final GetHost hosts = new GetHostImpl();

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	@Test
	public void listsAllHostsAndOneByAddress() {
		String all = hosts.getHosts("");
		// ' (4) ' being absent caps the listing at exactly three hosts.
		assertTrue(all, all.contains(" (1) ") && all.contains(" (3) ") && !all.contains(" (4) "));
		assertTrue(all, all.contains("[Name] --> node-02") && all.contains("[HostOID] --> 103"));
		String one = hosts.getHost("127.0.0.12");
		assertTrue(one, one.contains("[Name] --> node-02") && one.contains("[HostOID] --> 102"));
		// An unknown address still yields a record whose fields print as null.
		assertTrue(hosts.getHost("127.0.0.99").contains("[Name] --> null"));
	}

	@Test
	public void settingPageUrlKeepsSchemeHostAndPort() {
		// Only the scheme, host and port of the input are kept; the path and the csp query are
		// replaced by the fixed client path and the configuration view's fragment.
		assertEquals("https://10.0.0.5:9443/vsphere-client/#extensionId=com.velvera.smcvu.hostsConfiguration.HostsConfiguration.view",
				hosts.goToSetting("https://10.0.0.5:9443/vsphere-client/?csp"));
	}

	@Test
	public void hostExistsByBmcIpOnceCached() {
		// Existence is answered as the strings 1 or 0, looked up by BMC address.
		assertEquals("1", hosts.checkHostExist("127.0.0.11"));
		assertEquals("1", hosts.checkHostExist("127.0.0.13"));
		assertEquals("0", hosts.checkHostExist("127.0.0.99"));
		// A refresh answers with an empty string.
		assertEquals("", hosts.refreshHostList(""));
	}

	@Test
	public void summaryOfOneHost() throws Exception {
		SystemInformation sys = hosts.getSystemInformation("127.0.0.12");
		assertEquals("102", sys.hostOid);
		assertEquals("node-02", sys.name);
		assertEquals("UP", sys.status);
		assertEquals("2.0", sys.ipmiVersion);
		assertEquals("3", sys.biosVersion);
		// The type joins the host's managing methods with commas.
		assertEquals("Agent Managed,IPMI", sys.type);
		// SSM's UTC time, shown in this machine's zone (the tests run in Asia/Taipei)
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date.from(Instant.parse("2026-12-16T09:05:00Z"))), sys.lastCheck);
		// Each host carries its own BIOS version, so a second host is read apart from the first.
		assertEquals("2", hosts.getSystemInformation("127.0.0.13").biosVersion);

		ServiceInformation svc = hosts.getServiceInformation("127.0.0.12");
		// Services come as 'name,field,value;' records, and status texts as 'name^text@' pairs.
		assertTrue(svc.servicesInformation, svc.servicesInformation.contains("Fan Speed,Status,WARNING;"));
		assertTrue(svc.servicesStatusInformation.contains("Fan Speed^FAN3 1200 RPM below threshold@"));
		// The host oid is left out of the service records.
		assertFalse(svc.servicesInformation.contains("HostOID"));

		// Asset data arrives later than the summary, so it is polled until its status is OK before
		// being read.
		Ssm.waitFor(() -> "OK".equals(hosts.getAssetInformation("127.0.0.12").assetStatus));
		AssetInformation asset = hosts.getAssetInformation("127.0.0.12");
		assertEquals("OK", asset.assetStatus);
		// Asset records are 'Category,[Item],Field,Value' joined by semicolons, starting with the
		// message and then the system name.
		assertTrue(asset.assetInformation, asset.assetInformation.startsWith("Message,Asset information collected by SSM.;System Name,[System],"));
		assertTrue(asset.assetInformation.contains("CPU,[CPU 2],Current Speed,2400 MHz"));
		assertTrue(asset.assetInformation.contains("Memory,[P1-DIMMB1],Serial Number,3A2B2002"));
		assertTrue(asset.assetInformation.contains("Add-on Network Interface,[AOC-STGN-i2S #2],MAC Address 1,0c:c4:7a:22:02:01"));
	}
}
