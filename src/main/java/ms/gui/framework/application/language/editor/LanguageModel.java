/*
 * Holds the editor's table data: one LanguageData per language file in a folder, plus one sorted
 * list of keys shared by all of them. The constructor merges the keys of every language, sorts
 * them, and fills each language's missing keys with empty text, so every row has a value in every
 * column. addKey and addTranslation keep that state and notify listeners. Rows index keys, columns
 * index languages in load or add order, and save writes each language to a file named after its
 * locale.
 */
package ms.gui.framework.application.language.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.language.LanguageDataManager;

public class LanguageModel {
	private LanguageDataManager manager;
	private Vector<LanguageData> data;
	private Vector<String> keys;

	private ArrayList<LanguageModelListener> listener;

	public void addListener(LanguageModelListener l) {
		listener.add(l);
	}

	public void removeListener(LanguageModelListener l) {
		listener.remove(l);
	}

	public void fireKeyAddedEvent(LanguageModelEvent event) {
		Iterator<LanguageModelListener> iter = listener.iterator();
		while (iter.hasNext()) {
			iter.next().keyAdded(event);
		}
	}

	public void fireTranslationAddedEvent(LanguageModelEvent event) {
		Iterator<LanguageModelListener> iter = listener.iterator();
		while (iter.hasNext()) {
			iter.next().translationAdded(event);
		}
	}

	public void fireLanguageLoadedEvent(LanguageModelEvent event) {
		Iterator<LanguageModelListener> iter = listener.iterator();
		while (iter.hasNext()) {
			iter.next().languageLoaded(event);
		}
	}

	/**
	 * Returns the requested key at position 'pos'
	 */
	public String getKey(int pos) {
		return keys.elementAt(pos);
	}

	/**
	 * Returns the requested value with key at position 'pos' to the identified
	 * language from column index
	 */
	public String getLanguageEntry(int column, int pos) {
		// Because every language holds every key, a value that was never filled shows as empty
		// text rather than null.
		return data.elementAt(column).getLanguageEntry(keys.elementAt(pos));
	}

	public int numKeys() {
		return keys.size();
	}

	public int numTransaltions() {
		return data.size();
	}

	/**
	 * Returns the name of the language (English / German)
	 */
	public String getTranslationName(int columnIndex) {
		// Only the language is shown, so locales such as de and de_AT get the same column name.
		return data.elementAt(columnIndex).getLocale().getDisplayLanguage();
	}

	/**
	 * Saves all available languages
	 */
	public void save() throws Exception {
		Iterator<LanguageData> iter = data.iterator();
		while (iter.hasNext()) {
			LanguageData l = iter.next();
			manager.saveLanguageData(l, l.getLocale());
		}
	}

	/**
	 * Adds a new key entry for every translation but the key is inserted at a
	 * sorted position
	 */
	public void addKey(String key) {
		Iterator<String> keyI = keys.iterator();
		int pos = 0;
		// Counts the keys that sort before the new one: with [a, c], adding b stops at c and gives
		// pos 1. This relies on the keys already being sorted, and a duplicate would be inserted
		// again, which is why the window checks contains first.
		while (keyI.hasNext() && keyI.next().compareTo(key) < 0) {
			pos++;
		}
		keys.add(pos, key);

		Iterator<LanguageData> iter = data.iterator();
		while (iter.hasNext()) {
			iter.next().addLanguageEntry(key, "");
		}

		fireKeyAddedEvent(new LanguageModelEvent(this, pos));
	}

	/**
	 * Creates a new translation which is at the end
	 */
	public void addTranslation(Locale l) {
		// A new language starts with every current key set to empty text and is placed last, so
		// its column index is numTransaltions() - 1.
		LanguageData data = new LanguageData(l);
		Iterator<String> keys = this.keys.iterator();
		while (keys.hasNext()) {
			data.addLanguageEntry(keys.next(), "");
		}
		this.data.add(data);

		fireTranslationAddedEvent(new LanguageModelEvent(this, -1));
	}

	public void setValue(int column, int pos, String value) {
		data.elementAt(column).addLanguageEntry(getKey(pos), value);
	}

	public LanguageModel(String folder) throws Exception {
		manager = new LanguageDataManager();
		manager.setLanguageDataFilesPath(folder);
		manager.setLanguageDataFilesExtension("xml");
		listener = new ArrayList<LanguageModelListener>();
		keys = new Vector<String>();
		// Loads each xml file in the folder whose name is a locale; an empty folder gives no
		// languages and no keys.
		data = manager.loadAllLanguageData();

		// Fill keys information
		Iterator<LanguageData> iter = data.iterator();
		while (iter.hasNext()) {
			Enumeration<Object> keys = iter.next().getDelegate().keys();
			while (keys.hasMoreElements()) {
				String key = keys.nextElement().toString();
				if (!this.keys.contains(key)) {
					this.keys.addElement(key);
				}
			}
		}

		Collections.sort(this.keys);

		// Fill every language data to have the same keys
		iter = data.iterator();
		while (iter.hasNext()) {
			LanguageData d = iter.next();
			Iterator<String> keys = this.keys.iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!d.getDelegate().containsKey(key)) {
					d.addLanguageEntry(key, "");
				}
			}
		}

		// Listeners can only be added after construction, so this event reaches none of them.
		fireLanguageLoadedEvent(new LanguageModelEvent(this, -1));
	}

	public boolean contains(String key) {
		return keys.contains(key);
	}

}
