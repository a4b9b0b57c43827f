package norroren.banking.event;

import ms.gui.framework.event.EventListener;

/**
 * This interface has to be implemented by {@link EventListener}s of {@link Entry}s.<br>
 * 
 * 
 */
public interface EntryListener extends EventListener {
	/**
	 * Both methods take the base event type, so subclass details such as old accounts need a cast.
	 */
	public void dateChanged(EntryEvent<EntryListener> event);

	public void amountChanged(EntryEvent<EntryListener> event);
}
