package ms.gui.framework.application;

import ms.gui.framework.event.Event;

/**
 * Event that is sent by a event source thats
 * concerns recent documents.
 *
 */
public class RecentDocumentEvent extends Event<DocumentBasedApplication> {
	/**
	 * Creates a recent document changed event.
	 * 
	 * @param source
	 * 		Event source
	 */
	public RecentDocumentEvent(DocumentBasedApplication source) {
		// The source is the application whose recent document list changed.
		super(source);
	}
}
