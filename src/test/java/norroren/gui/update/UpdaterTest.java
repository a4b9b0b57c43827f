package norroren.gui.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static util.SystemPropertyRestorer.restore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norroren.application.NorrorenApplication;
import standin.web.WebStandIn;
import util.BackupUtilities;
import util.FileDownloader;
import util.InternetUtilities;
import util.ZIPUtilities;

/**
 * The update check against the web stand-in serving the repository's stubs/web folder (system
 * property norroren.stubs.web, by default ../../stubs/web from the working directory), reached
 * through the JVM's HTTP proxy setting as the program is when started with -Dhttp.proxyHost.
 */
public class UpdaterTest {

	private static String proxyHost;
	private static String proxyPort;
	private static int port;

	@BeforeAll
	static void startWebStandIn() throws Exception {
		port = freePort();
		WebStandIn.main(new String[] { String.valueOf(port), System.getProperty("norroren.stubs.web", "../../stubs/web") });
		proxyHost = System.getProperty("http.proxyHost");
		proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterAll
	static void restoreProxy() {
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	@Test
	public void servedUpdateIsNewerAndDescribed() throws Exception {
		// The steps of Updater.checkForUpdate: connection test, download of update3.xml, its version
		// against the program's.
		assertTrue(InternetUtilities.testInternetConnection());
		File temp = File.createTempFile("update_norroren", ".xml");
		new FileDownloader().downloadFile(new URL("http://www.updates.example/update/norroren/2.1/update3.xml"), temp, 4096);
		UpdateConfiguration configuration = new UpdateConfiguration();
		configuration.load(temp);
		temp.delete();
		assertEquals("2.1.0.12.0", configuration.getVersion().toString());
		assertEquals("http://updates.example/update/norroren/2.1/norroren_2-1_B12.zip", configuration.getDownloadURL().toString());
		assertEquals("12/15/26", new SimpleDateFormat("MM/dd/yy").format(configuration.getReleaseDate()));
		assertTrue(configuration.getUpdateDescription(Locale.ENGLISH).contains("Beta 12"));
		assertTrue(configuration.getVersion().isNewer(NorrorenApplication.getInstance().getVersion()));
		// The same version is not newer, so the check then reports that there is no update.
		assertFalse(NorrorenApplication.getInstance().getVersion().isNewer(NorrorenApplication.getInstance().getVersion()));
	}

	@Test
	public void checkWithoutConnectionFails() throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(freePort()));
		try {
			assertFalse(InternetUtilities.testInternetConnection());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}

	@Test
	public void installReplacesTheDirectoryOrRestoresIt(@TempDir File temp) throws Exception {
		// The steps of installUpdate: back up, empty the install directory, unzip, restore on failure.
		File install = new File(temp, "install");
		File backup = new File(temp, "backup");
		new File(install, "lang").mkdirs();
		Files.writeString(new File(install, "lang/en.xml").toPath(), "old");
		BackupUtilities.backUp(install, backup);

		BackupUtilities.emptyDirectory(install);
		ZIPUtilities.unzipFile(zip(new File(temp, "good.zip"), "lang/", "lang/en.xml", "Norroren.jar"), install, 4096);
		assertEquals("lang/en.xml", Files.readString(new File(install, "lang/en.xml").toPath()));
		assertTrue(new File(install, "Norroren.jar").isFile());

		BackupUtilities.emptyDirectory(install);
		File bad = zip(new File(temp, "bad.zip"), "Norroren.jar", "../outside.txt");
		assertThrows(IOException.class, () -> ZIPUtilities.unzipFile(bad, install, 4096));
		assertFalse(new File(temp, "outside.txt").exists());
		BackupUtilities.restore(backup, install);
		assertEquals("old", Files.readString(new File(install, "lang/en.xml").toPath()));
		assertFalse(new File(install, "Norroren.jar").exists());

		// a restore from a missing backup keeps the installed files
		assertThrows(IllegalArgumentException.class, () -> BackupUtilities.restore(new File(temp, "missing"), install));
		assertEquals("old", Files.readString(new File(install, "lang/en.xml").toPath()));
	}

	/** Writes a zip whose file entries hold their own names; names ending in / are directories. */
	private static File zip(File file, String... names) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (String name : names) {
				out.putNextEntry(new ZipEntry(name));
				if (!name.endsWith("/"))
					out.write(name.getBytes("UTF-8"));
				out.closeEntry();
			}
		}
		return file;
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
