package norroren.banking.event;

/**
 * This interface has to be implemented by {@link EventListener}s of {@link SimpleEntry}s.<br>
 * 
 * 
 */
public interface SimpleEntryListener extends EntryListener {
	/**
	 * The old usage arrives through the event; null means it did not change.
	 */
	public void usageChanged(SimpleEntryEvent event);
}
