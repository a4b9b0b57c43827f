package ms.gui.framework.application;

import ms.gui.framework.windowcontrol.ControlableWindow;

/**
 * Window used by the framework.
 *
 */
public interface ApplicationWindow extends ControlableWindow {
	/**
	 * Returns a description of the window.
	 * The description should be a identifier of the purpose of the Window.
	 * 
	 * @return
	 * 		Description of the window.
	 */
	public abstract String getDescription();
	
	/**
	 * Returns the application of the window.
	 * 
	 * @return
	 * 		Application of the window; null if the window does not have a application.
	 */
	public abstract Application getApplication();
	
	/**
	 * Sets additional information in the title of the window.
	 * These informations should be the version of the program (or document).
	 * The version title might be appended to the main title of the window
	 * in an implementation specific way.
	 * Setting the version title to null removes the version title of the main title.
	 * 
	 * @param versionTitle
	 * 		Additional information to show off the main title; null to remove the version title.
	 */
	public void setVersionTitle(String versionTitle);
}
