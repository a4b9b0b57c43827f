/*
 * Runs UpdateFileWriter.main, which writes update2.xml into the working directory, then checks
 * that UpdateConfiguration reads back the version, the download address, today's release date and
 * the locales covered. The file is deleted even when an assertion fails.
 */
package norroren.gui.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import util.NorrorenUtilities;

public class UpdateFileWriterTest {

	@Test
	public void writtenDescriptorIsReadByTheUpdateConfiguration() throws Exception {
		File file = new File("update2.xml");
		try {
			UpdateFileWriter.main(new String[0]);
			UpdateConfiguration configuration = new UpdateConfiguration();
			configuration.load(file);

			assertEquals("2.1.0.10.0", configuration.getVersion().toString());
			assertEquals("http://updates.example/update/norroren/2.1/norroren_2-1_B10.zip", configuration.getDownloadURL().toString());
			Calendar today = Calendar.getInstance();
			NorrorenUtilities.setCalendarToMidnight(today);
			// The release date equals today at midnight, so it reflects the day the writer ran.
			assertEquals(today.getTime(), configuration.getReleaseDate());
			Locale previous = Locale.getDefault();
			try {
				// The default locale is switched to check that German is covered and French is
				// not, and the previous locale is restored in finally.
				Locale.setDefault(Locale.GERMANY);
				assertTrue(configuration.containsDefaultLocale());
				Locale.setDefault(Locale.FRENCH);
				assertFalse(configuration.containsDefaultLocale());
			} finally {
				Locale.setDefault(previous);
			}
		} finally {
			file.delete();
		}
	}
}
