package util;

/**
 * Puts a system property back as a test found it.
 */
public class SystemPropertyRestorer {

	/** Sets the property to the value, or clears it when the value is null. */
	public static void restore(String key, String value) {
		if (value == null)
			System.clearProperty(key);
		else
			System.setProperty(key, value);
	}
}
