package ms.gui.framework.application;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import ms.gui.framework.application.document.Document;
import ms.gui.framework.application.properties.PropertiesManager;
import ms.gui.framework.windowcontrol.WindowControllerBehavior;

/**
 * Class representing a application that uses documents.
 *
 * @param <E>
 * 		Type of the documents.
 */
public abstract class DocumentBasedApplication<E extends Document> extends MultiWindowApplication {
	/**
	 * Property string for recent document list.
	 */
	private final String RECENT_DOCUMENTS_PROPERTY = "recent documents";
	
	/**
	 * Number of maximal stored recent documents (10).
	 */
	private int MAX_RECENT_DOCUMENTS = 10;
	
	/**
	 * Recent documents.
	 */
	private Vector<File> recentDocuments = new Vector<File>();
	
	/**
	 * Listener list of recent document events.
	 */
	private Vector<RecentDocumentListener> recentDocumentListener = new Vector<RecentDocumentListener>();
	
	/**
	 * Announces the recent document listener that the underlying recent document list changed.
	 */
	private void throwRecentDocumentEvent() {
		// One event object is shared by all listeners, and they are called in the order they were
		// added.
		final RecentDocumentEvent e = new RecentDocumentEvent(this);
		for (RecentDocumentListener l : recentDocumentListener)
			l.recentDocumentListChanged(e);
	}
	
	/**
	 * Removes the list of last opened documents.
	 */
	public void clearRecentDocumentList() {
		recentDocuments.clear();
		// The property is set to an empty string rather than removed. The tokenizer reads it back
		// as a list with no entries. The properties must already be loaded.
		properties.setProperty(RECENT_DOCUMENTS_PROPERTY, "");
		throwRecentDocumentEvent();
	}
	
	/**
	 * Add a recent document to the list of last used documents.
	 * The document becomes the first document of the list.
	 * 
	 * @param doc
	 * 		Recent document
	 */
	public void addRecentDocument(File doc) {
		if (doc == null)
			throw new IllegalArgumentException("DocumentBasedApplication: Document is not allowed to be null!");
		
		// Removing an existing entry first keeps each file in the list at most once and moves it
		// to the front.
		if (recentDocuments.contains(doc))
			recentDocuments.remove(doc);
		
		recentDocuments.insertElementAt(doc, 0);
		
		// Each call adds at most one entry, so removing index 10 drops exactly the oldest one. For
		// example, adding an eleventh file leaves ten.
		if (recentDocuments.size() > MAX_RECENT_DOCUMENTS)
			recentDocuments.remove(MAX_RECENT_DOCUMENTS);
		
		String property = "";
		
		// Each path is followed by a comma, e.g. "/a.txt,/b.txt,". The trailing comma yields no
		// empty token when the list is read back.
		for (File f : recentDocuments)
			property += f.getAbsolutePath() + ",";
		
		properties.setProperty(RECENT_DOCUMENTS_PROPERTY, property);
		
		throwRecentDocumentEvent();
	}
	
	/**
	 * Returns the list of recent documents.
	 * The first entry of the list is the last used document and the last entry of the list is the oldest document.
	 * 
	 * @return
	 * 		List of recent documents
	 */
	public Iterator<File> getRecentDocuments() {
		return recentDocuments.iterator();
	}
	
	/**
	 * Adds a listener for changes in the list of recent documents.
	 * 
	 * @param l
	 * 		Listener for recent documents changes.
	 */
	public void addRecentDocumentListener(RecentDocumentListener l) {
		if (l == null)
			throw new IllegalArgumentException("DocumentBasedApplication: RecentDocumentListener is not allowed to be null!");
		
		recentDocumentListener.add(l);
	}
	
	/**
	 * Creates the document window used by the application.
	 * An implementation might create new document windows for each document or a single document window
	 * used by all documents.
	 * 
	 * @return
	 * 		New document window
	 */
	protected abstract DocumentWindow<E> createDocumentWindow();
	
	/**
	 * Creates a new empty document.
	 * 
	 * @param window
	 * 		Documents' parent window
	 * @return
	 * 		New document
	 */
	public abstract E createDocument(DocumentWindow<E> window);
	
	/**
	 * Opens a document in a window.
	 * A possible implementation might create a new window for the document or use a existing one.
	 * 
	 * @param f
	 * 		Document file; null if a new document should be created.
	 */
	public void openDocument(File f) {
		// The window is registered and opened before the document is loaded. With f null, the
		// window receives null as its document.
		DocumentWindow<E> window = createDocumentWindow();
		
		openWindow(window);
		
		E doc = null;
		
		if (f != null) {
			doc = window.getDocumentManager().loadDocument(f);
			// The file is recorded as recent only after loadDocument has returned.
			addRecentDocument(f);
		}
		
		window.setDocument(doc);
	}
	
	/**
	 * Opens a document in a window.
	 * The document file is added to the recent documents if it is set.
	 * 
	 * @param doc
	 * 		Document
	 */
	public void openDocument(E doc) {
		DocumentWindow<E> window = createDocumentWindow();
		
		openWindow(window);
		
		// A null document opens the window without calling setDocument.
		if (doc != null) {
			window.setDocument(doc);
			
			if (doc.getFile() != null)
				addRecentDocument(doc.getFile());
		}
	}
	
	/**
	 * Sets the properties manager of the application.
	 * Loads the properties if a manager was set.
	 * 
	 * @param manager
	 * 		Properties manager
	 * @throws IOException
	 * 		If the properties can not be loaded.
	 * @see PropertiesManager#loadProperties()
	 */
	@Override
	public void setPropertiesManager(PropertiesManager manager) throws IOException {
		super.setPropertiesManager(manager);
		
		// A null manager is ignored, as in the base class.
		String property = manager == null ? null : getProperties().getProperty(RECENT_DOCUMENTS_PROPERTY);
		
		if (property != null) {
			final StringTokenizer tokenizer = new StringTokenizer(property, ",", false);
			final Vector<File> files = new Vector<File>();
			
			while (tokenizer.hasMoreTokens()) {
				final String token = tokenizer.nextToken();
				final File file = new File(token);
				// Files that no longer exist are dropped when the stored list is read.
				if (file.exists())
					files.add(file);
			}
			
			// the stored list starts with the newest document, so the oldest is added first
			for (int i = files.size() - 1; i >= 0; i--)
				addRecentDocument(files.get(i));
		}
	}

	/**
	 * Creates a document based application.
	 * 
	 * @param behaviorAB
	 * 		Application behavior
	 * @param version
	 * 		Version of the program
	 * @param behaviorWCB
	 * 		Window controller behavior
	 * @throws IOException
	 * 		If the properties can not be loaded (by calling {@link #setPropertiesManager(PropertiesManager)}).
	 */
	public DocumentBasedApplication(ApplicationBehavior behaviorAB, Version version, WindowControllerBehavior behaviorWCB) throws IOException {
		super(behaviorAB, version, behaviorWCB);
	}
}
