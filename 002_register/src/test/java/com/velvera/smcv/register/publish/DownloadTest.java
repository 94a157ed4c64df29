package com.velvera.smcv.register.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velvera.smcv.register.bean.plugin.CIMPlugin;
import com.velvera.smcv.register.bean.plugin.Plugin;
import com.velvera.smcv.register.bean.plugin.SMCVPlugin;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The download server that vCenter fetches the plug-in packages from. */
public class DownloadTest {

	private static HttpURLConnection get(String path) throws Exception {
		for (int i = 0; i < 100; i++) {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/smc" + path).openConnection();
				c.getResponseCode();
				return c;
			} catch (IOException notYetUp) {
				Thread.sleep(100);
			}
		}
		throw new AssertionError("the download server did not start");
	}

	@Test
	public void servesTheZipFoundAtTheRootAnd404WithoutIt() throws Exception {
		File zip = new File(File.listRoots()[0], new SMCVPlugin().getFileName());
		File cim = new File(File.listRoots()[0], new CIMPlugin().getFileName());
		File cimAside = new File(cim.getPath() + ".aside");
		boolean ownZip = !zip.exists();
		byte[] content = ownZip ? "PK test package".getBytes() : Files.readAllBytes(zip.toPath());
		if (ownZip) {
			Files.write(zip.toPath(), content);
		}
		if (cim.exists()) {
			Files.move(cim.toPath(), cimAside.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		List<Plugin> plugins = Arrays.asList(new SMCVPlugin(), new CIMPlugin());
		Thread server = new Thread(() -> TomcatManager.getInstance().start(plugins));
		server.start();
		try {
			HttpURLConnection smcv = get("/smcvdownload");
			assertEquals(200, smcv.getResponseCode());
			assertEquals("attachment; filename=\"SMC_vCenter_Plugin_v1.0.0_build20151125.zip\"", smcv.getHeaderField("Content-Disposition"));
			assertArrayEquals(content, smcv.getInputStream().readAllBytes());
			assertEquals(404, get("/cimdownload").getResponseCode());
			assertEquals("http://10.77.0.1:8080/smc/cimdownload", TomcatManager.getInstance().getUrl("10.77.0.1", new CIMPlugin()));
		} finally {
			TomcatManager.getInstance().stop();
			server.join(10000);
			if (ownZip) {
				zip.delete();
			}
			if (cimAside.exists()) {
				Files.move(cimAside.toPath(), cim.toPath());
			}
		}
	}
}
