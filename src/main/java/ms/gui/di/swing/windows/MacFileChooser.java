package ms.gui.di.swing.windows;

import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.util.Arrays;

import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.windows.filechooser.ExtensionsAWTFilenameFilter;

/**
 * This class implements the {@link DIFileChooser} in an Apple-like way using the AWT FileDialog.
 * Calls to setBounds or setSize to set a desired initial size have no effect on the dialog.
 */
public class MacFileChooser extends DIFileChooser
{
	
	/**
	 * Creates an instance of MacFileChooser.
	 * @param data the data object for the file chooser's parameters
	 */
	public MacFileChooser(DIFileChooserData data)
	{
		super(data);
	}

	public File openChooser()
	{
		FileDialog d = null;
		// Any parent that is not a Frame is cast to Dialog; other Window types throw
		// ClassCastException.
		if(this.data.getParentWindow() instanceof Frame)
			d = new FileDialog((Frame)this.data.getParentWindow());
		else
			d = new FileDialog((Dialog)this.data.getParentWindow());
		//Let the dialog choose directories instead of files, reset after the dialog has been closed
		if(this.data.useDirectorires())
		{
				// A process-wide property, read by the Mac AWT when the dialog is shown, so it
				// must be set before setVisible().
				System.setProperty("apple.awt.fileDialogForDirectories", "true");
		}
		d.setFilenameFilter(new ExtensionsAWTFilenameFilter(this.data.getFileExtensions(), this.data.useDirectorires()));
		//Type OPEN opens a file, all other types save one
		if(this.data.getType() == DIFileChooserData.OPEN)
			d.setMode(FileDialog.LOAD);
		else
			d.setMode(FileDialog.SAVE);
		// pack() before centering, so the size is known.
		d.pack();
		d.setLocationRelativeTo(this.data.getParentWindow());
		// FileDialog is modal, so this returns only after the user picks a file or cancels.
		d.setVisible(true);
		System.setProperty("apple.awt.fileDialogForDirectories", "false");
		// Null means the dialog was cancelled.
		String fileName = d.getFile();
		if(fileName == null)
			return(null);
		//For the save option (SAVE) handle the appending of a supported file extension
		if(this.data.getType() == DIFileChooserData.SAVE && this.data.getFileExtensions() != null && this.data.getFileExtensions().length != 0)
		{
			//First cut off the file extension, then compare it with the extensions of the given extension array list
			//If it is included, go ahead, otherwise append the default extension
			if(fileName.contains("."))
			{
				// Takes the text after the last dot, e.g. "a.b.txt" gives "txt".
				String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
				// The match is case-sensitive. For example, with {"png", "txt"}, "Notes.TXT" becomes
				// "Notes.TXT.png".
				if(!Arrays.asList(this.data.getFileExtensions()).contains(extension))
					fileName = fileName + "." + this.data.getFileExtensions()[0];
			}
			//The file has no extension, so append the first extension in the extension array list as default one
			else
				fileName = fileName + "." + this.data.getFileExtensions()[0];
		}
		File f = new File(d.getDirectory() + fileName);
		// For types other than SAVE, a name that does not exist on disk gives null; a save target is
		// returned even if it does not exist yet.
		if(this.data.getType() != DIFileChooserData.SAVE && !f.exists())
			return(null);
		else
			return(f);
	}
}
