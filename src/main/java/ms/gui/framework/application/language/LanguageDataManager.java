package ms.gui.framework.application.language;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Class responsible for loading the language entries of different languages.
 */
public class LanguageDataManager {

	/**
	 * Holds the current default locale
	 */
	private Locale defaultLocale;

	/**
	 * The path where to search for the files holding the language data
	 */
	private String path;

	/**
	 * Holds the current used extension for the data file files
	 */
	private String extension;

	/**
	 * Sets the default locale instance for this application.
	 * This is needed to set the first used language if no default locale is
	 * available.
	 * Therefore, this property should be set.
	 * The default value of the defaultLocale is {@link Locale#ENGLISH}
	 *
	 * @param l The default locale
	 * @throws IllegalArgumentException if the defaultLocale is <code>null</code>
	 */
	public void setDefaultLocale(Locale l) {
		if (l == null)
			throw new IllegalArgumentException("LanguageDataManager: default locale is not allowed to be null!");

		defaultLocale = l;
	}

	/**
	 * Sets the path for the data file folder on which the files are related
	 * to get the different language entries.
	 * The path is not checked. So the next
	 * instance to call is the class {@link #loadLanguageData(Locale)} or another
	 * which handles the file files: {@link #saveLanguageData(LanguageData, Locale)}.
	 * The default value of the path is "/".
	 * 
	 * @param path The new path of the file system to the files.
	 * @throws IllegalArgumentException If the path is <code>null</code>
	 */
	public void setLanguageDataFilesPath(String path) {
		if (path == null)
			throw new IllegalArgumentException("LanguageDataManager: data file path is not allowed to be null!");

		this.path = path;
	}

	/**
	 * Sets the extension for the language files. This makes sure that the
	 * suffix of the language file specifies that the
	 * name of the file is given by the prefix and not additional text.
	 * So the loader and saving class are checking for this extension.
	 * 
	 * The extension is not checked. So the next
	 * instance to call is the class {@link #loadLanguageData(Locale)} or another
	 * which handles the file files: {@link #saveLanguageData(LanguageData, Locale)}.
	 * 
	 * The default value of the extension is set to <code>null</code>.
	 * 
	 * @param extension The new extension (suffix) for the files holding the data.
	 */
	public void setLanguageDataFilesExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Checks for a file instance in the directory specified by the path to the files
	 * and returns the related file instance if ones was found.
	 * 
	 * @param language The filename prefix (without extension)
	 * @return The file instance or <code>null</code> if no file with the language was found.
	 */
	private File checkForFileWithName(String language) {

		// We have to search the file folder for the requested file
		File[] files = new File(path).listFiles();
		// Returns the first match in listFiles order. With a null extension the whole file name
		// must equal the language string, and a subfolder with that name matches too.
		File file = null;
		for (int i = 0; i < files.length; i++) {
			String name = files[i].getName();

			// Strips the dot and the extension. For "de_DE.xml" with "xml", 9 - 3 - 1 = 5
			// characters remain, giving "de_DE". A name without the suffix is compared whole, so
			// "de_DE.txt" never matches "de_DE".
			if (extension != null && name.endsWith("." + extension))
				name = name.substring(0, name.length() - extension.length() - 1);

			if (name.equals(language)) {
				file = files[i];
				break;
			}
		}

		return file;
	}

	/**
	 * Returns the locale instance of the data file with the same name or the default
	 * locale. If there exists a file with the requested locale name prefix
	 * and the extension of the files then the result is the requested locale instance.
	 * But if there was no such file the default locale is returned.
	 * 
	 * @param requested The current requested locale instance
	 * @return The new locale which is the requested one if the file exists or the default if not.
	 */
	public Locale getLocale(Locale requested) {
		// Locale.toString gives e.g. "de_DE", or just "de" without a country; this is the file
		// name prefix searched for.
		String language = requested.toString();
		File input = checkForFileWithName(language);
		if (input == null)
			return defaultLocale;
		else
			return requested;
	}

	/**
	 * Returns the language data entry from a given locale key. In detail the
	 * method searches for the according file instance by the locale (or the
	 * default locale if none was found) and delegates to
	 * {@link #loadLanguageDataFromFile(File, Locale)}.
	 * 
	 * @param locale The locale instance to get the data.
	 * @return The loaded language data.
	 * @throws RuntimeException If neither the file of the locale nor of the default locale was found.
	 */
	public LanguageData loadLanguageData(Locale locale) throws IOException {

		String language = locale.toString();

		File input = checkForFileWithName(language);
		// When falling back, the default locale's file is read, but the data is still tagged with
		// the requested locale. A later save therefore writes it under the requested locale's file
		// name.
		if (input == null) { // Look for the default locale by default method
			input = checkForFileWithName(defaultLocale.toString());
			if (input == null) { // The default data was not found so we have
									// any error by the programmer

				throw new RuntimeException("LanguageDataManager: the default language data file was not found using the default locale: " + defaultLocale.getCountry());

			}
		}

		return loadLanguageDataFromFile(input, locale);
	}

