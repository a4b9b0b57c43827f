package norroren.banking.event;

import norroren.banking.Administration;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

/**
 * This is informed whenever an {@link Account account's} properties changes.
 * 
 */
public class AccountEvent extends AdministrationEvent<SimpleEntry, SimpleEntryListener> {
	/**
	 * Each old value is null when that property did not change; oldEntryPosition uses -1 for that
	 * instead.
	 */
	private String oldAccountNumber;
	private String oldBankCode;
	private Amount oldBalance;
	private String oldDescription;
	private int oldEntryPosition;

	/**
	 * See {@link #getOldAccountNumber()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldAccountNumber()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldAccountNumber()} ==null check instead.
	 */
	@Deprecated
	public boolean hasAccountNumberChanged() {
		if (this.oldAccountNumber != null) {
			return true;
		}
		return false;
	}

	/**
	 * See {@link #getOldBankCode()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldBankCode()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldBankCode()} ==null check instead.
	 */
	@Deprecated
	public boolean hasBankCodeChanged() {
		if (this.oldBankCode != null) {
			return true;
		}
		return false;
	}

	/**
	 * See {@link #getOldBalance()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldBalance()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldBalance()} ==null check instead.
	 */
	@Deprecated
	public boolean hasAccountBalanceChanged() {
		if (this.oldBalance != null) {
			return true;
		}
		return false;
	}

	/**
	 * See {@link #getOldDescription()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldDescription()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldDescription()} ==null check instead.
	 */
	@Deprecated
	public boolean hasDescriptionChanged() {
		if (this.oldDescription != null) {
			return true;
		}
		return false;
	}

