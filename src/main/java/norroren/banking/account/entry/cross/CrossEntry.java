/*
 * Models a transfer of one amount between two accounts, held in both as a pair of linked postings.
 * apply() puts a CrossSimpleEntry with the amount into the credit account and one with its
 * negation into the debit account. Each posting is labelled with the other account's description,
 * and remove() takes both out again. The applied flag records which state holds. While applied,
 * the setters keep the postings in step: an account change moves that side's posting, date and
 * amount changes reach both, and a negative amount swaps the accounts so the stored amount stays
 * positive.
 */
package norroren.banking.account.entry.cross;

import com.ibm.icu.text.DateFormat;

import java.util.Date;
import java.util.Objects;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.event.CrossEntryEvent;
import norroren.banking.event.CrossEntryListener;

/**
 * This class represents an entry which is applied to two {@link norroren.banking.account.Account Account}s.
 * 
 */
public class CrossEntry extends Entry<CrossEntryListener> {
	/**
	 * The account that receives the positive posting; the setter ignores null, so an existing
	 * account is never replaced by null.
	 */
	private Account creditAccount;
	private Account debitAccount;

	/**
	 * The two postings placed in the accounts, non-null only while applied is true; apply sets
	 * them and remove clears them.
	 */
	private CrossSimpleEntry creditEntry;
	private CrossSimpleEntry debitEntry;

	/**
	 * True between apply and remove; the setters check it to decide whether the postings in the
	 * accounts must follow a change.
	 */
	private boolean applied;

	/**
	 * Goes through the setters, so a negative amount already swaps the accounts here; the entry
	 * starts unapplied, and no postings exist until apply is called.
	 */
	public CrossEntry(Account creditAccount, Account debitAccount, Amount amount, Date date, int id) {
		this.setCreditAccount(creditAccount);
		this.setDebitAccount(debitAccount);
		this.setAmount(amount);
		this.date = date;
		this.id = id;

		applied = false;
	}

	/**
	 * Each fire method notifies every registered listener in turn.
	 */
	protected void fireCreditAccountChangedEvent(CrossEntryEvent event) {
		for (CrossEntryListener listener : listeners) {
			listener.creditAccountChanged(event);
		}
	}

	protected void fireDebitAccountChangedEvent(CrossEntryEvent event) {
		for (CrossEntryListener listener : listeners) {
			listener.debitAccountChanged(event);
		}
	}

	protected void fireAppliedStatusChangedEvent(CrossEntryEvent event) {
		for (CrossEntryListener listener : listeners) {
			listener.appliedStatusChanged(event);
		}
	}

	/**
	 * Does nothing when the entry is not applied, so a second call has no effect; otherwise both
	 * postings leave their accounts before the references are dropped and listeners are told.
	 */
	public void remove() {
		if (applied) {
			creditAccount.remove(creditEntry);
			debitAccount.remove(debitEntry);
			applied = false;
			creditEntry = null;
			debitEntry = null;
			fireAppliedStatusChangedEvent(new CrossEntryEvent(this));
		}
	}

	public void apply() {
		// The credit posting carries the amount as is and the debit posting its negation, e.g. 50
		// gives +50 in the credit account and -50 in the debit account; each ID comes from its own
		// account.
		this.creditEntry = new CrossSimpleEntry(this, this.amount.clone(), this.date, this.creditUsage(), creditAccount.createNewID());
		this.creditAccount.add(this.creditEntry);

		this.debitEntry = new CrossSimpleEntry(this, this.amount.cloneNegative(), this.date, this.debitUsage(), debitAccount.createNewID());
		this.debitAccount.add(this.debitEntry);

		applied = true;
		fireAppliedStatusChangedEvent(new CrossEntryEvent(this));
	}

	/**
	 * @return The text of the credit posting, naming the debit account, e.g. "from A".
	 */
	private String creditUsage() {
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("from") + " " + this.debitAccount.getDescription();
	}

	/**
	 * @return The text of the debit posting, naming the credit account, e.g. "to B".
	 */
	private String debitUsage() {
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("to") + " " + this.creditAccount.getDescription();
	}

	/**
	 * Copies all attributes from the committed entry to this entry. If an attribute is already up-to date, it stays as it is, otherwise it gets replaced with the committed
	 * entry's value. The ID is not copied.
	 * 
	 * @param entry
	 */
	public void copyAttributes(CrossEntry entry) {
		// Accounts are compared by reference, and amount and date by equals (the date null-safely),
		// so only actual differences reach the setters and fire events.
		if (entry == null) {
			throw new NullPointerException("Cannot copy attributes from a null entry.");
		}
		if (this.creditAccount != entry.getCreditAccount()) {
			this.setCreditAccount(entry.getCreditAccount());
		}
		if (this.debitAccount != entry.getDebitAccount()) {
			this.setDebitAccount(entry.getDebitAccount());
		}
		if (!this.amount.equals(entry.getAmount())) {
			this.setAmount(entry.getAmount());
		}
		if (!Objects.equals(this.date, entry.getDate())) {
			this.setDate(entry.getDate());
		}
	}

