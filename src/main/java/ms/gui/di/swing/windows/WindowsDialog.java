/*
 * Thin dialog subclass that passes the parent window and data straight to DIDialog and overrides
 * getDefaultInsets to return 3 pixels on every side.
 */
package ms.gui.di.swing.windows;

import java.awt.Insets;
import java.awt.Window;

import ms.gui.di.swing.data.DIDialogData;

/*
 * -- Java-include --
 * include java.awt.Insets
 * include java.awt.Window
 */

/**
 * The title says it all ...
 * 
 */
public class WindowsDialog extends DIDialog {

	private static final long serialVersionUID = 6060125057664328351L;

	public WindowsDialog(Window parent, DIDialogData data) {
		super(parent, data);
	}

	@Override
	public void makeAlert() {
	}

	@Override
	public Insets getDefaultInsets() {
		// Each call builds a new Insets, so a caller may change it without affecting later calls.
		return new Insets(3, 3, 3, 3);
	}
}
