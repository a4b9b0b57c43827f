/*
 * Wraps an existing JDialog for window control. The constructor stores the dialog before attaching
 * the listener through getWindow(). Title changes fire a rename event, and open packs the dialog,
 * centers it on its parent if there is one, and shows it.
 */
package ms.gui.framework.application.swing;

import java.awt.Container;

import javax.swing.JDialog;

public class ControlableDialog extends SwingAbstractControlableWindow {
	protected JDialog dialog;
	
	@Override
	public JDialog getWindow() {
		return dialog;
	}
	
	@Override
	public void setTitle(String title) {
		getWindow().setTitle(title);
		throwRenameEvent();
	}
	
	public ControlableDialog(JDialog dialog) {
		this.dialog = dialog;
		doControlAction();
	}
	
	@Override
	public void open() {
		dialog.pack();
		Container p = dialog.getParent();
		if (p != null)
			dialog.setLocationRelativeTo(p);
		dialog.setVisible(true);
	}
	
	@Override
	public void close() {
		dialog.dispose();
		dialog.setVisible(false);
	}
}
