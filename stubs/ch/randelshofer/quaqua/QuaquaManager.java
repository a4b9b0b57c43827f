/*
 * Plain stand-in for the macOS-only Quaqua look and feel, written from the callers in this
 * project. It does no native painting.
 */
package ch.randelshofer.quaqua;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the settings for the look and feel.
 */
public class QuaquaManager {

	private static Set<String> excludedUIs = Collections.emptySet();

	/**
	 * Stores the names of the UI delegates (e.g. "Button") the look and feel leaves to the
	 * underlying one. A copy of the set is kept; null means none.
	 */
	public static void setExcludedUIs(Set<String> excludes) {
		excludedUIs = excludes == null ? Collections.<String>emptySet() : new HashSet<String>(excludes);
	}
}
