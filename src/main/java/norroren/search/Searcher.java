package norroren.search;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.LinkedList;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.document.SV21Document;

/**
 * A class that searches certain search terms in a {@link SV21Document}.
 *
 */
public class Searcher
{
	/**
	 * The SearchThread this {@link Searcher} should use to search.
	 * @see SearchThread
	 */
	private class SearchThread extends Thread
	{
		/**
		 * A result is passed on only if its relevance is strictly greater than this. A score of
		 * exactly 0.1 is dropped.
		 */
		private static final double MIN_RELEVANCE = 0.1;
		private SV21Document source;
		private String searchString;
		private SearchResultAcceptor acceptor;
		/**
		 * Constructs a new {@link SearchThread}.<br>
		 * Found results will be passed to <tt>acceptor</tt>.<br>
		 * The entries will be matched against <tt>searchString</tt>.
		 * @param source {@link SV21Document} that means the only source of input and output
		 * @param searchString the terms that should be matched by the entries
		 * @param acceptor the acceptor accepts found results
		 */
		public SearchThread(SV21Document source, String searchString, SearchResultAcceptor acceptor)
		{
			super();
			this.source = source;
			this.searchString = searchString;
			this.acceptor = acceptor;
		}
		/* (non-Javadoc)
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run()
		{
			// Each account gets its own worker thread, and all of them run at once. The acceptor
			// is therefore called from several threads concurrently.
			LinkedList<Thread> threads = new LinkedList<Thread>();
			for (final Account account : this.source)
			{
				Thread t = new Thread()
				{
					public void run()
					{
					first:
						for (SimpleEntry entry : account)
						{
							double relevance = entryMatchesSearchString(searchString, entry);
							if (relevance > MIN_RELEVANCE)
								acceptor.acceptSearchResult(new SearchResult(account, entry, relevance));
							
							// The flag is polled after every entry, so a stop request ends each
							// worker after its current entry.
							if (interrupt)
								break first;
						}
					}
				};
				threads.add(t);
				t.start();
			}
			// All workers are joined, so this thread ends only once every account is finished or
			// stopped. Joining the thread returned by search waits for the whole search. An
			// interrupted join is only printed, and the next worker is still joined.
			while (!threads.isEmpty())
			{
				Thread t = threads.pop();
				try
				{
					t.join();
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	private volatile boolean interrupt;
	private SearchThread thread;
	/**
	 * Matching ignores case, and every comparison starts with an empty memo.
	 */
	private static double matchStrings(String search, String toSearch)
	{
		return matchStrings(search.toLowerCase(), toSearch.toLowerCase(), new HashMap<String, Double>());
	}
	/**
	 * Tries windows of search from longest to shortest, down to length 3. At each length, the
	 * leftmost window found in searchIn scores i / (len(searchIn) + |len(searchIn) -
	 * len(search)|). The recursive scores of the text before and after that window are added to
	 * it. Results are memoized per piece of search.
	 */
	private static double matchStrings(String search, String searchIn, HashMap<String, Double> hashmap)
	{
		double relevance = 0;
		if (search.length() == 0)
			return relevance;
		
		// Search text shorter than 3 characters, including leftover pieces, always scores 0.
		for (int i = search.length(); i >= 3; i--) // only words longer than 2 count
		{
			for (int j = 0; j <= search.length() - i; j++)
			{
				double relevance1 = 0, relevance2 = 0;
				String checkString = search.substring(j, j+i);
				String checkStringBefore = search.substring(0, j);
				String checkStringAfter = search.substring(j+i, search.length());
				Double hRelevance1 = hashmap.get(checkStringBefore);
				Double hRelevance2 = hashmap.get(checkStringAfter);
				if (hRelevance1 != null)
					relevance1 = hRelevance1;
				else
				{
					relevance1 = matchStrings(checkStringBefore, searchIn, hashmap);
					hashmap.put(checkStringBefore, relevance1);
				}
				if (hRelevance2 != null)
					relevance2 = hRelevance2;
				else
				{
					relevance2 = matchStrings(checkStringAfter, searchIn, hashmap);
					hashmap.put(checkStringAfter, relevance2);
				}
			
				if (!searchIn.contains(checkString))
					continue;
				// Example: search "abc" in "xabcx" gives 3 / (5 + 2), about 0.43, with nothing
				// before or after to add.
				relevance = (double)i/(searchIn.length() + Math.abs(searchIn.length() - search.length()));
				relevance += relevance1 + relevance2;
				assert relevance <= 1;
				// The memo holds the score of the window searched alone, which has nothing before
				// or after it.
				hashmap.put(checkString, (double)i/(searchIn.length() + Math.abs(searchIn.length() - i)));
				break;
			}
			// Only the longest matching length counts; shorter windows are not tried once one
			// matches.
			if (relevance != 0)
				return relevance;
		}
		return relevance;
	}
	/**
	 * Checks if an entryies content matches a substring.<br>
	 * <br>
	 * Checks the entrys usage, amount and date if they match the searchString.
	 * @param searchString the substring to search
	 * @param entry the entry to check
	 * @return the highest relevance of the usage, amount and date for the searchString
	 */
	private static double entryMatchesSearchString(String searchString, SimpleEntry entry)
	{
		// The score is the best of three fields. The amount is compared as its rounded string and
		// the date in the default locale's short format, so date hits depend on the locale.
		double relevance = 0;
		relevance = matchStrings(searchString, entry.getUsage());
		double relevance2 = matchStrings(searchString, entry.getAmount().getRoundedStringValue());
		relevance = Math.max(relevance, relevance2);
		relevance2 = matchStrings(searchString, DateFormat.getDateInstance(DateFormat.SHORT).format(entry.getDate()));
		relevance = Math.max(relevance, relevance2);
		return relevance;
	}
	/**
	 * Performs a search in <tt>source</tt> for <tt>searchString</tt> and passes the found entries to <tt>acceptor</tt>.<br>
	 * <b>Starts a separate {@link Thread}.</b>
	 * @param source {@link SV21Document} that means the only source of input and output.<br>
	 * @param searchString the terms that should be matched by the entries
	 * @param acceptor the acceptor accepts found results.<br>
	 * <i>Note that the acceptor will get called concurrently.</i>
	 * @return the thread used for searching
	 */
	public Thread search(SV21Document source, String searchString, SearchResultAcceptor acceptor)
	{
		// The flag is reset before starting, so an earlier stop request does not cancel this
		// search. The flag is shared, so it also revives any older search still running.
		this.interrupt = false;
		SearchThread thread = new SearchThread(source, searchString, acceptor);
		thread.start();
		this.thread = thread;
		return thread;
	}
	/**
	 * @return the {@link SearchThread} thats started by the {@link Thread#start()} command
	 * @see #search(SV21Document, String, SearchResultAcceptor)
	 */
	public Thread getThread()
	{
		return this.thread;
	}
	/**
	 * Interrupts the {@link SearchThread}.
	 */
	public void interrupt()
	{
		// This does not call Thread.interrupt; workers poll the flag between entries.
		this.interrupt = true;
	}
}
