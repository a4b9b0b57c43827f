/*
 * Main frame of a document-based application, holding one document of type E or none. The
 * constructor builds the File menu items with their accelerators, subscribes to the application's
 * recent-document list and fills the recent submenu once. Menu commands reach actionPerformed,
 * which first lets the parent handle the window commands and then works with the document manager
 * and the application. Document listener callbacks keep the frame's title, modified marker and
 * icon in step with the document, and setDocument moves the listener registration from the old
 * document to the new one.
 */
package ms.gui.framework.application.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIDocumentIconData;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.factory.DIKeyStrokeFactory;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.framework.application.DocumentBasedApplication;
import ms.gui.framework.application.DocumentWindow;
import ms.gui.framework.application.RecentDocumentEvent;
import ms.gui.framework.application.RecentDocumentListener;
import ms.gui.framework.application.document.Document;
import ms.gui.framework.application.document.DocumentEvent;
import ms.gui.framework.application.language.LanguageData;

/**
 * An application frame with multi window support for document based
 * applications.
 * 
 * @param <E>
 *            The class extending
 *            {@link ms.gui.framework.application.document.Document}
 */
public abstract class DocumentApplicationFrame<E extends Document> extends
		ApplicationMultiFrame implements DocumentWindow<E>,
		RecentDocumentListener {
	/**
	 * Null while the frame is empty; new and open fill an empty frame directly and hand the
	 * document to the application otherwise.
	 */
	protected E document;
	protected JMenuItem newDocItem, openDocItem, closeWindowItem,
			saveDocItem, saveDocAsItem, revertToSavedItem, pageSetupItem,
			printItem, clearRecentMenuItem;
	protected JMenu openRecentMenu;

	@Override
	public void setDocument(E doc) {
		// Detaching first stops events from a replaced document from reaching this frame. Passing
		// null only detaches, leaving the title and modified marker unchanged.
		if (document != null) {
			document.removeDocumentListener(this);
		}
		document = doc;
		if (document != null) {
			document.addDocumentListener(this);
			if (document.getFile() == null) {
				// A document without a file is titled with the "untitled" entry; otherwise the
				// file name is used, e.g. "notes.txt" for a file at /tmp/notes.txt.
				setDocumentTitle(getApplication().getLanguageData()
						.getLanguageEntry("untitled"));
			} else {
				setDocumentTitle(document.getFile().getName());
			}
			frame.setDocumentModified(document.isModified());
		}
	}

	public DocumentApplicationFrame() {
		DIKeyStrokeFactory keyFactory = DIUtility.getInstance()
				.getKeyStrokeFactory();
		// File menu
		newDocItem = createMenuItem("new_document");
		newDocItem.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_N));
		openDocItem = createMenuItem("open_document");
		openDocItem.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_O));
		openRecentMenu = new JMenu();
		clearRecentMenuItem = createMenuItem("clear_menu");
		closeWindowItem = createMenuItem("close_window");
		closeWindowItem.setAccelerator(keyFactory
				.createAccelerator(KeyEvent.VK_W));
		saveDocItem = createMenuItem("save_document");
		saveDocItem.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_S));
		saveDocAsItem = createMenuItem("save_document_as");
		// Save as and page setup pass the extra argument 17 to the factory, unlike the plain S and
		// P accelerators of save and print.
		saveDocAsItem.setAccelerator(keyFactory.createAccelerator(
				KeyEvent.VK_S, 17));
		revertToSavedItem = createMenuItem("revert_to_saved");
		pageSetupItem = createMenuItem("page_setup");
		pageSetupItem.setAccelerator(keyFactory.createAccelerator(
				KeyEvent.VK_P, 17));
		printItem = createMenuItem("print");
		printItem.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_P));

		// Setup fileMenu

		fileMenu.add(newDocItem);
		fileMenu.add(openDocItem);
		fileMenu.add(openRecentMenu);
		fileMenu.addSeparator();
		// Setup openRecentMenu
		openRecentMenu.addSeparator();
		openRecentMenu.add(clearRecentMenuItem);
		// Back to general menu
		fileMenu.add(closeWindowItem);
		fileMenu.add(saveDocItem);
		fileMenu.add(saveDocAsItem);
		fileMenu.add(revertToSavedItem);
		fileMenu.addSeparator();
		fileMenu.add(pageSetupItem);
		fileMenu.add(printItem);
		// Make this frame listener for recent documents change
		getApplication().addRecentDocumentListener(this);
		// Fills the submenu from the list present at construction instead of waiting for a change
		// event. This runs inside the constructor, so getApplication is called before subclass
		// fields are initialized.
		recentDocumentListChanged(new RecentDocumentEvent(getApplication()));
	}

	@Override
	public String[] getRequiredKeys() {
		String[] s = { "new_document", "open_document",
				"open_recent_documents", "clear_menu", "close_window",
				"save_document", "save_document_as", "revert_to_saved",
				"page_setup", "print" };
		return mergeArrays(s, super.getRequiredKeys());
	}

	@Override
	public abstract DocumentBasedApplication<E> getApplication();

	@Override
	public void setLanguageData(LanguageData data) {
		super.setLanguageData(data);
		newDocItem.setText(data.getLanguageEntry("new_document"));
		openDocItem.setText(data.getLanguageEntry("open_document"));
		openRecentMenu.setText(data.getLanguageEntry("open_recent_documents"));
		clearRecentMenuItem.setText(data.getLanguageEntry("clear_menu"));
		closeWindowItem.setText(data.getLanguageEntry("close_window"));
		saveDocItem.setText(data.getLanguageEntry("save_document"));
		saveDocAsItem.setText(data.getLanguageEntry("save_document_as"));
		revertToSavedItem.setText(data.getLanguageEntry("revert_to_saved"));
		pageSetupItem.setText(data.getLanguageEntry("page_setup"));
		printItem.setText(data.getLanguageEntry("print"));
	}

	/**
	 * Both choosers use the document manager's description and extensions with this frame as
	 * parent; callers treat a null result as no file chosen.
	 */
	private File showOpenFileChooser() {
		DIFileChooser chooser = DIUtility.getInstance().createFileChooser(
				new DIFileChooserData(frame, DIFileChooserData.OPEN,
						getDocumentManager().getDescription(),
						getDocumentManager().getExtensions(), false));
		return chooser.openChooser();
	}

	private File showSaveFileChooser() {
		DIFileChooser chooser = DIUtility.getInstance().createFileChooser(
				new DIFileChooserData(frame, DIFileChooserData.SAVE,
						getDocumentManager().getDescription(),
						getDocumentManager().getExtensions(), false));
		return chooser.openChooser();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The parent handles minimize, maximize and bring-all-to-front; those commands match no
		// branch below.
		super.actionPerformed(e);
		String command = e.getActionCommand();
		if (command.equals("new_document")) {

			// The document is created with this frame as argument; a null result does nothing.
			E doc = getApplication().createDocument(this);
			if (doc != null) {
				if (getDocument() != null) {
					getApplication().openDocument(doc);
				} else {
					setDocument(doc);
				}
			}

		} else if (command.equals("open_document")) {

			// In an empty frame the file is loaded here and added to the recent list only if
			// loading returned a document; otherwise the application's openDocument(File) takes
			// it.
			File f = showOpenFileChooser();
			if (f != null) {
				if (getDocument() != null) {
					getApplication().openDocument(f);
				} else {
					E doc = getDocumentManager().loadDocument(f);
					if (doc != null) {
						setDocument(doc);
						getApplication().addRecentDocument(f);
					}
				}
			}

		} else if (command.equals("close_window")) {

			if (document != null && document.isModified()) {

			}
			close();

		} else if (command.equals("save_document")) {
			// Save, save as, revert and print all dereference document, so they require the frame
			// to hold one. A document that already has a file is written back to it; otherwise
			// this works like save as.
			if (document.getFile() != null) {
				getDocumentManager().saveDocument(document);
				document.setModified(false);
				getApplication().addRecentDocument(document.getFile());
			} else {
				File f = showSaveFileChooser();
				if (f != null) {
					document.setFile(f);
					getDocumentManager().saveDocument(document);
					// The document is marked unmodified only after saveDocument returns.
					document.setModified(false);
					getApplication().addRecentDocument(document.getFile());
				}
			}
		} else if (command.equals("save_document_as")) {

			File f = showSaveFileChooser();
			if (f != null) {
				document.setFile(f);
				getDocumentManager().saveDocument(document);
				document.setModified(false);
				getApplication().addRecentDocument(document.getFile());
			}

		} else if (command.equals("revert_to_saved")) {
			// A document never saved has no file to go back to, and a failed load keeps the
			// current document.
			E doc = document.getFile() == null ? null : getDocumentManager().loadDocument(document.getFile());
			if (doc != null) {
				setDocument(doc);
			}

		} else if (command.equals("page_setup")) {

		} else if (command.equals("print")) {
			// Printing is handed to the document manager with the current document.
			getDocumentManager().printDocument(document);
		} else if (command.equals("clear_menu")) {

			// The application's list is cleared here; the submenu itself is rebuilt in
			// recentDocumentListChanged.
			getApplication().clearRecentDocumentList();

		}
	}

	@Override
	public void recentDocumentListChanged(RecentDocumentEvent e) {
		// Removing index 0 repeatedly drops the file entries from the top while keeping the last
		// two. For example, three files plus the separator and the clear item make 5 items, so the
		// loop runs 3 times.
		while (openRecentMenu.getItemCount() > 2) {
			JMenuItem item = openRecentMenu.getItem(0);
			ActionListener[] listener = item.getActionListeners();
			for (int i = 0; i < listener.length; i++) {
				item.removeActionListener(listener[i]);
			}
			openRecentMenu.remove(0);
		}
		Runtime.getRuntime().gc();
		// The event source is cast, so events must come from a DocumentBasedApplication.
		Iterator<File> iterator = ((DocumentBasedApplication<?>) e.getSource())
				.getRecentDocuments();
		while (iterator.hasNext()) {
			final File file = iterator.next();
			JMenuItem item = new JMenuItem(file.getName());
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// A recent entry always goes through the application's openDocument, even when
					// this frame is empty.
					getApplication().openDocument(file);
				}
			});
			// Inserting at count minus 2 keeps each file just above the separator in iteration
			// order, e.g. the first file goes to index 0 and the second to index 1.
			openRecentMenu.add(item, openRecentMenu.getItemCount() - 2);
		}
	}

	@Override
	public void documentModifyStateChanged(DocumentEvent e) {
		frame.setDocumentModified(e.getSource().isModified());
	}

	@Override
	public void documentFileChanged(DocumentEvent e) {
		// Both the title and the icon are rebuilt, the icon from the document's new file and the
		// manager's document icon.
		setDocumentTitle(e.getSource().getName());
		frame.setDocumentIcon(new DIDocumentIconData(e.getSource().getFile(),
				getDocumentManager().getDocumentIcon()));
	}

	@Override
	public void setDocumentTitle(String documentTitle) {
		// The frame combines the document name into its title, and setTitle applies it and fires
		// the rename event.
		frame.setDocumentName(documentTitle);
		setTitle(frame.getTitle());
	}

}
