package ms.gui.di.swing.data;

/**
 * Interface for a class that uses objects of {@link DIData}.
 *
 */
public interface DataContainer {

	/**
	 * @return the layout data
	 */
	public DIData getData();
}
