/*
 * Chooses the platform toolkit once at startup and serves it as a singleton. init picks MacUtility
 * with the Quaqua look and feel on macOS, and otherwise WindowsUtility with the system look and
 * feel. It then fills the instance's factory fields through the subclass's create methods. Until
 * init runs, getInstance and getOS return null. The subclasses build every window and component
 * from the data objects passed in.
 */
package ms.gui.di.swing;

import ch.randelshofer.quaqua.QuaquaManager;

import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.UIManager;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.di.swing.components.DIButtonRowComponent;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIDialogData;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMainFrameData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIPreferencesWindowData;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.factory.DIImageFactory;
import ms.gui.di.swing.factory.DIKeyStrokeFactory;
import ms.gui.di.swing.factory.DITextComponentModifier;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.di.swing.windows.DIDialog;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.di.swing.windows.DIMainFrame;
import ms.gui.di.swing.windows.DIMessageWindow;
import ms.gui.di.swing.windows.DIPreferencesWindow;
import ms.gui.di.swing.windows.DIWindowModifier;

public abstract class DIUtility {
	
	/**
	 * Set only by init; calling init again replaces both singletons.
	 */
	private static DIUtility systemUtility;
	private static SwingOS system;
	
	/**
	 * Filled once by init from the create template methods, then returned by the getters.
	 */
	private DIButtonFactory buttonFactory;
	private DIImageFactory imageFactory;
	private DIKeyStrokeFactory keyStrokeFactory;
	private DIWindowModifier windowModifier;
	private DITextComponentModifier textCompModifier;
	
	public static void init(String applicationName) {
		// Apple Java system property naming the application in the macOS menu bar; it is set
		// before init picks the platform.
		System.setProperty(
				"com.apple.mrj.application.apple.menu.about.name", applicationName);
		init();
	}
	
	private static void init() {
		OS os = OSUtility.getCurrentOS();
		// OTHER is treated like WINDOWS and gets the Windows implementations.
		if (os.equals(OS.MAC_OS)) {
			systemUtility = new MacUtility();
			system = new MacOS();
			
			//Include Quaqua
			Set<String> excludes = new HashSet<String>();
			// Quaqua is told not to supply its own UI for these component types; the exclusions
			// are set before the look and feel is installed.
			excludes.add("Button");
			excludes.add("MenuBar");
			excludes.add("ToggleButton");
			excludes.add("TextField");
			excludes.add("PasswordField");
			excludes.add("FormattedTextField");
			excludes.add("OptionPane");
			
			QuaquaManager.setExcludedUIs(excludes);
			try {
				// A failure here is swallowed, leaving the previous look and feel active.
				UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
			} catch (Exception e1) {}
		} else {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {}
			systemUtility = new WindowsUtility();
			system = new Windows();
		}
		// Runs after the look and feel is chosen, in either branch.
		system.setSystemProperties();
		
      	// These fields are private to DIUtility but assignable here because init is in the same
      	// class; each subclass supplies the concrete objects.
      	systemUtility.buttonFactory = systemUtility.createButtonFactory();
		systemUtility.imageFactory = systemUtility.createImageFactory();
		systemUtility.windowModifier = systemUtility.createWindowModifier();
		systemUtility.textCompModifier = systemUtility.createTextComponentModifier();
		systemUtility.keyStrokeFactory = systemUtility.createKeyStrokeFactory();
	}
	
	/**
	 * Null until init has run.
	 */
	public static DIUtility getInstance() {
		return systemUtility;
	}
	
	public static SwingOS getOS() {
		return system;
	}

	/**
	 * Called only by init, once per singleton.
	 */
	protected abstract DIButtonFactory	     createButtonFactory();
	protected abstract DIImageFactory		 createImageFactory();
	protected abstract DIWindowModifier		 createWindowModifier();
	protected abstract DITextComponentModifier createTextComponentModifier();
	protected abstract DIKeyStrokeFactory    createKeyStrokeFactory();

	
	public DIButtonFactory getButtonFactory() {
		return buttonFactory;
	}
	public DIImageFactory getImageFactory() {
		return imageFactory;
	}
	public DIWindowModifier getWindowModifier() {
		return windowModifier;
	}
	public DITextComponentModifier getTextComponentModifier() {
		return textCompModifier;
	}
	public DIKeyStrokeFactory getKeyStrokeFactory() {
		return keyStrokeFactory;
	}
	
	
	//------------- create components and windows
	public abstract DIToolBar createToolBar(DIToolBarData data);
	/**
	 * Each call builds a new platform-specific object from the given data; where a parent is
	 * taken, it is forwarded to the window constructor.
	 */
	public abstract DIMainFrame createMainFrame(DIMainFrameData data);
	public abstract DIHeaderComponent createHeaderComponent(DIHeaderComponentData data);
	public abstract DIAdvancedDialog createAdvancedDialog(Window parent, DIAdvancedDialogData data);
	public abstract DIFileChooser createFileChooser(DIFileChooserData data);
	public abstract DIMessageWindow	createMessageWindow(Window parent, DIMessageWindowData data);
	public abstract DIButtonRowComponent createButtonRowComponent(DIButtonRowData data);
	public abstract DIDialog createDialog(Window parent, DIDialogData data);
	public abstract DIToolBarComponent createToolBarComponent(DIToolBarComponentData data);
	public abstract DIPreferencesWindow createPreferencesWindow(DIPreferencesWindowData data);
}
