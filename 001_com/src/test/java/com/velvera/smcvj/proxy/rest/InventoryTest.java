/*
 * Calls each inventory remoting service for one host and checks fragments of the text it returns,
 * where items are numbered as ' (n) ' and fields printed as '[Field] --> value'. Most services
 * take a host oid; the computer-system and OS services are given an address here. An unknown oid
 * gives a record with null fields from a single-record service and an empty string from a list
 * service.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Hardware inventory of one host, by oid and by address. */
public class InventoryTest {

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	/**
	 * Each fragment is checked on its own, and the failure message carries both the fragment and
	 * the full text.
	 */
	private static void has(String text, String... parts) {
		for (String part : parts) {
			assertTrue(part + " in " + text, text.contains(part));
		}
	}

	@Test
	public void inventoryOfOneHost() {
		has(new GetBIOSImpl().getBIOS("101"), "[Version] --> 2.01", "[SMBIOSMajorVersion] --> 3", "[SMBIOSMinorVersion] --> 0");
		has(new GetBaseboardsImpl().getBaseboards("101"), "[Product] --> X10DRU-i+", "[AssetTag] --> RACK-A1");
		has(new GetComputerSystemsImpl().getComputerSystems("127.0.0.12"), "[Name] --> node-02", "[NumOfProcessors] --> 2",
				"[TotalMemory] --> 32 GB");
		// ' (1) ' and ' (3) ' show the list runs to at least three disks; sizes print in GB.
		has(new GetDiskDrivesImpl().getDiskDrives("101"), " (1) ", " (3) ", "[Name] --> /dev/sdc", "[Size] --> 1440 GB");
		has(new GetIPMIImpl().getIPMI("101"), "[IPAddress] --> 127.0.0.11", "[FWRevision] --> 3.21");
		has(new GetMemoryImpl().getMemory("101"), " (4) ", "[DeviceLocator] --> P1-DIMMD1", "[Capacity] --> 16 GB");
		has(new GetNetworksImpl().getNetworks("101"), " (2) ", "[MACAddress2] --> 0c:c4:7a:21:02:02");
		has(new GetOSImpl().getOS("127.0.0.13"), "[Caption] --> VMware ESXi", "[CSDVersion] --> Update 3");
		has(new GetProcessorsImpl().getProcessors("101"), " (2) ", "[SocketDesignation] --> CPU2", "[CoreCount] --> 8");
	}

	@Test
	public void unknownHostGivesEmptyRecordsAndLists() {
		// BIOS is a single record, so its field prints null, while the disk and memory lists come
		// back empty.
		has(new GetBIOSImpl().getBIOS("999"), "[Version] --> null");
		assertTrue(new GetDiskDrivesImpl().getDiskDrives("999").isEmpty());
		assertTrue(new GetMemoryImpl().getMemory("999").isEmpty());
	}
}
