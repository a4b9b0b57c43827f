/*
 * Mac message window; the base class builds the header, icon and buttons, and open calls makeAlert
 * to make a sheet unless the parent is a DIMainFrame.
 */
package ms.gui.di.swing.windows;

import java.awt.Insets;
import java.awt.Window;

import ms.gui.di.swing.data.DIMessageWindowData;

public class MacMessageWindow extends DIMessageWindow
{
	private static final long serialVersionUID = 4203556178356330551L;

	public MacMessageWindow(Window parent, DIMessageWindowData data)
	{
		super(parent, data);
	}
	
	public void makeAlert()
	{
		MacUtils.makeDialogSheet(this);
	}
	
	public Insets getDefaultInsets()
	{
		return(new Insets(0, 0, 0, 0));
	}
}
