/*
 * macOS implementation of DIUtility, installed by DIUtility.init when the current OS is MAC_OS.
 * Its five protected methods are called once during init to create the factories and modifiers
 * stored on the singleton. Each public create method returns a new Mac-specific window or
 * component built from the given data, forwarding the parent window where one is taken.
 */
package ms.gui.di.swing;

import java.awt.Window;

import ms.gui.di.swing.components.DIButtonRowComponent;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.components.MacButtonRowComponent;
import ms.gui.di.swing.components.MacHeaderComponent;
import ms.gui.di.swing.components.MacToolBar;
import ms.gui.di.swing.components.MacToolBarComponent;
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
import ms.gui.di.swing.factory.MacButtonFactory;
import ms.gui.di.swing.factory.MacImageFactory;
import ms.gui.di.swing.factory.MacKeyStrokeFactory;
import ms.gui.di.swing.factory.MacTextComponentModifier;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.di.swing.windows.DIDialog;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.di.swing.windows.DIMainFrame;
import ms.gui.di.swing.windows.DIMessageWindow;
import ms.gui.di.swing.windows.DIPreferencesWindow;
import ms.gui.di.swing.windows.DIWindowModifier;
import ms.gui.di.swing.windows.MacAdvancedDialog;
import ms.gui.di.swing.windows.MacDialog;
import ms.gui.di.swing.windows.MacFileChooser;
import ms.gui.di.swing.windows.MacMainFrame;
import ms.gui.di.swing.windows.MacMessageWindow;
import ms.gui.di.swing.windows.MacPreferencesWindow;
import ms.gui.di.swing.windows.MacWindowModifier;

public class MacUtility extends DIUtility {

	// --------------------------------------- factories -------------------------------------------------

	@Override
	protected DIButtonFactory createButtonFactory() {
		// Stored by init and returned from getButtonFactory for the rest of the run.
		return new MacButtonFactory();
	}

	@Override
	protected DIImageFactory createImageFactory() {
		// Created once during init; getImageFactory returns this same object afterward.
		return new MacImageFactory();
	}

	@Override
	protected DIWindowModifier createWindowModifier() {
		// Held by the singleton and exposed through getWindowModifier.
		return new MacWindowModifier();
	}
	
	@Override
	protected DITextComponentModifier createTextComponentModifier() {
		// Becomes the value of getTextComponentModifier after init.
		return new MacTextComponentModifier();
	}

	@Override
	protected DIKeyStrokeFactory createKeyStrokeFactory() {
		// Last factory created by init; getKeyStrokeFactory returns it.
		return new MacKeyStrokeFactory();
	}
	
	
	//------------- create components and windows
	@Override
	public DIToolBar createToolBar(DIToolBarData data) {
		// Nothing is cached: each call builds a fresh toolbar, so two calls never share one.
		return new MacToolBar(data);
	}
	
	@Override
	public DIMainFrame createMainFrame(DIMainFrameData data) {
		// The data object is handed straight to the constructor without checks.
		return new MacMainFrame(data);
	}
	
	@Override
	public DIHeaderComponent createHeaderComponent(DIHeaderComponentData data) {
		// Returns a new header component for every call.
		return new MacHeaderComponent(data);
	}

	@Override
	public DIAdvancedDialog createAdvancedDialog(Window parent,
			DIAdvancedDialogData data) {
		// The parent window goes to the dialog constructor unchanged, together with its data.
		return new MacAdvancedDialog(parent,data);
	}

	@Override
	public DIFileChooser createFileChooser(DIFileChooserData data) {
		// Unlike the dialogs, the file chooser takes no parent window here.
		return new MacFileChooser(data);
	}

	@Override
	public DIMessageWindow createMessageWindow(Window parent,
			DIMessageWindowData data) {
		// Message windows, like dialogs, receive the parent window alongside their data.
		return new MacMessageWindow(parent,data);
	}

	@Override
	public DIButtonRowComponent createButtonRowComponent(DIButtonRowData data) {
		// Creates a new button row from the data each time.
		return new MacButtonRowComponent(data);
	}

	@Override
	public DIDialog createDialog(Window parent, DIDialogData data) {
		// Plain dialog counterpart of createAdvancedDialog, also given a parent.
		return new MacDialog(parent,data);
	}

	@Override
	public DIToolBarComponent createToolBarComponent(DIToolBarComponentData data) {
		// Each call yields a separate toolbar component instance.
		return new MacToolBarComponent(data);
	}

	@Override
	public DIPreferencesWindow createPreferencesWindow(DIPreferencesWindowData data) {
		// Preferences windows are built from data alone, with no parent.
		return new MacPreferencesWindow(data);
	}

}
