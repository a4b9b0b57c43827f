/*
 * Mac helpers: sheet setup for dialogs, a right-aligned button FlowLayout, and fixed spacing and
 * colour values.
 */
package ms.gui.di.swing.windows;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.UIManager;

public class MacUtils
{
	public static final int MIN_BUTTON_WIDTH = 83;
	public static final int BUTTON_V_GAP = 19;
	public static final int BUTTON_H_GAP = 13;
	
	public static void makeDialogSheet(JDialog dialog)
	{
		dialog.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		// Client properties go on the root pane before the dialog is shown, since open calls this
		// before setVisible.
		dialog.getRootPane().putClientProperty("apple.awt.documentModalSheet", Boolean.TRUE);
		dialog.getRootPane().putClientProperty("Window.alpha", new Float(0.92));
	}
	
	public static FlowLayout createDefaultFlowLayout()
	{
		Insets i = UIManager.getDefaults().getInsets("Button.margin");
		// The gaps subtract the buttons' own margins plus 3; with margins of 2 on each side, hgap
		// is 13-2-2-3=6 and vgap is 19-2-2-3=12.
		return(new FlowLayout(FlowLayout.RIGHT, BUTTON_H_GAP - i.left - i.right - 3, BUTTON_V_GAP - i.bottom - i.top - 3));
	}
	
	public static final Color BORDER = new Color(144, 144, 144);
	public static final Color BACKGROUND = new Color(237, 237, 237);
}
