/*
 * Plain stand-in for the macOS-only Quaqua look and feel, written from the callers in this
 * project. It does no native painting.
 */
package ch.randelshofer.quaqua.osx;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

/**
 * File information from the system.
 */
public class OSXFile {

	/**
	 * Returns the system icon for the file, asked for at the given size in pixels.
	 */
	public static Icon getIcon(File file, int size) {
		return FileSystemView.getFileSystemView().getSystemIcon(file, size, size);
	}
}
