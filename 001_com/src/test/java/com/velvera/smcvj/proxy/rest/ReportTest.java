/*
 * Reads host reports by oid. Asset info comes in three shapes: plain text of alternating name and
 * value lines, semicolon-joined 'Category,[Item],Field,Value' records with no trailing separator,
 * and a cached copy polled until its status is OK. Configuration, log, DMI and utilisation reports
 * come back as text. An unknown oid gives an empty string from the cached asset calls and null
 * from the BMC log.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Background reports through SSM tasks. */
public class ReportTest {

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	@Test
	public void assetInfoAsTextAsRecordsAndFromTheCache() throws Exception {
		GetAssetInfo asset = new GetAssetInfoImpl();
		String text = asset.getAssetInfo("101");
		assertTrue(text, text.startsWith("System Name\nnode-01\nMessage\n") && text.contains("[CPU 2]\nFamily:Xeon"));
		String data = asset.getAssetData("101");
		// The record text has no trailing semicolon, so a split on ';' yields no empty last
		// record.
		assertTrue(data, data.contains(";Memory,[P1-DIMMD1],Locator,P1-DIMMD1;") && !data.endsWith(";"));
		assertTrue(data.contains("Baseboard,[Baseboard],Serial Number,VM15AS000001"));

		// The summary of oid 101's host is requested before polling, and the wait then gives the
		// cached asset data time to reach OK.
		new GetHostImpl().getSystemInformation("127.0.0.11");
		Ssm.waitFor(() -> "OK".equals(asset.getAssetStatus("101")));
		assertEquals("OK", asset.getAssetStatus("101"));
		assertTrue(asset.getAssetInformation("101").contains("CPU,[CPU 1],Total Cores,8"));
		// An unknown oid gives empty strings here, not null.
		assertEquals("", asset.getAssetStatus("999"));
		assertEquals("", asset.getAssetInformation("999"));
	}

	@Test
	public void configurationLogAndUtilisationReports() {
		// Reports are 'name=value' lines; the current BIOS value LEGACY against the factory value
		// DUAL shows the two configurations are read separately.
		assertTrue(new GetBiosCfgImpl().getBiosCfg("102").contains("Boot mode select=LEGACY\n"));
		assertTrue(new GetBmcCfgImpl().getBmcCfg("102").contains("IP Address=127.0.0.12\n"));
		assertTrue(new GetBmcLogImpl().getBmcLog("102").contains("Power Supply,PS2,Presence detected"));
		assertTrue(new GetDmiInfoImpl().getDmiInfo("102").contains("Serial Number=S1028U0002"));
		assertTrue(new GetFactoryBiosCfgImpl().getFactoryBiosCfg("102").contains("Boot mode select=DUAL\n"));
		// The utilisation report begins with the CPU line.
		assertTrue(new GetSysUtilImpl().getSysUtil("102").startsWith("CPU Utilization: 23%\n"));
	}

	@Test
	public void reportOfUnknownHostIsNull() {
		assertNull(new GetBmcLogImpl().getBmcLog("999"));
	}
}
