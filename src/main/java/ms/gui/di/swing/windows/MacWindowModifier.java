package ms.gui.di.swing.windows;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class MacWindowModifier extends DIWindowModifier {

	/**
	 * Centers the window horizontally in the usable screen area (without menu bar and dock) and
	 * places it a third of the free height from the top, as Mac windows usually open above the
	 * middle. Example: a usable area of 1440x878 at y 22 and an 800x600 window give (320, 114).
	 */
	@Override
	public void centerWindow(Window window) {
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		Dimension windowSize = window.getSize();
		window.setLocation(screen.x + (screen.width - windowSize.width) / 2, screen.y + (screen.height - windowSize.height) / 3);
	}

	/**
	 * Gives the content the wider Mac window margins. Containers that are not a JComponent are
	 * left unchanged.
	 */
	@Override
	protected void setDefaultBorder(Container container) {
		if(container instanceof JComponent) ((JComponent)container).setBorder(BorderFactory.createEmptyBorder(14, 20, 20, 20));
	}
}
