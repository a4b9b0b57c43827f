package ms.gui.framework.application;

/**
 * Interface of all windows (frames and dialogs) used by the program.
 *
 */
public interface Window {
	/**
	 * Returns the window.
	 * 
	 * @return
	 * 		Window
	 */
	public Object getWindow();
}
