/*
 * Holds the lookup keys for common application texts, such as buttons, menu entries and window
 * commands, to be passed to LanguageData.getLanguageEntry. Each value is the exact key stored in
 * the language files, so changing a value here means renaming that key in every file too.
 */
package ms.gui.framework.application.language;

public class GlobalLanguageKeys {
	public final static String OK = "ok";
	public final static String CANCEL = "cancel";
	
	public final static String QUIT = "quit";
	public final static String ABOUT = "about";
	public final static String PREFERENCES = "preferences";

	public final static String FILE = "file";
	public final static String EDIT = "edit";
	public final static String HELP = "help";
	public final static String TOOLS = "tools";
	public final static String MINIMZE = "minimize";
	public final static String MAXIMIZE = "maximize";
	public final static String BRING_ALL_TO_FRONT = "bring_all_to_front";

	public final static String NEW_DOCUMENT = "new_document";
	public final static String OPEN_DOCUMENT = "open_document";
	public final static String OPEN_RECENT_DOCUMENTS = "open_recent_documents";
	public final static String CLEAR_MENU = "clear_menu";
	public final static String CLOSE_WINDOW = "close_window";
	public final static String SAVE_DOCUMENT = "save_document";
	public final static String SAVE_DOCUMENT_AS = "save_document_as";
	public final static String REVERT_TO_SAVED = "revert_to_saved";
	public final static String PAGE_SETUP = "page_setup";
	public final static String PRINT = "print";

	public final static String WINDOW = "window";
	
	/**
	 * A language file without this key makes getLanguageEntry return null for it.
	 */
	public final static String UNTITLED = "untitled";

}
