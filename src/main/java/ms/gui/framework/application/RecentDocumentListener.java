package ms.gui.framework.application;

import ms.gui.framework.event.EventListener;

/**
 *	Listener for object that send {@link RecentDocumentEvent}.
 */
public interface RecentDocumentListener extends EventListener {
	/**
	 * Method that is called if the list of recent documents was changed.
	 * 
	 * @param e
	 * 		Recent document event
	 */
	public abstract void recentDocumentListChanged(RecentDocumentEvent e);
}
