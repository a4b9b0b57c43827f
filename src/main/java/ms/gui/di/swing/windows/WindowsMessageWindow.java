/*
 * Message window that, once the superclass constructor has built it, switches its header to the
 * message-window style and returns a 3-pixel default inset on every side.
 */
package ms.gui.di.swing.windows;

import java.awt.Insets;
import java.awt.Window;

import ms.gui.di.swing.components.WindowsHeaderComponent;
import ms.gui.di.swing.data.DIMessageWindowData;

/*
 * -- Java-include --
 * include java.awt.Insets
 * include java.awt.Window
 */

public class WindowsMessageWindow extends DIMessageWindow {

	private static final long serialVersionUID = -842565224063506106L;

	public WindowsMessageWindow(Window parent, DIMessageWindowData data){
		// The cast that follows requires the inherited headerComponent to be a
		// WindowsHeaderComponent; any other type throws ClassCastException during construction.
		super(parent, data);
		((WindowsHeaderComponent)headerComponent).makeMessageWindowStyle();
	}
	@Override
	public void makeAlert() {
	}
	@Override
	public Insets getDefaultInsets() {
		return new Insets(3, 3, 3, 3);
	}
}
