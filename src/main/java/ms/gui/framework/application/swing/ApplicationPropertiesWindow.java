/*
 * Base for preferences windows under window control: getWindow narrows to DIPreferencesWindow,
 * setTitle only prints a warning to standard error and leaves the title as it is, and changes to
 * the controlled window list are ignored.
 */
package ms.gui.framework.application.swing;

import ms.gui.di.swing.windows.DIPreferencesWindow;
import ms.gui.framework.application.MultiWindow;
import ms.gui.framework.windowcontrol.WindowControllerEvent;

public abstract class ApplicationPropertiesWindow extends
		SwingAbstractControlableWindow implements MultiWindow {
	
	@Override
	@Deprecated
	public void setTitle(String title) {
		System.err
				.println("Calling ApplicationPropertiesWindow.setTitle(String) has no effect!");
	}
	
	@Override
	public abstract DIPreferencesWindow getWindow();
	
	@Override
	public void controlledWindowListChanged(
			WindowControllerEvent<MultiWindow> e) {
		// Intentionally empty
	}
}
