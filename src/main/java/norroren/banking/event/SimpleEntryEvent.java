package norroren.banking.event;

import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.entry.SimpleEntry;

/**
 * This is informed whenever an {@link SimpleEntry}'s property changes.<br>
 * 
 * 
 */
public class SimpleEntryEvent extends EntryEvent<SimpleEntryListener> {
	/**
	 * Null means the usage did not change.
	 */
	private String oldUsage;

	/**
	 * See {@link #getOldUsage()}.
	 * 
	 * @return <code>true</code>, if {@link #getOldUsage()} returns something else than <code>null</code>.
	 * @deprecated Use the {@link #getOldUsage()} ==null check instead.
	 */
	@Deprecated
	public boolean hasUsageChanged() {
		if (this.oldUsage != null) {
			return true;
		}
		return false;
	}

	/**
	 * @return the old usage
	 */
	public String getOldUsage() {
		return this.oldUsage;
	}

	/**
	 * Pass null for each value that did not change; any mix of the three may be set.
	 */
	public SimpleEntryEvent(SimpleEntry source, Date oldDate, Amount oldAmount, String oldUsage) {
		super(source, oldDate, oldAmount);
		this.oldUsage = oldUsage;
	}
}
