package ms.gui.di.swing.data;

/**
 * Empty data class for the preferences window.
 *
 */
public class DIPreferencesWindowData extends DIData {

	/**
	 * Empty default constructor
	 */
	public DIPreferencesWindowData() {
		
	}
}
