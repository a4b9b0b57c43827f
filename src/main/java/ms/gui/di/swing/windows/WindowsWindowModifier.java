/*
 * Window helper that centres a window on the default screen and gives Swing containers a default
 * empty border of 6 pixels top and bottom and 5 pixels left and right.
 */
package ms.gui.di.swing.windows;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/*
 * -- Java-include --
 * include java.awt.Container
 * include java.awt.Dimension
 * include java.awt.Toolkit
 * include java.awt.Window
 * include javax.swing.BorderFactory
 * include javax.swing.JComponent
 */

public class WindowsWindowModifier extends DIWindowModifier {

	@Override
	public void centerWindow(Window window) {
		Dimension screenResolution = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = window.getSize();
		// Example: on a 1920x1080 screen, an 800x600 window is placed at (560, 240). The window
		// should be sized first; at 0x0 its corner lands at the screen centre.
		window.setLocation((screenResolution.width - windowSize.width) / 2, (screenResolution.height - windowSize.height) / 2);
	}
	@Override
	protected void setDefaultBorder(Container container) {
		// Containers that are not JComponents, such as top-level windows, are left unchanged.
		if(container instanceof JComponent) ((JComponent)container).setBorder(BorderFactory.createEmptyBorder(6, 5, 6, 5));
	}
}
