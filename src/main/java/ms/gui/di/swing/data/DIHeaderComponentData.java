package ms.gui.di.swing.data;

/**
 * Current version does not need any fields.
 *
 */
public class DIHeaderComponentData extends DIData {

	/**
	 * Empty default constructor
	 */
	public DIHeaderComponentData() {
		
	}

}
