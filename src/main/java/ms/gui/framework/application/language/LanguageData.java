package ms.gui.framework.application.language;

import java.util.Locale;
import java.util.Properties;

/**
 * This class holds the information of translation parts of a language
 * as a entry of the saved data file.
 * Every language corresponds to a real language like english or german but
 * the entries should not described as 'yes' and 'no' but as 'key' definitions.
 * So every language is described by its entire entries and not by some other words.
 * 
 * If any language text should be removed or added depends on the changes of the
 * keys. If using the {@link ms.gui.framework.application.language.editor.LanguageEditorApplication}
 * this should be done automatically.
 */
public class LanguageData {

	/**
	 * The properties instance which holds the database <-> values of the
	 * I18N data of the language
	 */
	protected Properties entries;
	
	/**
	 * The current used locale information
	 */
	private Locale locale;
	
	
	/**
	 * Returns the requested value by its key or null if
	 * the key was not found. The key is case sensitive.
	 * Otherwise it returns the text corresponding to the key.
	 * @param key The key of the text.
	 * @return The defined text of the key
	 */
	public String getLanguageEntry(String key) {
		// Returns null only when the key is absent. An empty string means the key exists but has
		// no text yet, as the editor creates it.
		return entries.getProperty(key);
	}
	
	/**
	 * Adds a new value to the system which is associated with the
	 * key. The key is case sensitive and an existing entry is replaced by
	 * the new entry.
	 * @param key The key of the entry
	 * @param value The value of the entry
	 */
	public void addLanguageEntry(String key, String value) {
		// Properties rejects a null key or value with NullPointerException.
		entries.setProperty(key, value);
	}
	
	/**
	 * Returns the reference file to the implemented properties instance
	 * which holds the database.
	 * @return The implemented properties delegate of this class.
	 */
	public Properties getDelegate() {
		// This is the live Properties object, not a copy: changes made through it act directly on
		// this language and are what saveLanguageData writes.
		return entries;
	}
	
	/**
	 * Return the current used locale instance for this
	 * language data.
	 * @return The information about this language
	 */
	public Locale getLocale() {
		return locale;
	}
	
	/**
	 * 
	 * @param locale The corresponding locale instance for this language data
	 */
	public LanguageData(Locale locale) {
		if(locale == null) throw new IllegalArgumentException("LanguageData: Locale is not allowed to be null!");
		
		// Starts empty; entries come later through addLanguageEntry.
		this.entries = new Properties();
		this.locale = locale;
	}
	
	/**
	 * Creates the language data initialized by the given properties
	 * and the locale instance.
	 * @param prop The database by properties instance
	 * @param locale The corresponding locale instance
	 */
	public LanguageData(Properties prop,Locale locale) {
		if(prop == null) throw new IllegalArgumentException("LanguageData: Properties are not allowed to be null!");
		if(locale == null) throw new IllegalArgumentException("LanguageData: Locale is not allowed to be null!");
		
		// The given Properties object is kept, not copied, so the caller and this instance share
		// it.
		this.entries = prop;
		this.locale = locale;
	}
}