	/**
	 * See {@link #getEntryEvent()}.
	 * 
	 * @return <code>true</code>, if {@link #getEntryEvent()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getEntryEvent()} ==null check instead.
	 */
	@Deprecated
	public boolean hasEntryChanged() {
		// Add and remove events built by the four-argument constructor attach no entry event, so
		// they return false here.
		if (this.getEntryEvent() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the entry which has been changed. For an entry changed event, you can use {@link #getEntryEvent()} to find out more about what exactly has been changed.
	 * 
	 * @return The entry which has been changed, or <code>null</code> if no entry has been changed, find out more with {@link #hasEntryChanged()}.
	 * @deprecated Use {@link #getChild()} instead.
	 */
	@Deprecated
	public SimpleEntry getEntry() {
		return this.getChild();
	}

	/**
	 * The {@link EntryEvent} containing information about what exactly changed in the entry.
	 * 
	 * @return The {@link EntryEvent}, or <code>null</code> if the entry changed event didn't change one of the entry's properties, but itself (find out more about that with
	 *         {@link #hasEntryChanged()}).
	 * @deprecated Use {@link #getChangedElementEvent()} instead.
	 */
	@Deprecated
	public EntryEvent getEntryEvent() {
		// This casts the attached child event, so a child event that is not an EntryEvent throws a
		// ClassCastException.
		return (EntryEvent) this.getChangedElementEvent();
	}

	/**
	 * Returns the old {@link Account#getAccountNumber() account number}.
	 * 
	 * @return The old account number or <code>null</code>, if the account number does not need to be updated.
	 */
	public String getOldAccountNumber() {
		return this.oldAccountNumber;
	}

	/**
	 * Returns the old {@link Account#getBankCode() bank code}.
	 * 
	 * @return The old bank code or <code>null</code>, if the bank code does not need to be updated.
	 */
	public String getOldBankCode() {
		return this.oldBankCode;
	}

	/**
	 * Returns the old {@link Account#getBalance() account balance}.
	 * 
	 * @return The old account balance or <code>null</code>, if the account balance does not need to be updated.
	 */
	public Amount getOldBalance() {
		return this.oldBalance;
	}

	/**
	 * Returns the old {@link Account#getDescription() description}.
	 * 
	 * @return The old description or <code>null</code>, if the description does not need to be updated.
	 */
	public String getOldDescription() {
		return this.oldDescription;
	}

	/**
	 * Returns the old {@link Account#getEntryPosition() entry position} or returns <code>-1</code>, if the entry position does not need to be updated.
	 * 
	 * @return The old entry position or <code>-1</code>, if the entry position does not need to be updated.
	 */
	public int getOldEntryPosition() {
		return this.oldEntryPosition;
	}

	/**
	 * Returns this event's administration, which has to be stored locally to prevent class cast exceptions due to generics.
	 * 
	 * @return This event's administration.
	 */
	@Override
	public Administration getSource() {
		// Every constructor takes an Account, so the source is always an account.
		return source;
	}

	/**
	 * Creates a new entry changed event for the {@link Account account} specified by <code>source</code>
	 * 
	 * @param source
	 *            An account
	 * @param entry
	 *            The entry which has been changed (added, removed, changed).
	 * @param entryPosition
	 *            The entry's position in the administration before it has been updated.
	 * @param operation
	 *            The operation applied to the element.
	 */
	public AccountEvent(Account source, SimpleEntry entry, int entryPosition, AdministrationEvent.Operation operation) {
		// This is for adding, removing or moving an entry. All old account values are null,
		// oldEntryPosition is -1 and no entry event is attached.
		this(source, null, null, null, null, entry, entryPosition, -1, null, operation);
	}

	/**
	 * Creates a new account changed event for the {@link Account account} specified by <code>source</code> with the specified changes.
	 * 
	 * @param source
	 *            An account
	 * @param oldAccountNumber
	 *            The account number, which is replaced by this event or <code>null</code>, if the {@link #getOldAccountNumber() account number} has not changed.
	 * @param oldBankCode
	 *            The bank code, which is replaced by this event or <code>null</code>, if the {@link #getOldBankCode() bank code} has not changed.
	 * @param oldBalance
	 *            The balance, which is replaced by this event or <code>null</code>, if the {@link #getOldBalance() balance} has not changed.
	 * @param oldDescription
	 *            The description, which is replaced by this event or <code>null</code>, if the {@link #getOldDescription() description} has not changed.
	 * @param entry
	 *            The entry which has been changed.
	 * @param entryPosition
	 *            The entry's position in the administration before it has been updated.
	 * @param entryEvent
	 *            The entry event or <code>null</code>, if the entry has not changed.
	 */
	public AccountEvent(Account source, String oldAccountNumber, String oldBankCode, Amount oldBalance, String oldDescription, SimpleEntry entry, int entryPosition,
			EntryEvent entryEvent) {
		// This is for property changes. The operation is null and oldEntryPosition is -1.
		this(source, oldAccountNumber, oldBankCode, oldBalance, oldDescription, entry, entryPosition, -1, entryEvent, null);
	}

	/**
	 * Creates a new account changed event for the {@link Account account} specified by <code>source</code> with the specified changes.
	 * 
	 * @param source
	 *            An account
	 * @param oldAccountNumber
	 *            The account number, which is replaced by this event or <code>null</code>, if the {@link #getOldAccountNumber() account number} has not changed.
	 * @param oldBankCode
	 *            The bank code, which is replaced by this event or <code>null</code>, if the {@link #getOldBankCode() bank code} has not changed.
	 * @param oldBalance
	 *            The balance, which is replaced by this event or <code>null</code>, if the {@link #getOldBalance() balance} has not changed.
	 * @param oldDescription
	 *            The description, which is replaced by this event or <code>null</code>, if the {@link #getOldDescription() description} has not changed.
	 * @param entry
	 *            The entry which has been changed.
	 * @param entryPosition
	 *            The entry's position in the administration before it has been updated.
	 * @param oldEntryPosition
	 *            The old entry position or <code>-1</code>, if the position has not changed.
	 * @param entryEvent
	 *            The entry event or <code>null</code>, if the entry has not changed.
	 * @param operation
	 *            The operation applied on the element.
	 */
	public AccountEvent(Account source, String oldAccountNumber, String oldBankCode, Amount oldBalance, String oldDescription, SimpleEntry entry, int entryPosition,
			int oldEntryPosition, EntryEvent entryEvent, AdministrationEvent.Operation operation) {
		// The entry, its position, the entry event and the operation are held by
		// AdministrationEvent.
		super(source, entry, entryPosition, entryEvent, operation);
		this.oldAccountNumber = oldAccountNumber;
		this.oldBankCode = oldBankCode;
		this.oldBalance = oldBalance;
		this.oldDescription = oldDescription;
		this.oldEntryPosition = oldEntryPosition;
	}
}
