package ms.gui.di.swing.windows;

import java.util.Vector;

import javax.swing.JFrame;

import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesWindowData;
import ms.gui.di.swing.data.DataContainer;
import ms.gui.framework.application.language.LanguageDataRequirer;

/**
 * A DIPreferencesWindow is the base class for a preferences window.<br>
 * The implementation is simple: For each tab create a new {@link DIPreferencesPane} and add
 * it using {@link #addPreferencesPane(DIPreferencesPane)}. The pane is added to the GUI in
 * {@link #addPreferencesPaneToGUI(DIPreferencesPane)}. Call {@link DIPreferencesPane#resetPaneFromPreferences()}
 * to reset a pane's components to the values obtained from the preferences.
 */
public abstract class DIPreferencesWindow extends JFrame implements DataContainer, LanguageDataRequirer
{
	private static final long serialVersionUID = 7742792959331112226L;

	/** The data object handling the preference window's settings **/
	protected DIPreferencesWindowData data;
	
	/** The preference panes **/
	protected Vector<DIPreferencesPane> preferencesPanes;
	
	/**
	 * This method should be called to include a new preference pane into the preferences window.
	 */
	public void addPreferencesPane(DIPreferencesPane pane)
	{
		// The pane is stored before addPreferencesPaneToGUI() runs, so implementations see a size
		// that already counts it; a size of 1 means this is the first pane.
		this.preferencesPanes.addElement(pane);
		this.addPreferencesPaneToGUI(pane);
	}
	
	/**
	 * This method is called by {@link #addPreferencesPane(DIPreferencesPane)}.
	 * The code for adding the pane to the graphical interface is located there - the implementation defines the
	 * appearance of the pane's usage. Don't forget to call {@link DIPreferencesPane#resetPaneFromPreferences()}!
	 */
	protected abstract void addPreferencesPaneToGUI(DIPreferencesPane pane);
	
	/**
	 * Creates an instance of DIPreferencesWindow (a JFrame).
	 * If the data object is null, an IllegalArgumentException is thrown.
	 * @param data the {@link DIPreferencesWindowData} handling the preference window's settings
	 */
	public DIPreferencesWindow(DIPreferencesWindowData data)
	{
		// The frame is built before the null check, so a null data object still creates a JFrame
		// before the exception is thrown.
		super();
		if(data == null)
			throw new IllegalArgumentException("DIPreferencesWindow: the data object is not allowed to be null!");
		this.data = data;
		this.preferencesPanes = new Vector<DIPreferencesPane>();
	}
	
	/**
	 * Runs, if at all, only when the garbage collector reclaims the window; nothing here depends
	 * on it running.
	 */
	protected void finalize() throws Throwable
	{
		this.preferencesPanes.clear();
		this.preferencesPanes = null;
		this.data = null;
		super.finalize();
	}
	
	/** {@inheritDoc} **/
	public DIPreferencesWindowData getData()
	{
		return(this.data);
	}
	
	/**
	 * Returns the language keys needed by the preferences window.
	 * @return the required keys
	 */
	public String[] getRequiredKeys()
	{
		// Language keys for the window title and its two buttons.
		return(new String[]{"preferences", "ok", "cancel"});
	}
}
