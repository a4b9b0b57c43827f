/*
 * Callbacks a LanguageModel makes after a key is added, a language is added, or the languages are
 * loaded.
 */
package ms.gui.framework.application.language.editor;

public interface LanguageModelListener {

	public void keyAdded(LanguageModelEvent e);
	
	public void translationAdded(LanguageModelEvent e);
	
	public void languageLoaded(LanguageModelEvent e);
	
}
