package ms.gui.di.swing.windows;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Platform-specific placement and borders for windows and dialogs.
 */
public abstract class DIWindowModifier
{
	/**
	 * Centers a Window or Dialog to the desktop center (e.g. for Dialogs without parent).
	 */
	public abstract void centerWindow(Window w);
	
	/**
	 * This method sets the default empty border for the given container,
	 * the method can be used before dialogs show up.
	 * @param srcContainer the container to create and set the default empty border for
	 */
	protected abstract void setDefaultBorder(Container srcContainer);
	
	/**
	 * Convenience method which calls {@link #setDefaultBorder(Container)} on the frame's content pane.
	 * @param frame the frame whose content pane gets the border
	 */
	public void setDefaultBorder(JFrame frame)
	{
		// A JFrame argument resolves to this overload, and any other Container argument resolves
		// to the protected one.
		this.setDefaultBorder(frame.getContentPane());
	}
	
	/**
	 * Convenience method which calls {@link #setDefaultBorder(Container)} on the dialog's content pane.
	 * @param dialog the dialog whose content pane gets the border
	 */
	public void setDefaultBorder(JDialog dialog)
	{
		this.setDefaultBorder(dialog.getContentPane());
	}
}
