/*
 * Restores a fixed backup directory into a fixed target directory, which replaces the target's
 * existing contents with those of the backup.
 */
package util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UtilTest {

    public static void main(String[] args) throws FileNotFoundException, IOException {
        File toBackup = new File("/Users/sampleuser/Desktop/Programming languages/");
        BackupUtilities.restore(new File("/Users/sampleuser/Desktop/Programming languages0/"), toBackup);
    }

}
