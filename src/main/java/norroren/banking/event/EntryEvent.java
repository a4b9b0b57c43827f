package norroren.banking.event;

import java.util.Date;

import ms.gui.framework.event.Event;

import norroren.banking.Amount;
import norroren.banking.account.entry.Entry;

/**
 * This is informed whenever an {@link Entry}'s property changes.<br>
 * 
 * 
 */
public class EntryEvent<E extends EntryListener> extends Event<Entry<? extends E>> {
	/**
	 * Null means the property did not change; the deprecated has... methods only test for null.
	 */
	private Date oldDate;
	private Amount oldAmount;

	/**
	 * See {@link #getOldDate()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldDate()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldDate()} ==null check instead.
	 */
	@Deprecated
	public boolean hasDateChanged() {
		if (this.oldDate != null) {
			return true;
		}
		return false;
	}

	/**
	 * See {@link #getOldAmount()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldAmount()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldAmount()} ==null check instead.
	 */
	@Deprecated
	public boolean hasAmountChanged() {
		if (this.oldAmount != null) {
			return true;
		}
		return false;
	}

	/**
	 * @return the old amount
	 */
	public Amount getOldAmount() {
		return this.oldAmount;
	}

	/**
	 * @return the old date
	 */
	public Date getOldDate() {
		return this.oldDate;
	}

	/**
	 * Subclasses pass null for each value that did not change; CrossEntryEvent passes null for
	 * both.
	 */
	public EntryEvent(Entry<E> source, Date oldDate, Amount oldAmount) {
		super(source);
		this.oldDate = oldDate;
		this.oldAmount = oldAmount;
	}
}
