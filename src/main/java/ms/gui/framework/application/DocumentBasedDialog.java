package ms.gui.framework.application;

/**
 * A dialog that is linked to a {@link DocumentWindow}.
 *
 * @param <E>
 * 		Parent window type of the document based dialog.
 */
public interface DocumentBasedDialog<E extends DocumentWindow<?>> extends WindowBasedDialog {
	/**
	 * Returns the parent document window.
	 * 
	 * @return
	 * 		Parent document window; null if no document window was set before.
	 */
	public E getParentWindow();
}
