package ms.gui.di.swing.windows;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ms.gui.di.swing.data.DIFileChooserData;

/*
 * -- Java-include --
 * include java.io.File
 * include java.util.Arrays
 * include javax.swing.JFileChooser
 * include javax.swing.filechooser.FileNameExtensionFilter
 */

public class WindowsFileChooser extends DIFileChooser {

	public WindowsFileChooser(DIFileChooserData data) {
		super(data);
	}
	
	@Override
	public File openChooser() {
		JFileChooser fileChooser = new JFileChooser();
		int selectionMode;
		if(data.useDirectorires()) selectionMode = JFileChooser.DIRECTORIES_ONLY;
		else selectionMode = JFileChooser.FILES_ONLY;
		fileChooser.setFileSelectionMode(selectionMode);
		if(data.getFileExtensions() != null && data.getFileExtensions().length != 0) fileChooser.setFileFilter(new FileNameExtensionFilter(data.getFileType(), data.getFileExtensions()));
		int returnVal = -1;
		if(data.getType() == DIFileChooserData.OPEN) returnVal = fileChooser.showOpenDialog(data.getParentWindow());
		else if(data.getType() == DIFileChooserData.SAVE) returnVal = fileChooser.showSaveDialog(data.getParentWindow());
		// A type other than OPEN or SAVE leaves returnVal at -1, so the method returns null.
		if(returnVal == JFileChooser.APPROVE_OPTION){
			File selectedFile = fileChooser.getSelectedFile();
			String fileName = selectedFile.getAbsolutePath();
			// On save with extensions given, the first listed extension is appended unless the name
			// already ends in a listed one. The match is case-sensitive. Example: "report.txt" with
			// extensions {"csv"} becomes "report.txt.csv".
			if(data.getType() == DIFileChooserData.SAVE && data.getFileExtensions() != null && data.getFileExtensions().length != 0){
				if(fileName.contains(".")){
					String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
					if(!Arrays.asList(data.getFileExtensions()).contains(extension)) fileName += "." + data.getFileExtensions()[0];
				}else fileName += "." + data.getFileExtensions()[0];
				selectedFile = new File(fileName);
			}
			// Opened files must exist, otherwise null. A saved file may be new.
			if(data.getType() != DIFileChooserData.SAVE && !selectedFile.exists()) return null;
			return selectedFile;
		}
		return null;
	}
}
