package ms.gui.framework.application;

import ms.gui.framework.application.document.Document;
import ms.gui.framework.application.document.DocumentContainer;
import ms.gui.framework.application.document.DocumentListener;
import ms.gui.framework.application.document.DocumentManager;

/**
 * The {@link ApplicationWindow} of a document based application.
 * Any application implementing the {@link MultiWindowApplication}, such as the 
 * {@link DocumentBasedApplication} would recognise objects of this
 * class as ApplicationWindow (because of multi window applications).
 * What objects could be a DocumentWindow is implementation specific.
 * Note that a {@link DocumentWindow} could be any object;
 * be it a current window implementation or just a frame or just a dialog.
 *
 * @param <E>
 * 		Document type of the DocumentWindow.
 * @see MultiWindowApplication
 * @see ApplicationWindow
 */
public interface DocumentWindow<E extends Document> extends DocumentContainer<E>, MultiWindow, RecentDocumentListener, DocumentListener {
	/**
	 * Returns the document manager of the document window.
	 * 
	 * @return
	 * 		Document manager of the document window.
	 */
	public abstract DocumentManager<E> getDocumentManager();
	
	/**
	 * Sets the title of the document.
	 * The document title might be appended to the main title of the window
	 * in an implementation specific way.
	 * Setting the title to null removes the document title of the main title.
	 * This title could for example be the file name of the document at the moment of calling this method.
	 * 
	 * @param documentTitle
	 * 		Document title; null to remove the document title.
	 */
	public void setDocumentTitle(String documentTitle);
}
