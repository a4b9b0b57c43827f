package norroren.banking.event;

import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.cross.CrossEntry;

/**
 * This event informs special {@link CrossEntryListener}s that a cross entry has been changed.<br>
 * 
 * 
 */
public class CrossEntryEvent extends EntryEvent<CrossEntryListener> {
	/**
	 * Null means that account did not change; CrossEntry fills in only the side it changed.
	 */
	private Account oldCreditAccount;
	private Account oldDebitAccount;

	public CrossEntryEvent(CrossEntry source, Date oldDate, Amount oldAmount, Account oldCreditAccount, Account oldDebitAccount) {
		super(source, oldDate, oldAmount);
		this.oldCreditAccount = oldCreditAccount;
		this.oldDebitAccount = oldDebitAccount;
	}

	/**
	 * Used for applied status changes, so every old value is null.
	 */
	public CrossEntryEvent(CrossEntry source) {
		this(source, null, null, null, null);
	}

	public CrossEntryEvent(CrossEntry source, Account oldCreditAccount, Account oldDebitAccount) {
		this(source, null, null, oldCreditAccount, oldDebitAccount);
	}

	/**
	 * @return The old credit account.
	 */
	public Account getOldCreditAccount() {
		return this.oldCreditAccount;
	}

	/**
	 * @return The old debit account.
	 */
	public Account getOldDebitAccount() {
		return this.oldDebitAccount;
	}
}
