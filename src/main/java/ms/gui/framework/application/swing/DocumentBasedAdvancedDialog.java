/*
 * Dialog tied to a document frame whose window is a DIAdvancedDialog. getWindow returns null until
 * a subclass calls createAdvancedDialog, which builds the dialog with the parent frame's window as
 * owner.
 */
package ms.gui.framework.application.swing;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.windows.DIAdvancedDialog;

public class DocumentBasedAdvancedDialog<E extends DocumentApplicationFrame<?>>
		extends DocumentBasedDialog<E> {
	private DIAdvancedDialog dialog;

	public DocumentBasedAdvancedDialog(E parent) {
		super(parent);
	}

	protected void createAdvancedDialog(DIAdvancedDialogData data) {
		dialog = DIUtility.getInstance().createAdvancedDialog(
				getParentWindow().getWindow(), data);
	}

	@Override
	public DIAdvancedDialog getWindow() {
		return dialog;
	}
}
