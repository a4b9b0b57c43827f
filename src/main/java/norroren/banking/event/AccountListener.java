package norroren.banking.event;

import norroren.banking.account.entry.SimpleEntry;

/**
 * This interface has to be implemented by {@link EventListener}s.
 * 
 */
public interface AccountListener extends AdministrationListener<SimpleEntry, SimpleEntryListener> {
	/**
	 * The description of an account has changed, e.g. renamed.
	 * 
	 * @param event
	 */
	public void nameChanged(AccountEvent event);

	/**
	 * The account number of an account has changed.
	 * 
	 * @param event
	 */
	public void accountNumberChanged(AccountEvent event);

	/**
	 * The bank code of an account has changed.
	 * 
	 * @param event
	 */
	public void bankCodeChanged(AccountEvent event);

	/**
	 * The account balance has changed.
	 * 
	 * @param event
	 */
	public void accountBalanceChanged(AccountEvent event);

	/**
	 * The entry position has changed.
	 * 
	 * @param event
	 */
	public void entryPositionChanged(AccountEvent event);
}
