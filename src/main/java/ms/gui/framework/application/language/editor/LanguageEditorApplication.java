/*
 * Runs the standalone language editor. main first initialises the DIUtility Swing toolkit, which
 * the window then uses to build its toolbar and buttons, and then opens one editor window from the
 * lazily created shared instance. That instance has quit handling, version 0.9.0, and properties
 * that also hold the last working directory.
 */
package ms.gui.framework.application.language.editor;

import java.io.IOException;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.Application;
import ms.gui.framework.application.Version;
import ms.gui.framework.application.properties.PropertiesManager;

public class LanguageEditorApplication extends Application {
	public static String LAST_DIRECTORY = "last directory";

	private static LanguageEditorApplication app;

	/**
	 * If construction throws IOException, the trace is printed and null is returned; the next call
	 * tries again.
	 */
	public static LanguageEditorApplication getInstance() {
		if (app == null) {
			try {
				app = new LanguageEditorApplication();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return app;
	}

	public LanguageEditorApplication() throws IOException {
		super(new LanguageEditorApplicationBehavior(), new Version(new int[] { 0, 9, 0 }));
		setPropertiesManager(new PropertiesManager("langEdit/", "Language Editor"));
		getProperties().put(PropertiesManager.VERSION_KEY, getVersion().toString());
	}

	public void start() {
		LanguageEditorWindow w = new LanguageEditorWindow();
		w.open();
	}

	public String getName() {
		return "Language Editor";
	}

	/**
	 * Entry point of the language editor
	 */
	public static void main(String[] args) {
		DIUtility.init("Language Editor");
		LanguageEditorApplication.getInstance().start();
	}

}
