/*
 * Main application frame that adds About, Preferences and Quit as ordinary menu items to the help,
 * options and file menus held by its DIMainFrameData. It routes clicks on all three through one
 * actionPerformed to the data's behavior object. Each item's fixed action command also serves as
 * its language key, so setLanguageData labels items by the same string. setLanguageData only
 * labels items that already exist, so the matching create handler must run first for an item to
 * get text. The title is rebuilt whenever the modified flag changes.
 */
package ms.gui.di.swing.windows;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import ms.gui.di.swing.data.DIDocumentIconData;
import ms.gui.di.swing.data.DIMainFrameData;
import ms.gui.framework.application.language.LanguageData;

/*
 * -- Java-include --
 * include java.awt.Image
 * include java.awt.event.ActionEvent
 * include java.awt.event.ActionListener
 * include java.util.LinkedList
 * include java.util.List
 * include javax.swing.ImageIcon
 * include javax.swing.JMenuItem
 */

/**
 * Windows style of the <code>DIMainFrame</code>.
 * 
 * -- Notes --
 * 	Preferences, about and quit items are added as plain menu items.
 * 
 */
public class WindowsMainFrame extends DIMainFrame implements ActionListener {

	private static final long serialVersionUID = 3731542184292918708L;
	
	/**
	 * Changed only through setDocumentModified. When true, refreshFrameTitle marks the document
	 * name with " *".
	 */
	private boolean documentModifed;
	
	private JMenuItem aboutItem;
	private JMenuItem optionsItem;
	private JMenuItem quitItem;
	
	/**
	 * This constant is the about item's action command and also the LanguageData key for its
	 * label. The two constants below work the same way for their items.
	 */
	private static final String ABOUT = "about";
	private static final String OPTIONS = "preferences";
	private static final String QUIT = "quit";	

	/**
	 * Standard Constructor.
	 * 
	 * @param data
	 * 	The data of the main frame.
	 */
	public WindowsMainFrame(DIMainFrameData data) {
		super(data);
	}
	
	@Override
	public void createAboutHandler(){
		DIMainFrameData data = (DIMainFrameData)this.data;
		aboutItem = new JMenuItem();
		aboutItem.setActionCommand(ABOUT);
		aboutItem.addActionListener(this);
		data.getHelpMenu().add(aboutItem);
	}
	@Override
	public void createPreferencesHandler() {
		DIMainFrameData data = (DIMainFrameData)this.data;
		optionsItem = new JMenuItem();
		optionsItem.setActionCommand(OPTIONS);
		optionsItem.addActionListener(this);
		// The separator is added before the item, so the item sits below a divider at the end of
		// the options menu.
		data.getOptionsMenu().addSeparator();
		data.getOptionsMenu().add(optionsItem);
	}
	@Override
	public void createQuitHandler() {
		DIMainFrameData data = (DIMainFrameData)this.data;
		quitItem = new JMenuItem();
		quitItem.setActionCommand(QUIT);
		quitItem.addActionListener(this);
		// As with the options item, a separator comes before the quit item in the file menu.
		data.getFileMenu().addSeparator();
		data.getFileMenu().add(quitItem);
	}
	
	@Override
	protected void refreshFrameTitle() {
		String doc = documentName;
		if(documentModifed) doc += " *";
		// Example: application "App", document "notes", modified, version "1.0" gives the title
		// "App - notes * - 1.0".
		setTitle(applicationName + " - " + doc + " - " + version); 
	}
	@Override
	public void setDocumentIcon(DIDocumentIconData data) {
		LinkedList<Image> images = new LinkedList<Image>();
		List<ImageIcon> icons = data.getImageIcons();
		// All icon images are handed over together through setIconImages, which lets the platform
		// choose the size it needs.
		for(ImageIcon i : icons) images.add(i.getImage());
		setIconImages(images);
	}
	@Override
	public void setDocumentModified(boolean modified) {
		documentModifed = modified;
		refreshFrameTitle();
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		DIMainFrameData data = (DIMainFrameData)this.data;
		// Any command other than the three constants is ignored.
		if(command.equals(ABOUT)) data.getBehavior().handleAbout();
		else if(command.equals(OPTIONS)) data.getBehavior().handlePreferences();
		else if(command.equals(QUIT)) data.getBehavior().handleQuit();
	}
	@Override
	public void arrangeComponents() {
		menuBar = new WindowsMenuBar();
		setJMenuBar(menuBar);
	}
	@Override
	public void setLanguageData(LanguageData data) {
		if(data == null) throw new IllegalArgumentException("WindowsMainFrame: LanguageData object is not allowed to be null!");
		// An item is still null if its create handler has not run; it is skipped here and gets no
		// text.
		if(aboutItem != null) aboutItem.setText(data.getLanguageEntry(ABOUT));
		if(optionsItem != null) optionsItem.setText(data.getLanguageEntry(OPTIONS));
		if(quitItem != null) quitItem.setText(data.getLanguageEntry(QUIT));
	}
}
