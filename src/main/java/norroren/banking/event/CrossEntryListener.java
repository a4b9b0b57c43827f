package norroren.banking.event;

/**
 * This interface has to be implemented by {@link EventListener}s of {@link CrossEntry}s.
 */
public interface CrossEntryListener extends EntryListener {
	public void creditAccountChanged(CrossEntryEvent event);

	public void debitAccountChanged(CrossEntryEvent event);

	/**
	 * Fired on both apply and remove; the event carries no old values.
	 */
	public void appliedStatusChanged(CrossEntryEvent event);
}
