package norroren.banking.account.entry.cross;

/**
 * Marks an {@link norroren.banking.account.entry.Entry Entry} able to be part of an {@link CrossEntry}.
 * 
 */
public interface CrossAble {
	/**
	 * Returns the {@link CrossEntry} the entry, which extends this class, is part of or <code>null</code> if the entry is not part of one.
	 * 
	 * @return The super {@link CrossEntry}
	 */
	public CrossEntry getParent();
}
