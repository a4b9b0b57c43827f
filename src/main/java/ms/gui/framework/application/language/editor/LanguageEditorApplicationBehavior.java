/*
 * Quitting saves the shared application's properties, prints any failure, and then exits the JVM
 * in every case; the about, preferences and relaunch actions do nothing.
 */
package ms.gui.framework.application.language.editor;

import ms.gui.framework.application.ApplicationBehavior;

public class LanguageEditorApplicationBehavior implements ApplicationBehavior {

	public void handleQuit() {
		try {
			LanguageEditorApplication app = LanguageEditorApplication.getInstance();
			app.getPropertiesManager().saveProperties(app.getProperties());
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	public void handleAbout() {
		// NOTHING
	}

	public void handlePreferences() {
		// NOTHING
	}

	public void handleRelaunch() {
		// NOTHING
	}
	
}
