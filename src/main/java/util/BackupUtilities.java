package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Back up all files in the given source path to the given destination path
 */
public class BackupUtilities {

    /**
     * The destination is emptied or created before the directory check, but only emptied when the
     * source is a directory, so a missing source leaves the destination as it was. The method
     * returns true or throws.
     */
    public static boolean backUp(File sourcePath, File destinationPath) throws IOException {
        if (destinationPath.exists() && sourcePath.isDirectory()) {
            emptyDirectory(destinationPath);
        } else {
            destinationPath.mkdirs();
        }
        if (sourcePath.isDirectory() && destinationPath.isDirectory()) {
            try {
                // Files are copied in 4096-byte chunks.
                copyDirectory(sourcePath, destinationPath, 4096);
                return true;
            } catch (final IOException e) {
                throw e;
            }
        } else {
            throw new IllegalArgumentException("BackupUtilities: source and destination paths have to be directories! Backup dir: " + sourcePath.getAbsolutePath() + " ("+sourcePath.isDirectory()+"), destionation dir: "+ destinationPath.getAbsolutePath() + " ("+destinationPath.isDirectory()+")");
        }

    }

    /**
     * A restore is a backup in the other direction, so the destination is emptied before copying.
     */
    public static boolean restore(File backupPath, File destinationPath) throws IOException {
        return BackupUtilities.backUp(backupPath, destinationPath);
    }

    private static void copyFile(File source, File destination, int BUFFER) throws IOException {

        // Both streams are closed even on failure. An existing destination file is overwritten.
        try (FileInputStream input = new FileInputStream(source);
                FileOutputStream output = new FileOutputStream(destination)) {
            byte[] buffer = new byte[BUFFER];

            int numReadBytes = 0;
            while ((numReadBytes = input.read(buffer)) != -1) {
                // Only the bytes actually read are written. The last chunk is usually shorter than
                // the buffer.
                output.write(buffer, 0, numReadBytes);
            }
        }

    }

    private static void copyDirectory(File sourceDirectory, File destinationDirectory, int BUFFER) throws IOException {
        // Create destination directory
        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdirs();
        }

        // Copy each file and directory
        for (final File f : sourceDirectory.listFiles()) {
            if (f.isDirectory()) {
                // Subdirectories are copied recursively. The call creates each missing target
                // directory.
                copyDirectory(f, new File(destinationDirectory.getPath()+"/"+f.getName()+"/"), BUFFER);
            } else {
                copyFile(f, new File(destinationDirectory.getPath()+"/"+f.getName()), BUFFER);
            }
        }

    }

    /**
     * Deletes all contents of the given directory
     */
    public static void emptyDirectory(File directory) {
        final File[] files = directory.listFiles();
        // listFiles returns null for a non-directory or on an I/O error. Nothing is deleted then.
        if (files != null) {
            for (final File f : files) {
                if (f.isDirectory()) {
                    // Contents go first because File.delete fails on a non-empty directory.
                    BackupUtilities.emptyDirectory(f);
                }
                // The delete result is ignored, so undeletable entries stay without notice.
                f.delete();
            }
        }


    }

}
