package ms.gui.di.swing.data;

/**
 * Dummy class for dialogs
 *
 */
public class DIDialogData extends DIData {

	/**
	 * Empty default constructor
	 */
	public DIDialogData() {
		
	}
}
