package ms.gui.di.swing.windows;

import java.awt.Insets;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import ms.gui.di.swing.data.DIDialogData;
import ms.gui.di.swing.data.DataContainer;

/**
 * A DIDialog is the base class for all dialogs, it has a {@link DIDialogData} object for input and organization
 * of the parameters.
 * Although DIDialog equipped with a {@link #getDefaultInsets()} method, those constraints can
 * be modified by the user calling {@link #setSize(java.awt.Dimension)} in the constructor of the specific child class.
 */
public abstract class DIDialog extends JDialog implements DataContainer
{
	private static final long serialVersionUID = -1486676287460672142L;
	
	/** The data object handling the dialog's parameters **/
	protected DIDialogData data;

	/** 
	 * This function builds some eye candy for the dialog, for example a sheet
	 * which beams out of the parent window. 
	 */
	public abstract void makeAlert();
	
	/**
	 * This method builds a title whose text changes while the user writes inside the given JTextComponent.
	 * If the JTextComponent is major to the user's action, a changing title indicates it and at the same time the
	 * text line occupies less space than e.g. a big Header Component above the text field.
	 * @param pre the text which shall appear before the text of the input text field, it shall give an advice to the user
	 * without indicating the text in the JTextComponent (e.g. something like "Write your text here: ")
	 * @param input the JTextComponent which shall be observed for input
	 */
	public void enableTitleChanging(final String pre, final JTextComponent input)
	{
		// Sets the title once for the text already present; the listener only reacts to later
		// edits. For example, pre "Name:" and text "abc" give "Name: abc".
		this.setTitle(pre + " " + input.getText());
		// All three callbacks rebuild the whole title from the current text instead of using the
		// event's offsets, so inserts, removals and attribute changes all give the same result.
		input.getDocument().addDocumentListener(new DocumentListener()
				{
					public void insertUpdate(DocumentEvent e)
					{
						DIDialog.this.setTitle(pre + " " + input.getText());
					}
					public void removeUpdate(DocumentEvent e)
					{
						DIDialog.this.setTitle(pre + " " + input.getText());
					}
					public void changedUpdate(DocumentEvent e)
					{
						DIDialog.this.setTitle(pre + " " + input.getText());
					}
				}
		);
	}
	
	/**
	 * Returns the regularly used insets for the special dialog type.
	 * @return the insets
	 */
	public abstract Insets getDefaultInsets();
	
	/** {@inheritDoc} */
	public DIDialogData getData()
	{
		return(this.data);
	}
	
	/**
	 * Creates an instance of DIDialog.
	 * @param parent the parent window of the dialog
	 * @param data the data object which organizes the parameters
	 */
	public DIDialog(Window parent, DIDialogData data)
	{
		// JDialog(Window) creates a modeless dialog; modality comes from makeAlert() or from the
		// caller.
		super(parent);
		// Stored as given; null is not rejected here.
		this.data = data;
	}
}
