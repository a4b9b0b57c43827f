/*
 * Checks that the updates pane writes its checkbox back into the shared application properties on
 * OK in two cases: after another pane has written an unrelated key, and after the properties
 * changed while the pane was open. The properties are global to the application, so the auto-check
 * flag is put back to true in the finally block whatever the outcome.
 */
package norroren.gui.windows.propertiespanes;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;

public class UpdatesPropertiesPaneTest {

	@Test
	public void paneFollowsAPropertiesChangeBeforeOk() {
		// Initialise only when needed, since another test in the same JVM may already have done
		// it; NorrorenApplication.getInstance below relies on it.
		if (DIUtility.getInstance() == null) {
			DIUtility.init("Norroren"); // as NorrorenApplication.main
		}
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		properties.setProperty("check for updates automatically", true);
		UpdatesPropertiesPane pane = new UpdatesPropertiesPane();
		pane.resetPaneFromPreferences();
		try {
			// an untick survives the other panes' writes on OK
			((JCheckBox) pane.getComponent(1)).setSelected(false);
			// Writing an unrelated key between the untick and the update acts as another pane
			// saving first.
			properties.setProperty("show developer menu", false);
			pane.updatePreferencesFromPane();
			assertFalse(properties.getProperty("check for updates automatically", Boolean.class));

			// a profile reset changes the properties while the window is open; OK then writes the pane
			properties.setProperty("check for updates automatically", true);
			pane = new UpdatesPropertiesPane();
			pane.resetPaneFromPreferences();
			// The pane read true above; this later change must reach the pane, so that the update
			// writes false and not the true it was loaded with.
			properties.setProperty("check for updates automatically", false);
			pane.updatePreferencesFromPane();
			assertFalse(properties.getProperty("check for updates automatically", Boolean.class));
		} finally {
			properties.setProperty("check for updates automatically", true);
		}
	}
}
