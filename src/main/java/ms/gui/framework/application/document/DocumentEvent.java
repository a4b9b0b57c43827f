package ms.gui.framework.application.document;

import ms.gui.framework.event.Event;

/**
 * This class represents an event which is triggered from the
 * {@link Document} classes.
 */
public class DocumentEvent extends Event<Document> {

    /**
     * Carries only the source document; listeners read the new file or state from it.
     */
    public DocumentEvent(Document source) {
        super(source);
    }
}
