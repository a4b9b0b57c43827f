package ms.gui.framework.application.document;

import ms.gui.framework.event.EventListener;

/**
 * This defines the interface for every class what
 * want to get document events.
 */
public interface DocumentListener extends EventListener {

    /**
     * Called if and only if the state of modify changed.
     *
     * @param e The event information
     */
    public void documentModifyStateChanged(DocumentEvent e);

    /**
     * Called if and only if the document file instance changed
     *
     * @param e The event information
     */
    public void documentFileChanged(DocumentEvent e);

    /**
     * Called if and only if the content of the document was changed
     *
     * @param e The event information
     */
    public void documentContentChanged(DocumentEvent e);

}
