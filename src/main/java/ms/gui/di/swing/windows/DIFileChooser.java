package ms.gui.di.swing.windows;

import java.io.File;

import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.data.DataContainer;

/**
 * Base class for the platform-independent dialogs to open/ save files in the DI-System.
 * DIFileChooser contains a similar functionality to JFileChooser, {@link MacFileChooser}
 * uses an implementation based on FileDialog.
 */
public abstract class DIFileChooser implements DataContainer
{
	/** The data object holding the file choser's parameters **/
	protected DIFileChooserData data;

	/**
	 * Opens the dialog at the relative center of the parent window given in the related data object.
	 * @return a File, depending on {@link DIFileChooserData}'s settings, can be null if the file chooser was cancelled
	 */
	public abstract File openChooser();
	
	/**
	 * Creates an instance of DIFileChooser.
	 * @param data the data object handling the file chooser's parameters
	 */
	public DIFileChooser(DIFileChooserData data)
	{
		// Rejected up front, so getData() never returns null and subclasses can dereference data
		// without checks.
		if(data == null)
			throw new IllegalArgumentException("DIFileChooser: data objec is not allowed to be null!");
		this.data = data;
	}
	
	/** {@inheritDoc} **/
	public DIFileChooserData getData()
	{
		return(this.data);
	}
}
