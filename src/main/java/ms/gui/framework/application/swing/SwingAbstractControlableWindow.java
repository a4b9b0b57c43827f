/*
 * Connects an AWT window to the window-control framework. doControlAction attaches a listener that
 * turns window closing into close() and forwards the closed and opened events. Subclasses call
 * doControlAction once getWindow can return their window.
 */
package ms.gui.framework.application.swing;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ms.gui.framework.windowcontrol.AbstractControlableWindow;

public abstract class SwingAbstractControlableWindow extends
		AbstractControlableWindow {

	private class AWTWindowListener extends WindowAdapter {

		@Override
		public void windowClosing(WindowEvent event) {
			SwingAbstractControlableWindow.this.close();

		}

		@Override
		public void windowClosed(WindowEvent event) {
			SwingAbstractControlableWindow.this.throwCloseEvent();

		}

		@Override
		public void windowOpened(WindowEvent event) {
			SwingAbstractControlableWindow.this.throwOpenedEvent();
		}
	}

	@Override
	public void doControlAction() {
		getWindow().addWindowListener(listener);
	}

	@Override
	public void bringToFront() {
		// Switching always-on-top on and then off raises the window without leaving it pinned
		// above others.
		getWindow().setAlwaysOnTop(true);
		getWindow().setFocusableWindowState(true);
		getWindow().setAlwaysOnTop(false);
	}

	@Override
	public abstract Window getWindow();
	/**
	 * Instance initializers of this class run before subclass constructors, so the listener exists
	 * by the time those constructors call doControlAction.
	 */
	private AWTWindowListener listener = new AWTWindowListener();
}
