package ms.gui.di;

/**
 * Tells which operating system the program runs on, read from the system properties.
 */
public class OSUtility {

	/**
	 * Maps the {@code os.name} system property to an {@link OS}: a name starting with "Windows"
	 * gives WINDOWS, one starting with "Mac" gives MAC_OS, anything else (or no name) gives OTHER.
	 */
	public static OS getCurrentOS() {
		String name = System.getProperty("os.name", "").toLowerCase();
		if (name.startsWith("windows")) {
			return OS.WINDOWS;
		}
		if (name.startsWith("mac")) {
			return OS.MAC_OS;
		}
		return OS.OTHER;
	}

	/**
	 * Returns the {@code os.version} system property, or an empty string if it is not set, so the
	 * result is never null.
	 */
	public static String getOSVersion() {
		return System.getProperty("os.version", "");
	}
}
