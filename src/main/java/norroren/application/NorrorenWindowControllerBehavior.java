/*
 * Ignores single windows opening or being removed, and asks the application behavior to quit once
 * all windows are gone.
 */
package norroren.application;

import ms.gui.framework.windowcontrol.WindowControllerBehavior;

public class NorrorenWindowControllerBehavior implements WindowControllerBehavior
{	
	@Override
	public void windowRemoved()
	{
		//nothing to do
	}
	
	@Override
	public void windowOpened()
	{
		//nothing to do
	}

	@Override
	public void allWindowsRemoved()
	{
		NorrorenApplication.getInstance().getApplicationBehavior().handleQuit();		
	}
}