	public Account getCreditAccount() {
		return this.creditAccount;
	}

	public Account getDebitAccount() {
		return this.debitAccount;
	}

	/**
	 * Reads the posting's ID, so it is only meaningful while applied; before apply or after remove
	 * the posting field is null.
	 */
	public int getCreditID() {
		return this.creditEntry.getID();
	}

	public int getDebitID() {
		return this.debitEntry.getID();
	}

	public void setCreditAccount(Account account) {
		// A null account leaves the current one in place, except in debug mode where it throws.
		if (account == null) {
			if (NorrorenApplication.DEBUG) {
				throw new NullPointerException("The credit account is not allowed to be null!");
			}
		} else {
			if (this.creditAccount != account) {
				// The old posting must leave the old account before the field is overwritten,
				// since afterwards that account is no longer reachable from here.
				if (this.applied) {
					this.creditAccount.remove(this.creditEntry);
				}
				Account oldCreditAccount = this.creditAccount;
				this.creditAccount = account;
				if (this.applied) {
					// The new posting takes its ID from the new account, not the old one.
					this.creditEntry = new CrossSimpleEntry(this, this.amount.clone(), this.date,
							this.creditUsage(),
							this.creditAccount.createNewID());
					this.creditAccount.add(this.creditEntry);
					// The other posting names the new credit account.
					this.debitEntry.setUsage(this.debitUsage());
				}
				// Fires only when the reference actually changed; the event carries the previous
				// credit account and null for the debit side.
				this.fireCreditAccountChangedEvent(new CrossEntryEvent(this, oldCreditAccount, null));
			}
		}
	}

	public void setDebitAccount(Account account) {
		if (account == null) {
			if (NorrorenApplication.DEBUG) {
				throw new NullPointerException("the debit account is not allowed to be null.");
			}
		} else {
			// Mirrors the credit side, using the negated amount, carrying the previous debit
			// account in the event and refreshing the credit posting's text.
			if (this.debitAccount != account) {
				if (this.applied) {
					this.debitAccount.remove(this.debitEntry);
				}
				Account oldDebitAccount = this.debitAccount;
				this.debitAccount = account;
				if (this.applied) {
					this.debitEntry = new CrossSimpleEntry(this, this.amount.cloneNegative(), this.date,
							this.debitUsage(),
							this.debitAccount.createNewID());
					this.debitAccount.add(this.debitEntry);
					this.creditEntry.setUsage(this.creditUsage());
				}
				this.fireDebitAccountChangedEvent(new CrossEntryEvent(this, null, oldDebitAccount));
			}
		}
	}

	@Override
	public void setDate(Date date) {
		// The date is stored first and then copied to both postings.
		super.setDate(date);
		if (this.applied) {
			this.creditEntry.setDate(this.date);
			this.debitEntry.setDate(this.date);
		}
	}

	@Override
	public void setAmount(Amount amount) {
		super.setAmount(amount);
		// A negative amount becomes a swap of the accounts: -50 with credit A and debit B ends as
		// 50 with credit B and debit A. The postings are withdrawn before the swap and reposted
		// after it, so the account setters see applied as false and do not move single postings
		// mid-swap.
		if (amount.getDoubleValue() < 0) {
			boolean wasApplied = this.applied;
			if (wasApplied) {
				this.remove();
			}
			Account temp = this.creditAccount;
			this.setCreditAccount(this.debitAccount);
			this.setDebitAccount(temp);
			if (wasApplied) {
				this.apply();
			}
			// Render the amount positive.
			amount = amount.cloneNegative();
			super.setAmount(amount);
		}
		// Postings recreated by apply above still hold the negative amount, so this step brings
		// both to the final values, e.g. credit +50 and debit -50.
		if (this.applied) {
			this.debitEntry.setAmount(this.amount.cloneNegative());
			this.creditEntry.setAmount(this.amount.clone());
		}
	}

	@Override
	public CrossEntry clone() {
		// The copy shares the two accounts, gets its own amount and date, keeps the ID and starts
		// unapplied.
		return new CrossEntry(creditAccount, debitAccount, amount.clone(), this.date != null ? (Date) this.date.clone() : null, this.id);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((creditAccount == null) ? 0 : creditAccount.hashCode());
		result = prime * result + ((debitAccount == null) ? 0 : debitAccount.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CrossEntry other = (CrossEntry) obj;
		// Accounts are compared by reference; the remaining fields are left to the superclass
		// check.
		if (creditAccount != other.creditAccount) {
			return false;
		}
		if (debitAccount != other.debitAccount) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Yields the amount, the formatted date, then "from" the debit account "to" the credit
		// account; a null date prints as null.
		return this.amount.toString() + ", " + (this.date != null ? DateFormat.getDateInstance().format(this.date) : null) + " from "
				+ this.debitAccount.getDescription() + " to " + this.creditAccount.getDescription();
	}
}
