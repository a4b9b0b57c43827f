/*
 * Frame-owned dialog that creates a plain JDialog with the parent frame's window as owner, after
 * the superclass has checked that the parent is not null.
 */
package ms.gui.framework.application.swing;

import javax.swing.JDialog;

public class FrameBasedDialog extends FrameBasedAbstractDialog {
	private JDialog dialog;

	public FrameBasedDialog(ApplicationFrame parent) {
		super(parent);
		dialog = new JDialog(parent.getWindow());
	}

	@Override
	public JDialog getWindow() {
		return dialog;
	}

}
