/*
 * DIUtility implementation installed by DIUtility.init for every OS other than MAC_OS, including
 * OTHER. Five protected methods supply the factories and modifiers that init stores on the
 * singleton. Each public create method returns a new Windows-specific window or component from the
 * given data, forwarding the parent window where the signature has one.
 */
package ms.gui.di.swing;

import java.awt.Window;

import ms.gui.di.swing.components.DIButtonRowComponent;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.components.WindowsButtonRowComponent;
import ms.gui.di.swing.components.WindowsHeaderComponent;
import ms.gui.di.swing.components.WindowsToolBar;
import ms.gui.di.swing.components.WindowsToolBarComponent;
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
import ms.gui.di.swing.factory.WindowsButtonFactory;
import ms.gui.di.swing.factory.WindowsImageFactory;
import ms.gui.di.swing.factory.WindowsKeyStrokeFactory;
import ms.gui.di.swing.factory.WindowsTextComponentModifier;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.di.swing.windows.DIDialog;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.di.swing.windows.DIMainFrame;
import ms.gui.di.swing.windows.DIMessageWindow;
import ms.gui.di.swing.windows.DIPreferencesWindow;
import ms.gui.di.swing.windows.DIWindowModifier;
import ms.gui.di.swing.windows.WindowsAdvancedDialog;
import ms.gui.di.swing.windows.WindowsDialog;
import ms.gui.di.swing.windows.WindowsFileChooser;
import ms.gui.di.swing.windows.WindowsMainFrame;
import ms.gui.di.swing.windows.WindowsMessageWindow;
import ms.gui.di.swing.windows.WindowsPreferencesWindow;
import ms.gui.di.swing.windows.WindowsWindowModifier;

public class WindowsUtility extends DIUtility {

	//------------------------------ Factories ------------------------------------
	
	@Override
	protected DIButtonFactory createButtonFactory() {
		// Called once by init; the result is returned by getButtonFactory afterward.
		return new WindowsButtonFactory();
	}
	
	@Override
	protected DIImageFactory createImageFactory() {
		// Stored as the singleton's image factory.
		return new WindowsImageFactory();
	}

	@Override
	protected DIWindowModifier createWindowModifier() {
		// Exposed afterward through getWindowModifier.
		return new WindowsWindowModifier();
	}
	
	//------------- create components and windows
	@Override
	public DIToolBar createToolBar(DIToolBarData data) {
		// Every call builds a fresh toolbar from the data; nothing is cached.
		return new WindowsToolBar(data);
	}
	
	@Override
	public DIMainFrame createMainFrame(DIMainFrameData data) {
		// The data object goes to the constructor unchanged.
		return new WindowsMainFrame(data);
	}
	
	@Override
	public DIHeaderComponent createHeaderComponent(DIHeaderComponentData data) {
		// A new header component per call.
		return new WindowsHeaderComponent(data);
	}

	@Override
	public DIAdvancedDialog createAdvancedDialog(Window parent,
			DIAdvancedDialogData data) {
		// Both the parent window and the data are forwarded to the advanced dialog.
		return new WindowsAdvancedDialog(parent,data);
	}

	@Override
	public DIFileChooser createFileChooser(DIFileChooserData data) {
		// The file chooser is built from its data only, without a parent window.
		return new WindowsFileChooser(data);
	}

	@Override
	public DIMessageWindow createMessageWindow(Window parent,
			DIMessageWindowData data) {
		// Parent window and data pass straight into the message window.
		return new WindowsMessageWindow(parent,data);
	}

	@Override
	public DIButtonRowComponent createButtonRowComponent(DIButtonRowData data) {
		// Returns a separate button row for each call.
		return new WindowsButtonRowComponent(data);
	}

	@Override
	public DIDialog createDialog(Window parent, DIDialogData data) {
		// Simple dialog variant, also created with its parent.
		return new WindowsDialog(parent,data);
	}

	@Override
	public DIToolBarComponent createToolBarComponent(DIToolBarComponentData data) {
		// Each call gives a new toolbar component.
		return new WindowsToolBarComponent(data);
	}

	@Override
	public DIPreferencesWindow createPreferencesWindow(DIPreferencesWindowData data) {
		// Built from data alone, like the file chooser.
		return new WindowsPreferencesWindow(data);
	}
	
	@Override
	protected DITextComponentModifier createTextComponentModifier() {
		// Called by init after the window modifier; getTextComponentModifier returns this object.
		return new WindowsTextComponentModifier();
	}
	
	@Override
	protected DIKeyStrokeFactory createKeyStrokeFactory() {
		// Created last during init and returned from getKeyStrokeFactory.
		return new WindowsKeyStrokeFactory();
	}
}
