package ms.gui.framework.application;

/**
 * A dialog that is linked to a {@link ApplicationWindow}.
 *
 */
public interface WindowBasedDialog extends Window {
	/**
	 * Returns the parent window.
	 * 
	 * @return
	 * 		Parent window; null if no window was set before.
	 */
	public ApplicationWindow getParentWindow();
}
