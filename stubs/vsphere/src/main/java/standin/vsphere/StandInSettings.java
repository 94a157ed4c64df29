/* Stand-in settings of the vSphere side: the bundled standin.properties or the file that -Dstandin.properties names. */
package standin.vsphere;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class StandInSettings {
	private static Properties props;

	private StandInSettings() {
	}

	private static synchronized Properties all() {
		if (props == null) {
			Properties p = new Properties();
			String path = System.getProperty("standin.properties");
			try (InputStream in = path != null ? new FileInputStream(path)
					: StandInSettings.class.getResourceAsStream("/standin.properties")) {
				p.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read the stand-in settings " + path, e);
			}
			props = p;
		}
		return props;
	}

	/** A system property of the same key wins over the file. */
	public static String get(String key) {
		return System.getProperty(key, all().getProperty(key));
	}

	public static String vcenterUrl() {
		return "https://" + get("vcenter.address") + "/sdk/vimService";
	}

	/** The name of the ESXi host with this managed object id, or null. */
	public static String hostName(String hostId) {
		return hostId == null || !("," + get("esxi.hosts") + ",").contains("," + hostId + ",") ? null
				: get("esxi." + hostId + ".name");
	}

	/** The managed object id of the ESXi host with this name, or null. */
	public static String hostId(String name) {
		for (String id : get("esxi.hosts").split(",")) {
			if (id.trim().length() > 0 && get("esxi." + id.trim() + ".name").equals(name)) {
				return id.trim();
			}
		}
		return null;
	}

	public static boolean has(String keyPrefix) {
		for (String key : all().stringPropertyNames()) {
			if (key.startsWith(keyPrefix)) {
				return true;
			}
		}
		return false;
	}
}
