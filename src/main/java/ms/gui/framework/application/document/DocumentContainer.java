package ms.gui.framework.application.document;

/**
 * This interface defines some common methods which
 * should normally be implemented by the container classes
 * of an application who are responsible for displaying a document.
 * Together with the {@link Document} classes only
 * one window and one document instance can be connected together.
 */
public interface DocumentContainer<E extends Document> {

    /**
     * Returns the current set document instance for the container.
     *
     * @return Return the document instance.
     */
    public E getDocument();

    /**
     * Sets a new document instance for the container.
     * Therefore the container must exchange the old document with the new
     * document.
     * The new document should also be added to registered document listener to
     * get all update messages from the document.
     *
     * @param doc The new document instance
     */
    public void setDocument(E doc);
	
}
