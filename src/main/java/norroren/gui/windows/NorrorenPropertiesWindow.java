/*
 * Wraps a preferences window created through DIUtility and gives it the application icon, the
 * language data and five panes in a fixed order: appearance, profile, updates, language and
 * advanced. All panes are created and added once, in the constructor, so each instance of this
 * window owns its own pane objects. The shown appearance, language and advanced panes register
 * themselves as properties listeners when they are constructed. open() packs, centers and shows
 * the window, and close() disposes it.
 */
package norroren.gui.windows;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIPreferencesWindowData;
import ms.gui.di.swing.windows.DIPreferencesWindow;
import ms.gui.framework.application.Application;
import ms.gui.framework.application.swing.ApplicationPropertiesWindow;

import norroren.application.NorrorenApplication;
import norroren.gui.windows.propertiespanes.AdvancedPropertiesPane;
import norroren.gui.windows.propertiespanes.AppearancePropertiesPane;
import norroren.gui.windows.propertiespanes.LanguagePropertiesPane;
import norroren.gui.windows.propertiespanes.ProfilePropertiesPane;
import norroren.gui.windows.propertiespanes.UpdatesPropertiesPane;

public class NorrorenPropertiesWindow extends ApplicationPropertiesWindow {

	private DIPreferencesWindow propertiesWindow;

	public NorrorenPropertiesWindow() {
		// The window comes from the shared DIUtility instance with default window data, so its
		// look is decided there and not in this class.
		this.propertiesWindow = DIUtility.getInstance()
				.createPreferencesWindow(new DIPreferencesWindowData());
		propertiesWindow.setIconImage(NorrorenApplication.getInstance().getImageManager()
				.getImage("norroren_big_frame_icon.png").getImage());
		// properties window setting locale
		propertiesWindow.setLanguageData(NorrorenApplication.getInstance().getLanguageData());
		// adding panes
		propertiesWindow.addPreferencesPane(new AppearancePropertiesPane());
		propertiesWindow.addPreferencesPane(new ProfilePropertiesPane());
		propertiesWindow.addPreferencesPane(new UpdatesPropertiesPane());
		propertiesWindow.addPreferencesPane(new LanguagePropertiesPane());
		propertiesWindow.addPreferencesPane(new AdvancedPropertiesPane());
		
		// Behavior
		doControlAction();
	}

	@Override
	public void open() {
		// Packing first gives the window its final size, which the centering call below relies on.
		propertiesWindow.pack();
		// Center frame
		DIUtility.getInstance().getWindowModifier()
				.centerWindow(propertiesWindow);
		// Frame aufmachen
		this.propertiesWindow.setVisible(true);
	}

	@Override
	public void close() {
		this.propertiesWindow.dispose();
		this.propertiesWindow.setVisible(false);
	}

	@Override
	public DIPreferencesWindow getWindow() {
		// Returns the same window on every call, with its pane-specific type rather than a plain
		// Window.
		return propertiesWindow;
	}

	@Override
	public String getDescription() {
		// A fixed English string, unlike the about window, which returns a key.
		return "Preferences";
	}

	@Override
	public Application getApplication() {
		return NorrorenApplication.getInstance();
	}

	@Override
	public void setVersionTitle(String version) {
		// Is not supported
	}
}
