/*
 * Runs the language editor's model and view and the program's LanguageDataManager on files in
 * temporary folders. Edits, an added translation and an added key are saved, then read by the
 * manager through an ApplicationProperties locale and by a reopened model. A second folder
 * replaces the first in the view. A manager with no extension lists a plain text file as no
 * locale, yet still saves and loads a new language.
 */
package ms.gui.framework.application.language.editor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.language.LanguageDataManager;
import ms.gui.framework.application.properties.ApplicationProperties;

/**
 * The editor's steps on a copy of the shipped language folder, then the saved files read back as
 * the main program reads them.
 */
public class LanguageModelTest {

	@Test
	public void editedAndAddedLanguageIsSavedAndLoadsInTheProgram(@TempDir File folder) throws Exception {
		Files.copy(new File("lang/en.xml").toPath(), new File(folder, "en.xml").toPath());
		LanguageModel model = new LanguageModel(folder.getAbsolutePath() + "/");
		// One copied file gives one translation.
		assertEquals(1, model.numTransaltions());
		int keys = model.numKeys();
		// Index of the account key; the loop relies on the shipped English file having that key.
		int account = 0;
		while (!model.getKey(account).equals("account"))
			account++;

		// Translation 0 is the English file; German, added next, becomes translation 1.
		model.setValue(0, account, "Account no.");
		model.addTranslation(Locale.GERMAN);
		model.setValue(1, account, "Konto");
		// The reopened model is expected to list this key at index 0 and to hold keys + 1 keys.
		model.addKey("aaa_new_key");
		model.save();

		// each language goes back to the file named after it
		String[] files = folder.list();
		// Sorted because File.list returns names in no fixed order.
		Arrays.sort(files);
		assertArrayEquals(new String[] { "de.xml", "en.xml" }, files);

		// the main program: locale property "de", as the preferences pane stores it
		LanguageDataManager manager = new LanguageDataManager(folder.getAbsolutePath() + "/", "xml", Locale.ENGLISH);
		assertTrue(manager.getAvailableLocales().containsAll(Arrays.asList(Locale.ENGLISH, Locale.GERMAN)));
		ApplicationProperties properties = new ApplicationProperties();
		// Stored in its toString form, de, and turned back into a Locale by getPropertiesLocale.
		properties.setProperty(ApplicationProperties.LOCALE_PROPERTY, Locale.GERMAN.toString());
		assertEquals("Konto", manager.loadLanguageData(properties.getPropertiesLocale()).getLanguageEntry("account"));
		// Added in the editor but given no German value, the key loads as an empty string.
		assertEquals("", manager.loadLanguageData(Locale.GERMAN).getLanguageEntry("aaa_new_key"));
		assertEquals("Account no.", manager.loadLanguageData(Locale.ENGLISH).getLanguageEntry("account"));

		// opened again, the editor shows both languages with the same keys
		LanguageModel reopened = new LanguageModel(folder.getAbsolutePath() + "/");
		assertEquals(2, reopened.numTransaltions());
		assertEquals(keys + 1, reopened.numKeys());
		assertEquals("aaa_new_key", reopened.getKey(0));
	}

	@Test
	public void aSecondWorkingDirectoryShowsItsLanguages(@TempDir File first, @TempDir File second) throws Exception {
		Files.copy(new File("lang/en.xml").toPath(), new File(first, "en.xml").toPath());
		Files.copy(new File("lang/en.xml").toPath(), new File(second, "en.xml").toPath());
		Files.copy(new File("lang/en.xml").toPath(), new File(second, "de.xml").toPath());
		LanguageView view = new LanguageView(null);
		view.setModel(new LanguageModel(first.getAbsolutePath() + "/"));
		view.setModel(new LanguageModel(second.getAbsolutePath() + "/"));
		// The first folder has one language and the second has two; 3 columns mean the view
		// rebuilt its table for the second model.
		assertEquals(3, view.getView().getColumnCount());
	}

	@Test
	public void withoutExtensionSavedDataLoadsAndOtherFilesAreNoLanguage(@TempDir File folder) throws Exception {
		// Copied without an extension, to match the manager built below with a null extension.
		Files.copy(new File("lang/en.xml").toPath(), new File(folder, "en").toPath());
		Files.writeString(new File(folder, "notes").toPath(), "no language");
		LanguageDataManager manager = new LanguageDataManager(folder.getAbsolutePath() + "/", null, Locale.ENGLISH);
		// The plain text file is not taken for a language.
		assertEquals(Arrays.asList(Locale.ENGLISH), manager.getAvailableLocales());

		LanguageData german = new LanguageData(Locale.GERMAN);
		german.addLanguageEntry("account", "Konto");
		manager.saveLanguageData(german, Locale.GERMAN);
		assertEquals("Konto", manager.loadLanguageData(Locale.GERMAN).getLanguageEntry("account"));
		// Both language files load; the notes file still adds no entry.
		assertEquals(2, manager.loadAllLanguageData().size());
	}
}
