/*
 * Builds a document with two accounts and three entries, runs Searcher over it and checks what it
 * reports: text matches regardless of case, amounts match by their text, and searches shorter than
 * three letters give nothing. Each result carries both the entry and the account holding it.
 */
package norroren.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.document.SV21Document;

public class SearcherTest {

	/**
	 * Searcher.search hands its results to a callback and returns a thread, so results are
	 * gathered in a synchronized list and join waits for the search to end before the list is
	 * read.
	 */
	private static List<SearchResult> search(SV21Document doc, String text) throws InterruptedException {
		List<SearchResult> results = Collections.synchronizedList(new ArrayList<SearchResult>());
		new Searcher().search(doc, text, results::add).join();
		return results;
	}

	@Test
	public void resultsNameAccountAndEntry() throws InterruptedException {
		Currency eur = new Currency("\u20AC", Currency.POS_END, "Euro");
		SV21Document doc = new SV21Document("pw", "u", eur, new Date());
		Account giro = new Account("1", "1", eur, doc.createNewID(), "Giro");
		Account savings = new Account("2", "2", eur, doc.createNewID(), "Savings");
		doc.add(giro);
		doc.add(savings);
		SimpleEntry salary = new SimpleEntry(new Amount(1234.5, eur), new Date(), "Monthly salary", giro.createNewID());
		giro.add(salary);
		giro.add(new SimpleEntry(new Amount(-3, eur), new Date(), "Bakery", giro.createNewID()));
		SimpleEntry bonus = new SimpleEntry(new Amount(50, eur), new Date(), "Salary bonus", savings.createNewID());
		savings.add(bonus);

		// case is ignored; each result names the account of its entry
		List<SearchResult> results = search(doc, "SALARY");
		// "Monthly salary" and "Salary bonus" match, "Bakery" does not, so two results across the
		// two accounts.
		assertEquals(2, results.size());
		for (SearchResult result : results) {
			// The bonus lives in savings and the salary in giro, so this checks that each result
			// names the right account.
			assertSame(result.entry == bonus ? savings : giro, result.account);
			assertTrue(result.entry == salary || result.entry == bonus);
		}
		// amounts are searched as their rounded text
		results = search(doc, "1234");
		assertEquals(1, results.size());
		// Only the 1234.5 amount contains "1234"; the -3 and 50 amounts do not.
		assertSame(salary, results.get(0).entry);
		// fewer than three letters, or text found nowhere, give nothing
		assertEquals(0, search(doc, "Sa").size());
		assertEquals(0, search(doc, "xyzzy").size());
	}
}
