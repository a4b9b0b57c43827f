package ms.gui.di.swing.windows;

import ms.gui.di.swing.data.DIDocumentIconData;
import ms.gui.di.swing.data.DIMainFrameData;
import ms.gui.framework.application.language.LanguageDataRequirer;

/**
 * A DIMainFrame provides a frame with a menu bar, the native gadgets for a working text/ file managing frame
 * and language management of the essential components.
 */
public abstract class DIMainFrame extends DIFrame implements LanguageDataRequirer
{
	private static final long serialVersionUID = -5576622590240447056L;
	
	/** The application's document name **/
	protected String documentName;
	/** The application's name **/
	protected String applicationName;
	/** The application's version **/
	protected String version;
	
	/**
	 * Called by every setter below, so it must cope with fields that are still null because they
	 * have not been set yet.
	 */
	protected abstract void refreshFrameTitle();
	public abstract void setDocumentModified(boolean modified);
	public abstract void setDocumentIcon(DIDocumentIconData data);
	public abstract void createQuitHandler();
	public abstract void createAboutHandler();
	public abstract void createPreferencesHandler();
	
	/**
	 * Sets the document name to the passed String and refreshes the frame title by
	 * calling {@link #refreshFrameTitle()}.
	 * @param documentName the new document name
	 */
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
		refreshFrameTitle();
	}
	
	/**
	 * Sets the application name to the passed String and refreshes the frame title by
	 * calling {@link #refreshFrameTitle()}.
	 * @param applicationName the new application name
	 */
	public void setApplicationName(String applicationName)
	{
		this.applicationName = applicationName;
		refreshFrameTitle();
	}
	
	/**
	 * Sets the version to the passed String and refreshes the frame title by calling
	 * {@link #refreshFrameTitle()}.
	 * @param version the new version
	 */
	public void setVersion(String version)
	{
		this.version = version;
		refreshFrameTitle();
	}
	
	/**
	 * This convenience constructor creates a main frame for the applications. The frame
	 * is created without arranging and {@link #arrangeComponents()} is called afterwards.
	 * @param data the data object for organizing the main frame's parameters
	 */
	public DIMainFrame(DIMainFrameData data)
	{
		// Skips the automatic call in DIFrame, then arranges once DIFrame's fields exist; fields
		// of classes below this one are still unset.
		super(data, false);
		arrangeComponents();
	}

	/**
	 * Returns the language keys needed by the main frame.
	 * @return the required keys
	 */
	public String[] getRequiredKeys()
	{
		// Language keys for the about, preferences and quit entries.
		return(new String[]{"about", "preferences", "quit"});
	}
}
