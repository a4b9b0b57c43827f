package ms.gui.di.swing.data;

import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Stores a file and its icons.
 *
 */
public class DIDocumentIconData extends DIData {

	private File file;
	private List<ImageIcon> icon;
	
	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @return the icons
	 */
	public List<ImageIcon> getImageIcons() {
		return icon;
	}

	/**
	 * Constructor
	 * 
	 * @param file the file to which the icons belong
	 * @param icons the icons to use
	 */
	public DIDocumentIconData(File file, List<ImageIcon> icons) {
		// Nothing is checked: file and icons may be null. The list is kept as given, so caller
		// changes show through getImageIcons.
		this.file = file;
		this.icon = icons;
	}
}
