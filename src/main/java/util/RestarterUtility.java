/*
 * Starts a new instance of the application, choosing the launch method from the OS that OSUtility
 * reports. On Windows it opens an exe one directory above the working directory, on macOS it opens
 * the enclosing .app bundle with open -n, and elsewhere it runs java -jar. If the platform launch
 * reports failure, restart falls back to java -jar and prints to standard error only if that also
 * fails. The running process is not stopped here.
 */
package util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;

public class RestarterUtility {

    private static boolean restartWindows() {
        // This resolves against the working directory. The exe is looked for one level above it,
        // so /a/b gives /a/Norroren.exe.
        File exe = new File("Norroren.jar").getAbsoluteFile().getParentFile();
        exe = exe.getAbsoluteFile().getParentFile();
        exe = new File(exe.getAbsolutePath()+ "/Norroren.exe");
        if (exe.exists()) {
            try {
                // open passes the exe to the desktop's default handler. true means only that the
                // launch request was accepted.
                Desktop.getDesktop().open(exe);
                return true;
            } catch (final IOException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    private static boolean restartMacOS() {
        final String path =  new File("Norroren.jar").getAbsolutePath();
        // For example, /Apps/Norroren.app/Contents/Norroren.jar gives /Apps/Norroren.app. The +4 keeps
        // ".app".
        final int index = path.indexOf(".app");
        if (index != -1) {
            final String app = path.substring(0, index + 4);
            try {
                // Pass the path as a single argument so that paths with spaces work
                if (Runtime.getRuntime().exec(new String[] { "open", "-n", app + "/" }).waitFor() == 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (final Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    private static boolean restartJava() {
        try {
            // The command is resolved against the working directory. true means only that a
            // process was started, not that the application came up.
            Runtime.getRuntime().exec("java -jar Norroren.jar");
            return true;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * Restarts Norroren.
     */
    public static void restart() {
        final OS os = OSUtility.getCurrentOS();
        boolean nativeRestartSuccessful = false;
        if (os == OS.MAC_OS) {
            nativeRestartSuccessful = restartMacOS();
        } else if (os == OS.WINDOWS) {
            nativeRestartSuccessful = restartWindows();
        } else {
            nativeRestartSuccessful = restartJava();
        }
        // On platforms other than macOS and Windows, a failed java -jar start leads to the same
        // command being tried a second time here.
        if (!nativeRestartSuccessful) {
            if (!restartJava()) {
                System.err.println("RestartUtility: Was not able to restart Norroren!");
            }
        }
    }

}
