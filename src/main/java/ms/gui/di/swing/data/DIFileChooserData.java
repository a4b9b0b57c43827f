package ms.gui.di.swing.data;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * Defines which types this file chooser will have.
 *
 */
public class DIFileChooserData extends DIData {

	/**
	 * Use pattern for open dialogs
	 */
	public static final int OPEN = 1;
	
	/**
	 * Use pattern for save dialogs
	 */
	public static final int SAVE = 2;
	
	private boolean directory;
	private Window parent;
	private int type;
	private String fileType;
	private String[] fileExtensions;
	
	/**
	 * @return the parent window of the dialog (may either be a Frame or a Dialog)
	 */
	public Window getParentWindow() {
		return parent;
	}
	
	/**
	 * @return the type e.g. open / save dialog
	 */
	public int getType() {
		return type;
	}
	
	/**
	 * @return the type of the described files (e.g. MAF or MZML)
	 */
	public String getFileType() {
		return fileType;
	}
	
	/**
	 * @return the allowed file extensions
	 */
	public String[] getFileExtensions() {
		return fileExtensions;
	}
	
	/**
	 * @return if directories are used
	 */
	public boolean useDirectorires() {
		return directory;
	}
	
	/**
	 * Constructor
	 * 
	 * @param parent the parent window of the file chooser
	 * @param type the dialog type (e.g. save dialog or open dialog)
	 * @param fileType the type of the described files (e.g. MAF or MZML)
	 * @param fileExtensions the allowed file extensions
	 * @param directory if directories are allowed
	 */
	public DIFileChooserData(Window parent, int type, String fileType, String[] fileExtensions, boolean directory) {
		
		// The parent must be a Frame or Dialog, or a subclass of one. Any other Window subclass is
		// rejected, as is null.
		if(parent == null || !(parent instanceof Frame || parent instanceof Dialog)) {
			throw new IllegalArgumentException("DIFileChooserData: parent window is not allowed to be null und must either be a Frame or a Dialog (or subclasses)!");
		}
		
		// Only OPEN (1) or SAVE (2) is accepted. Any other int throws.
		if(type != OPEN && type != SAVE) {
			throw new IllegalArgumentException("DIFileChooserData: type must be OPEN or SAVE!");
		}
		
		this.parent = parent;
		this.type = type;
		// fileType and fileExtensions are not checked and may be null. The array is kept as given,
		// not copied.
		this.fileType = fileType;
		this.fileExtensions = fileExtensions;
		this.directory = directory;
	}
	
}
