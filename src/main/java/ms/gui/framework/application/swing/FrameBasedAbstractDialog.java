/*
 * Base for dialogs owned by an application frame. The constructor rejects a null parent with
 * IllegalArgumentException, and the private field is set only there, so getParentWindow never
 * returns null. Subclasses supply the JDialog.
 */
package ms.gui.framework.application.swing;

import javax.swing.JDialog;

import ms.gui.framework.application.WindowBasedDialog;

public abstract class FrameBasedAbstractDialog implements WindowBasedDialog {
	private ApplicationFrame parent = null;

	public FrameBasedAbstractDialog(ApplicationFrame parent) {
		if (parent == null)
			throw new IllegalArgumentException(
					"FrameBasedDialog: ApplicationFrame is not allowed to be null!");
		this.parent = parent;
	}

	@Override
	public ApplicationFrame getParentWindow() {
		return parent;
	}

	@Override
	public abstract JDialog getWindow();

}
