/*
 * Extracts every entry of a ZIP archive beneath a target directory, streaming each file's bytes
 * through a buffer of the given size. An entry whose canonical path falls outside the target stops
 * extraction with an IOException, and entries written before it are left in place.
 */
package util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZIPUtilities {

    public static void unzipFile(File zipfile, File path, int BUFFER) throws FileNotFoundException, IOException {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipfile)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // Entry names are paths relative to the archive root, so they are resolved against
                // the target directory.
                File file = new File(path, entry.getName());
                // Reject entries that would be extracted outside of the target directory
                String basePath = path.getCanonicalPath();
                String targetPath = file.getCanonicalPath();
                // The separator is appended so that a sibling such as /out2 is not treated as
                // inside /out. With a base of /out, an entry named "../x" resolves to /x and is
                // rejected.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + entry.getName());
                }
                byte[] data = new byte[BUFFER];
                // Parent directories of file entries are not created here. A file entry therefore
                // extracts only if its directory already exists or was created by an earlier
                // directory entry.
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    try (BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(file), BUFFER)) {
                        int numBytesRead = 0;
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive, so the outer loop moves on to the next entry.
                        while ((numBytesRead = zis.read(data, 0, BUFFER)) != -1) {
                            dest.write(data, 0, numBytesRead);
                        }
                        dest.flush();
                    }
                }
            }
        }
    }

}
