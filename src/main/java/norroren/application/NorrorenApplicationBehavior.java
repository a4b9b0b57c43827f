package norroren.application;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import ms.gui.framework.application.ApplicationBehavior;
import ms.gui.framework.application.MultiWindow;

import util.RestarterUtility;

/**
 * The behavior of the application defined by the implementation of Norroren.
 * 
 */
public class NorrorenApplicationBehavior implements ApplicationBehavior
{
	@Override
	public void handleAbout()
	{
		NorrorenApplication.getInstance().showAboutWindow();
	}

	@Override
	public void handlePreferences()
	{
		NorrorenApplication.getInstance().showPropertiesWindow();
	}

	@Override
	public void handleQuit()
	{
		NorrorenApplication app = NorrorenApplication.getInstance();
		// Open windows close as Close Window does them (save on exit, last opened file, window
		// size); the list is copied because a closed window leaves the controller.
		Vector<MultiWindow> windows = new Vector<MultiWindow>();
		for (Iterator<MultiWindow> i = app.getWindowController().getControlledWindows(); i.hasNext();)
			windows.add(i.next());
		for (MultiWindow window : windows)
			window.close();
		try
    {
      // A failed save is only printed. The application exits regardless, so unsaved properties are
      // lost.
      app.getPropertiesManager().saveProperties(app.getProperties());
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
		System.exit(0);
	}
	
  @Override
  public void handleRelaunch()
  {
    NorrorenApplication app = NorrorenApplication.getInstance();
    try
    {
      app.getPropertiesManager().saveProperties(app.getProperties());
    }
    catch (IOException e)
    {
      e.printStackTrace();
      // The relaunched program would read the old properties, so this one keeps running.
      JOptionPane.showMessageDialog(null, e.getLocalizedMessage(), app.getName(), JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Properties are saved before the restart is requested, and this process exits after it.
    RestarterUtility.restart();
    System.exit(0);
  }
}
