package ms.gui.di.swing.data;

/**
 * Dummy class for frames
 *
 */
public class DIFrameData extends DIData {

	/**
	 * Empty default constructor
	 */
	public DIFrameData() {
		
	}
}
