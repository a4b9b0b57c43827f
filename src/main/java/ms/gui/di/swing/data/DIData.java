package ms.gui.di.swing.data;

/**
 * Skeleton for a data class of a DialogInjector component
 *
 */
public abstract class DIData {

	/**
	 * Empty default constructor
	 */
	public DIData() {
		
	}

}
