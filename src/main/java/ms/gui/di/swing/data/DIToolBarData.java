package ms.gui.di.swing.data;

/**
 * Defines the layout of a toolbar.
 *
 */
public class DIToolBarData extends DIData {

	private boolean storeIconsInRAM;
	
	/**
	 * @return the storeIconsInRAM
	 */
	public boolean areIconsStoredInRAM() {
		return storeIconsInRAM;
	}

	/**
	 * Constructor
	 * 
	 * @param storeIconsInRAM if the icons in these tool bars should be kept in RAM or not
	 */
	public DIToolBarData(boolean storeIconsInRAM) {
		// This class only records the flag and holds no icons itself.
		this.storeIconsInRAM = storeIconsInRAM;
	}
}
