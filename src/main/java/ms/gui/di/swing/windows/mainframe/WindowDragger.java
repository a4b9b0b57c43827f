package ms.gui.di.swing.windows.mainframe;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Lets the user move a window by dragging one of its components (e.g. a tool bar) with the left
 * mouse button. The listener is installed on the component by the constructor.
 */
public class WindowDragger extends MouseAdapter {

	private Window window;
	private final Component component;
	/** Mouse position on the screen minus the window location, captured when the button is pressed. */
	private Point offset;

	/**
	 * @param window the window to move; if null, the component's window is looked up on each press
	 * @param component the component that acts as the drag handle
	 */
	public WindowDragger(Window window, Component component) {
		this.window = window;
		this.component = component;
		component.addMouseListener(this);
		component.addMouseMotionListener(this);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		offset = null;
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		if (window == null) {
			window = SwingUtilities.getWindowAncestor(component);
		}
		if (window != null) {
			Point location = window.getLocation();
			offset = new Point(e.getXOnScreen() - location.x, e.getYOnScreen() - location.y);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (offset != null) {
			window.setLocation(e.getXOnScreen() - offset.x, e.getYOnScreen() - offset.y);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		offset = null;
	}
}
