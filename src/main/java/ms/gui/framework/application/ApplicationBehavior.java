package ms.gui.framework.application;

/**
 * Default application behavior implementation.
 * The implementation should be platform dependent.
 *
 */
public interface ApplicationBehavior extends Behavior {
	/**
	 * This method is called if the application
	 * is to be quit.
	 * After processing this method the application should quit itself.
	 */
	public void handleQuit();
	
	/**
	 * This method is called if the application
	 * presents the about window;
	 * for example via clic the about menu item.
	 * After processing this method the application should show the about window
	 * or do nothing.
	 */
	public void handleAbout();
	
	/**
	 * This method is called if the application
	 * presents the preferences window;
	 * for example via clic the preferences menu item.
	 * After processing this method the application should show the preferences window
	 * or do nothing.
	 */
	public void handlePreferences();
	
	/**
	 * This method is called if the application
	 * icon is clicked while the application is running,
	 * for example if the user clics on the application icon in the dock or the
	 * Windows task bar.
	 * After processing this method the application should show its main window
	 * (if it has one and is not visible) or do nothing (if the main window is already visible).
	 */
	public void handleRelaunch();
}
