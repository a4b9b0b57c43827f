package norroren.search;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

/**
 * A search result. Associates an entry with a relevance.
 *
 */
public class SearchResult
{
	/**
	 * The account the searched (and found) entry belongs to.
	 */
	public Account account;
	/**
	 * The entry the relevance for the search term has been given.
	 */
	public SimpleEntry entry;
	/**
	 * The relevance of this entry for the search.<br>
	 * A relevance of 0 stands for 0%, a relevance of 1 stands for 100%. 0.5 is 50 %, 2.0 is 200 %, etc.
	 */
	public double relevance;
	
	/**
	 * Constructs a new SearchResult.
	 * @param account the account the searched (and found) entry belongs to
	 * @param entry the entry the relevance for the search term has been given
	 * @param relevance the relevance of this entry for the search (0 = 0%, 1 = 100%, 0.5 = 50%, 2 = 200%, etc.)
	 * @see #account
	 * @see #entry
	 * @see #relevance
	 */
	public SearchResult(Account account, SimpleEntry entry, double relevance)
	{
		this.account = account;
		this.entry = entry;
		this.relevance = relevance;
		// These checks run only when assertions are enabled, and only after assignment. The
		// relevance is not range-checked, so values above 1 are kept.
		assert account != null;
		assert entry != null;
	}
}
