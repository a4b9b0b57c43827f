/*
 * Checks which colors the scheme class hands out for a given os.version. schemeColor loads the
 * class in a separate class loader so that its static COLOR_SCHEME is initialized under the faked
 * version. It then reads the scheme, calls one getter by reflection and puts the property back
 * afterwards.
 */
package ms.gui.di.swing.windows.mainframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

import util.SystemPropertyRestorer;

public class MacOSColorSchemeTest {

	/** Initializes the scheme class afresh, as a Mac of the given version would, and returns the value of the getter. */
	private static Object schemeColor(String osVersion, String getter) throws Exception {
		String previous = System.getProperty("os.version");
		URL classes = MacOSColorScheme.class.getProtectionDomain().getCodeSource().getLocation();
		// With the platform loader as parent, the class is not found by delegation, so this loader
		// defines and initializes its own copy; closing the loader releases its class path.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
			// Set before Class.forName with initialize true, so the static initializer reads this
			// version.
			System.setProperty("os.version", osVersion);
			Object scheme = Class.forName(MacOSColorScheme.class.getName(), true, loader).getField("COLOR_SCHEME").get(null);
			assertNotNull(scheme);
			return scheme.getClass().getMethod(getter).invoke(scheme);
		} finally {
			SystemPropertyRestorer.restore("os.version", previous);
		}
	}

	@Test
	public void secondToolBarPaintsActiveWindowsWithTheActiveColors() throws Exception {
		assertEquals(SnowLeopardColorConstants.SL_SECOND_TOOLBAR_ACTIVE_GRADIENT_TOP, schemeColor("10.6.8", "getSecondToolBarActiveGradientTopColor"));
		assertEquals(SnowLeopardColorConstants.LION_SECOND_TOOLBAR_INACTIVE_GRADIENT_BOTTOM, schemeColor("10.7.5", "getSecondToolBarInactiveGradientBottomColor"));
	}

	@Test
	public void laterMacVersionsGetAColorScheme() throws Exception {
		assertEquals(SnowLeopardColorConstants.LION_TOOLBAR_ACTIVE_GRADIENT_TOP, schemeColor("10.8.5", "getToolBarActiveGradientTopColor"));
	}
}
