package norroren.search;

/**
 * Class that accepts search results.
 *
 */
public interface SearchResultAcceptor
{
	/**
	 * Accepts a search result.<br>
	 * <i>This method may be called concurrently.</i>
	 * @param result th search result
	 */
	public void acceptSearchResult(SearchResult result);
}