	/**
	 * Loads the data of a specific given file to the given locale instance. In
	 * this time there is no special file loading implemented like checking for
	 * corrupt files or other steps.
	 * 
	 * @param file The file to load the data from
	 * @param locale The locale which should be related to this data
	 * @return The instance of the data files
	 */
	private LanguageData loadLanguageDataFromFile(File file, Locale locale) throws IOException {

		Properties entries = new Properties();

		// If the file is gone by now, the result has empty entries instead of raising an
		// exception.
		if (file.exists()) {
			FileInputStream input = new FileInputStream(file);
			// The file must be in the Properties XML format written by storeToXML; otherwise
			// loadFromXML throws InvalidPropertiesFormatException.
			entries.loadFromXML(input);
			input.close();
		}

		return new LanguageData(entries, locale);
	}

	/**
	 * Returns the corresponding {@link Locale} instance to the name given
	 * by filename. If no instance was found then this returns null. If the name
	 * contains _ then the part on the left side is used as language and the
	 * part on the right side as country.
	 *
	 * @param name The name of the locale
	 * @return The {@link Locale} instance to the name or <code>null</code>.
	 */
	public static Locale localeFromName(String name) {
		if (name.contains("_")) {
			// Splits at the first underscore: "de_DE" gives language "de" and country "DE".
			// Everything after that first underscore becomes the country, so "en_US_POSIX" gives
			// country "US_POSIX".
			return new Locale(name.substring(0, name.indexOf("_")), name.substring(name.indexOf("_") + 1, name.length()));
		} else { // Need to find the best suited locale
			// Without an underscore, the available locale of that language alone is returned, so
			// its toString gives the name back and finds the same file again: "de" gives German,
			// not de_IT. A name matching no language gives null.
			Locale[] availables = Locale.getAvailableLocales();

			for (int i = 0; i < availables.length; i++) {
				if (name.equals(availables[i].toString())) {
					return availables[i];
				}
			}
			return null;
		}
	}

	/**
	 * Returns a list of all available locales which can be loaded by this
	 * implemented loader.
	 * All locales are return which can be loaded by this loader after
	 * setting the data file path using the related property to any folder.
	 * 
	 * @return A list of all available {@link Locale}s for the loader.
	 */
	public Vector<Locale> getAvailableLocales() {

		Vector<Locale> availables = new Vector<Locale>();

		File[] files = new File(path).listFiles();
		for (int i = 0; i < files.length; i++) {
			String name = files[i].getName();

			// With a null extension every folder entry counts, subfolders included; otherwise only
			// names ending in "." plus the extension count.
			if (extension == null || name.endsWith("." + extension)) {

				if (extension != null)
					name = name.substring(0, name.length() - extension.length() - 1);

				// A name that is no language code gives no locale and is skipped.
				Locale locale = localeFromName(name);
				if (locale != null)
					availables.add(locale);
			}
		}

		return availables;
	}

	/**
	 * Loads all {@link LanguageData} classes given the path by
	 * {@link #setLanguageDataFilesPath(String)} and the extension by
	 * {@link #setLanguageDataFilesExtension(String)}.
	 * There are no other restrictions related to the files or file format.
	 * 
	 * @return A vector of all {@link LanguageData} instances corresponding
	 *         to the available locales.
	 */
	public Vector<LanguageData> loadAllLanguageData() throws IOException {
		Vector<LanguageData> datas = new Vector<LanguageData>();
		Vector<Locale> locales = getAvailableLocales();
		for (Locale locale : locales) {
			// Each locale goes through the same fallback as loadLanguageData, so RuntimeException
			// is thrown only when the default locale's file is also missing.
			LanguageData data = loadLanguageData(locale);
			if (data != null)
				datas.addElement(data);
		}

		return datas;
	}

	/**
	 * The method which write all languages to an file (one file per language).
	 * These files are than loaded by the normal loading function.
	 * The path of the folder can be set by {@link #setLanguageDataFilesPath(String)}
	 * and the extension of the files by {@link #setLanguageDataFilesExtension(String)}.
	 * 
	 * @param data The instance of the data which should be saved.
	 * @param locale The locale which should be related to this data
	 * @throws Exception Thrown if the file instance of the system is not able to be written.
	 */
	public void saveLanguageData(LanguageData data, Locale locale) throws Exception {
		String language = locale.toString();

		// Path and name are joined without a separator, so the path must end with one. Example:
		// "lang/", de_DE and "xml" give "lang/de_DE.xml"; with a null extension the name is just
		// "de_DE", as checkForFileWithName expects.
		File file = new File(path + language + (extension == null ? "" : "." + extension));

		// try-with-resources closes the stream even if storeToXML throws; an existing file is
		// overwritten, not appended to.
		try (FileOutputStream output = new FileOutputStream(file)) {
			// storeToXML writes UTF-8, which loadFromXML reads back.
			data.getDelegate().storeToXML(output, "Language: " + language);
		}
	}

	/**
	 * Defaults: root folder "/", no extension filter, English as the fallback locale.
	 */
	public LanguageDataManager() {
		this.path = "/";
		this.extension = null;
		this.defaultLocale = Locale.ENGLISH;
	}

	/**
	 * Goes through the setters, so a null path or locale throws IllegalArgumentException; a null
	 * extension is allowed.
	 */
	public LanguageDataManager(String path, String extension, Locale defaultLocale) {
		setLanguageDataFilesPath(path);
		setLanguageDataFilesExtension(extension);
		setDefaultLocale(defaultLocale);
	}

}
