/*
 * Base for application windows backed by a JFrame, where changing the title updates that frame and
 * then fires a rename event.
 */
package ms.gui.framework.application.swing;

import javax.swing.JFrame;

import ms.gui.framework.application.ApplicationWindow;

public abstract class ApplicationFrame extends SwingAbstractControlableWindow
		implements ApplicationWindow {

	@Override
	public abstract JFrame getWindow();

	@Override
	public void setTitle(String title) {
		getWindow().setTitle(title);
		throwRenameEvent();
	}
}
