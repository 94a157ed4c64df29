package com.velvera.smcv.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvera.smcv.register.bean.ErrorMessage;
import com.velvera.smcv.register.bean.RegistrationData;
import com.velvera.smcv.register.bean.plugin.CIMPlugin;
import com.velvera.smcv.register.bean.plugin.SMCVPlugin;
import com.velvera.smcv.register.enume.RegisterOption;
import com.velvera.smcv.register.task.Registration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/** Install and uninstall: the registration task with its processing page, against the vCenter stand-in. */
public class RegistrationTest {

	private static final File EXTENSIONS = new File(System.getProperty("vcenter.extensions.file"));

	@BeforeClass
	public static void clean() {
		EXTENSIONS.delete();
	}

	private static ErrorMessage run(RegisterOption option, String password) throws Exception {
		RegistrationData data = new RegistrationData();
		data.setRegistration(option);
		data.setIp("127.0.0.1");
		data.setUsername("administrator@vsphere.local");
		data.setPassword(password);
		data.setLocalIp("10.77.0.1");
		data.getPluginList().add(new SMCVPlugin());
		data.getPluginList().add(new CIMPlugin());
		RegistrationProcessing page = new RegistrationProcessing(data);
		try {
			return new Registration(page, data).call();
		} finally {
			page.dispose();
		}
	}

	private static Properties extensions() throws Exception {
		Properties props = new Properties();
		if (EXTENSIONS.exists()) {
			try (InputStream in = new FileInputStream(EXTENSIONS)) {
				props.load(in);
			}
		}
		return props;
	}

	@Test
	public void installUpdateAndUninstall() throws Exception {
		assertFalse(run(RegisterOption.NEW, "Vc-Passw0rd").isError());
		Properties ext = extensions();
		assertEquals("1.0.0", ext.getProperty("com.velvera.vwcplugin.version"));
		assertEquals("http://10.77.0.1:8080/smc/smcvdownload", ext.getProperty("com.velvera.vwcplugin.url"));
		assertEquals("http://10.77.0.1:8080/smc/cimdownload", ext.getProperty("com.velvera.cimui.url"));

		ErrorMessage again = run(RegisterOption.NEW, "Vc-Passw0rd");
		assertTrue(again.isError());
		assertEquals("VALIDATION FAILED!", again.getMessage());

		ext.setProperty("com.velvera.vwcplugin.version", "0.9.0");
		ext.setProperty("com.velvera.cimui.version", "0.9.5");
		try (OutputStream out = new FileOutputStream(EXTENSIONS)) {
			ext.store(out, null);
		}
		assertFalse(run(RegisterOption.NEW, "Vc-Passw0rd").isError());
		assertEquals("1.0.0", extensions().getProperty("com.velvera.cimui.version"));

		assertFalse(run(RegisterOption.CANCEL, "Vc-Passw0rd").isError());
		assertNull(extensions().getProperty("com.velvera.vwcplugin.version"));
		assertNull(extensions().getProperty("com.velvera.cimui.version"));
		ErrorMessage gone = run(RegisterOption.CANCEL, "Vc-Passw0rd");
		assertTrue(gone.isError());
		assertEquals("ERROR!", gone.getMessage());
	}

	@Test
	public void wrongPasswordIsTheLoginFault() throws Exception {
		ErrorMessage err = run(RegisterOption.CANCEL, "wrong");
		assertTrue(err.isError());
		assertEquals("Cannot complete login due to an incorrect user name or password.", err.getMessage());
	}
}
