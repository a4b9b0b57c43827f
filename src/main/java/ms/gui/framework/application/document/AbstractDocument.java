/*
 * Keeps a document's file and modified flag and tells every registered DocumentListener whenever
 * either setter runs. Each setter stores the new value first and then passes one shared
 * DocumentEvent to the listeners in the order they were added. Listeners are notified even when
 * the value did not change. The listener Vector is protected, so subclasses can use it to send
 * other notifications, such as content changes.
 */
package ms.gui.framework.application.document;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implements some basic methods of the
 * interface {@link Document}.
 */
public abstract class AbstractDocument implements Document {

	/**
	 * Starts false; subclasses can assign it directly, but only setModified notifies listeners.
	 */
	protected boolean modified;
	protected File file;

	/*
	 * (non-Javadoc)
	 * 
	 * @see ms.gui.framework.application.document.Document#getFile()
	 */
	public File getFile() {
		return file;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ms.gui.framework.application.document.Document#isModified()
	 */
	public boolean isModified() {
		return modified;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ms.gui.framework.application.document.Document#setFile(java.io.File)
	 */
	public void setFile(File f) {
		this.file = f;

		DocumentEvent e = new DocumentEvent(this);

		Iterator<DocumentListener> i = documentListener.iterator();
		while (i.hasNext()) {
			i.next().documentFileChanged(e);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ms.gui.framework.application.document.Document#setModified(boolean)
	 */
	public void setModified(boolean modified) {
		this.modified = modified;

		DocumentEvent e = new DocumentEvent(this);

		Iterator<DocumentListener> i = documentListener.iterator();
		while (i.hasNext()) {
			i.next().documentModifyStateChanged(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ms.gui.framework.application.document.Document#addDocumentListener(ms.
	 * gui.framework.application.document.DocumentListener)
	 */
	public void addDocumentListener(DocumentListener listener) {
		// Null is refused so the notification loops never meet a null element. Duplicates are not
		// checked, so a listener added twice is called twice.
		if (listener == null)
			throw new IllegalArgumentException("AbstractDocument: DocumentListener is not allowed to be null!");

		documentListener.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ms.gui.framework.application.document.Document#removeDocumentListener(
	 * ms.gui.framework.application.document.DocumentListener)
	 */
	public void removeDocumentListener(DocumentListener listener) {
		if (listener == null)
			throw new IllegalArgumentException("AbstractDocument: DocumentListener is not allowed to be null!");

		documentListener.remove(listener);
	}

	protected Vector<DocumentListener> documentListener = new Vector<DocumentListener>();

}
