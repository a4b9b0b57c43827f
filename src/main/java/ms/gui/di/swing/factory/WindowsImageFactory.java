/*
 * Windows image source that loads bundled PNGs from /images/windows/ for the arrows, add, remove,
 * edit, update and printer icons. It returns null for the preferences, user, appearance and
 * international icons, so callers must handle null. File-type icons are FileSystemView's system
 * icon for an empty temporary file carrying the given extension.
 */
package ms.gui.di.swing.factory;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

public class WindowsImageFactory extends DIImageFactory {

	private ImageIcon loadIcon(String name) {
		// For example, "add" resolves to /images/windows/add.png through getInternalIcon, which
		// requires that resource to exist.
		return getInternalIcon("windows/" + name + ".png");
	}

	@Override
	public ImageIcon getArrowUp() {
		return loadIcon("arrow_up");
	}

	@Override
	public ImageIcon getArrowDown() {
		return loadIcon("arrow_down");
	}

	@Override
	public ImageIcon getArrowLeft() {
		return loadIcon("arrow_left");
	}

	@Override
	public ImageIcon getArrowRight() {
		return loadIcon("arrow_right");
	}

	@Override
	public ImageIcon getAddIcon() {
		return loadIcon("add");
	}

	@Override
	public ImageIcon getRemoveIcon() {
		return loadIcon("remove");
	}

	@Override
	public ImageIcon getEditIcon() {
		return loadIcon("edit");
	}

	@Override
	public ImageIcon getPreferencesIcon() {
		return null;
	}

	@Override
	public ImageIcon getUpdateIcon() {
		return loadIcon("update");
	}

	@Override
	public ImageIcon getUserIcon() {
		return null;
	}

	@Override
	public ImageIcon getAppearanceIcon() {
		return null;
	}

	@Override
	public ImageIcon getInternationalIcon() {
		return null;
	}

	@Override
	public ImageIcon getPrinterIcon() {
		return loadIcon("printer");
	}

	/**
	 * Uses the same empty temp file approach so the system reports the icon for the extension.
	 * Returns null on IOException.
	 */
	@Override
	public Icon getIconForFile(String extension) {
		try {
			// For example, "txt" creates a temporary file named with the "icon" prefix and a .txt
			// suffix; the prefix meets createTempFile's minimum of three characters.
			File file = File.createTempFile("icon", "."+extension);
			Icon icon = FileSystemView.getFileSystemView().getSystemIcon(file);
			file.delete();
			return icon;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
