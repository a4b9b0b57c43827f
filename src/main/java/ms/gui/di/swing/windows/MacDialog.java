/*
 * Plain Mac dialog with no layout of its own: makeAlert shows it as a document-modal sheet, and
 * its default insets are zero.
 */
package ms.gui.di.swing.windows;

import java.awt.Insets;
import java.awt.Window;

import ms.gui.di.swing.data.DIDialogData;

public class MacDialog extends DIDialog
{
	private static final long serialVersionUID = 1297479579319987004L;
	
	public MacDialog(Window parent, DIDialogData data) 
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
