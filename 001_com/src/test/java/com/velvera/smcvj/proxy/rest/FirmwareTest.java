/*
 * Starts firmware updates through the BMC and BIOS update services and follows each one's status.
 * The runs helper polls until the status is RUNNING, then until it leaves RUNNING, and returns the
 * final value. An update call returns null when it starts a task and a non-null value when the
 * host is unknown. Tests that change settings with Ssm.save put the usual ones back afterwards.
 */
package com.velvera.smcvj.proxy.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvera.smcvj.rest.SampleFileUpload;
import com.velvera.smcvj.rest.data.direct.update.GeneralUpdateStatusInformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

/** Firmware updates and their persisted status; the sample upload. */
public class FirmwareTest {

	/**
	 * Folder of persisted update status files, one per BMC address with dots turned to dashes.
	 */
	private static final String STATUS_FOLDER = "/storage/vsphere-client/velvera/webplugins/vwcplugin/prop/updatestatus/";

	@BeforeClass
	public static void up() throws Exception {
		Ssm.up();
	}

	/**
	 * The return of Ssm.waitFor is not checked, so the assert that follows is what fails when
	 * RUNNING never appears. The second wait then yields the terminal status, such as DONE or
	 * FAILED.
	 */
	private static String runs(Supplier<? extends GeneralUpdateStatusInformation> status) throws Exception {
		Ssm.waitFor(() -> "RUNNING".equals(status.get().status));
		assertEquals("RUNNING", status.get().status);
		Ssm.waitFor(() -> !"RUNNING".equals(status.get().status));
		return status.get().status;
	}

	@Test
	public void bmcFirmwareByOidUnderOAuth2EndsDone() throws Exception {
		// Enables OAuth2 only, so the upload goes through that mode.
		Ssm.save("0", "0", "1", Ssm.PASSWORD, "Plugin-S3cret");
		UpdateBmcFmw bmc = new UpdateBmcFmwImpl();
		// The name passed in includes a folder, but the status and the persisted file keep only
		// the base name bmc-3.21.bin.
		assertNull(bmc.updateBmcFmw(new byte[] { 1, 2, 3, 4 }, "fw/bmc-3.21.bin", "101"));
		assertEquals("DONE", runs(() -> bmc.getUpdateBmcStatusByOid("101")));
		// Looking up by oid 101's BMC address reaches the same status record.
		assertEquals("bmc-3.21.bin", bmc.getUpdateBmcStatusByIp("127.0.0.11").fileName);
		String persisted = new String(Files.readAllBytes(new File(STATUS_FOLDER + "update-status-127-0-0-11.properties").toPath()));
		assertTrue(persisted, persisted.contains("bmc.status=DONE") && persisted.contains("bmc.file.name=bmc-3.21.bin"));
		// Restores Basic plus Digest with the working password and secret.
		Ssm.save("1", "1", "0", Ssm.PASSWORD, "Plugin-S3cret");
	}

	@Test
	public void emptyBiosImageByIpEndsFailed() throws Exception {
		UpdateBiosFmw bios = new UpdateBiosFmwImpl();
		// An empty image by address still starts a task, since the call returns null, but the task
		// ends FAILED; that same status is visible by oid 102.
		assertNull(bios.updateBiosFmwByIp(new byte[0], "bios-empty.bin", "127.0.0.12"));
		assertEquals("FAILED", runs(() -> bios.getUpdateBiosStatusByIp("127.0.0.12")));
		assertEquals("FAILED", bios.getUpdateBiosStatusByOid("102").status);
	}

	@Test
	public void uploadRefusedBySsmEndsFailed() throws Exception {
		// A wrong password makes the upload fail only inside the task: the call still returns
		// null, then the status ends FAILED.
		Ssm.save("1", "1", "0", "wrong", "Plugin-S3cret");
		UpdateBmcFmw bmc = new UpdateBmcFmwImpl();
		try {
			assertNull(bmc.updateBmcFmw(new byte[] { 5 }, "refused.bin", "103"));
			assertEquals("FAILED", runs(() -> bmc.getUpdateBmcStatusByOid("103")));
		} finally {
			// Restores the working settings even when an assert above fails.
			Ssm.save("1", "1", "0", Ssm.PASSWORD, "Plugin-S3cret");
		}
	}

	@Test
	public void blankOrUnknownHost() {
		// A blank or unknown oid gives a null status.
		assertNull(new UpdateBmcFmwImpl().getUpdateBmcStatusByOid(" "));
		assertNull(new UpdateBiosFmwImpl().getUpdateBiosStatusByOid("999"));
		// For an unknown oid the refusal is returned at once instead of a task starting.
		assertNotNull(new UpdateBmcFmwImpl().updateBmcFmw(new byte[] { 1 }, "x.bin", "999"));
	}

	@Test
	public void sampleUploadStartsATask() throws Exception {
		File file = File.createTempFile("sample-fw", ".bin");
		Files.write(file.toPath(), new byte[] { 9, 8, 7 });
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// SampleFileUpload prints to System.out, so output is captured here and the original
		// stream restored in finally.
		System.setOut(new PrintStream(printed, true));
		try {
			SampleFileUpload.main(new String[] { file.getPath(), "103" });
		} finally {
			System.setOut(out);
			// The temporary firmware file is removed whether or not the upload succeeds.
			file.delete();
		}
		// A started upload answers with code 202 and a task id.
		assertTrue(printed.toString(), printed.toString().contains("Response : {\"code\":202") && printed.toString().contains("\"taskID\""));
	}
}
