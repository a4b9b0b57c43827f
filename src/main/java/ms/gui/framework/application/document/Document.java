package ms.gui.framework.application.document;

import java.io.File;

/**
 * This interface defines some common methods which
 * should normally be implemented by the document classes
 * of an application.
 * Together with the {@link DocumentContainer} only
 * one window and one document instance can be connected together.
 * See also {@link AbstractDocument} as an base implementation.
 */
public interface Document {
	
	/**
	 * AbstractDocument leaves this method open, so every concrete document must supply it.
	 * DocumentListener has no callback for a name change, so listeners learn of a new name only
	 * through the other events.
	 */
	public String getName();

	/**
	 * Returns the file which contains all data if the document.
	 * If the document was not saved yet or is not saved as a separate
	 * file then the method returns null.
	 * @return Returns the file instance of the document.
	 */
	public File getFile();
	
	/**
	 * Sets the file instance for the document.
	 * If the document is not saved into a separate file then
	 * this method should not be called directly before a dialog box asks
	 * for the filename.
	 * This method should never be called by the DocumentManager because this
	 * method does not load the document!
	 * @param file The file
	 */
	public void setFile(File file);
	
	/**
	 * This method returns the information if the document
	 * was modified since the last time was saved or since its creation.
	 * @return Returns true if the document is modified otherwise false.
	 */
	public boolean isModified();
	
	/**
	 * Sets the information if the document was modified or not.
	 * If the document was modified then the method should return true
	 * if it is called with {@link #isModified()}.
	 * @param modified The new modify state of the document.
	 */
	public void setModified(boolean modified);
	
	/**
	 * This methods adds the {@link DocumentListener} to the document handling class.
	 * This allows an other class to be aware of any kind of changes
	 * of the document.
	 * @param listener The instance of the document listener
	 * @throws IllegalArgumentException Thrown if the listener could not be connected with the class.
	 */
	public void addDocumentListener(DocumentListener listener);
	
	/**
	 * This method removes the {@link DocumentListener} from
	 * the handling class. This removes also the connection from
	 * an class and the related document handling class.
	 * @param listener The instance of the document listener
	 * @throws IllegalArgumentException Thrown if the listener was not connected to the class or is null.
	 */
	public void removeDocumentListener(DocumentListener listener);
	
}
