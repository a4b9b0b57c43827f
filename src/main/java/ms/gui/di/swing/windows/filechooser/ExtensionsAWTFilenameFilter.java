package ms.gui.di.swing.windows.filechooser;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Provides the possibility to control which file (or directories) are
 * are treated as beeing selectable or not.
 */
public class ExtensionsAWTFilenameFilter implements FilenameFilter {
    
    private String[] extensions;
    
    private boolean directory;

    /**
     * Setup the filter with allowed file extensions and direcotry logic.
     * 
     * @param extensions Allowed extensions (null is allowed, this leads to no filter
     *      for files, all files are allowed)
     * @param directory TRUE, means in effect that only directories will be available.<br>
     *      FALSE means that only the allowed extensions lead to possible selectable files.
     */
    public ExtensionsAWTFilenameFilter(String[] extensions, boolean directory) {
        this.extensions = extensions;
        this.directory = directory;
    }

    /* (non-Javadoc)
     * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
     */
    public boolean accept(File dir, String name) {
        // Directory mode ignores the extensions entirely, so every plain file is rejected and only
        // directories are accepted.
        if (directory) {
            return new File(dir, name).isDirectory();
        }
        
        if (extensions == null) {
            return true;
        }
        
        // Extensions are given without the dot, which is added here. Matching is case-sensitive,
        // so "txt" accepts "a.txt" but not "a.TXT" or "atxt". An empty array rejects every file.
        for (int i=0; i<extensions.length; i++) {
            if (name.endsWith("." + extensions[i])) { //$NON-NLS-1$
                return true;
            }
        }

        return false;
    }

}
