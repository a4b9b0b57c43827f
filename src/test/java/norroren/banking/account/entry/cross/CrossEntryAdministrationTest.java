/*
 * Checks transfers. Adding a CrossEntry to the administration posts a CrossAble entry on each
 * account, later changes of amount, date, account or sign move those postings, and removal clears
 * them. Usage texts use the from and to words of the application's language data, so the
 * application instance is started first.
 */
package norroren.banking.account.entry.cross;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

public class CrossEntryAdministrationTest {
	private static final Currency EUR = new Currency("\u20AC", Currency.POS_END, "Euro");
	private static final long DAY = 86400000L;

	private static double balance(Account account) {
		return account.getBalance().getDoubleValue();
	}

	/**
	 * Returns the first CrossAble entry of the account, or null when there is none; here each
	 * account holds at most one.
	 */
	private static SimpleEntry posting(Account account) {
		for (SimpleEntry entry : account) {
			if (entry instanceof CrossAble) {
				return entry;
			}
		}
		return null;
	}

	@Test
	public void transferIsPostedOnBothAccountsAndFollowsEdits() {
		// A posting's usage is this word followed by the other account's description.
		String from = NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("from");
		String to = NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("to");
		Account giro = new Account("1", "1", EUR, 1, "Giro");
		Account savings = new Account("2", "2", EUR, 2, "Savings");
		Account cash = new Account("3", "3", EUR, 3, "Cash");
		CrossEntryAdministration transfers = new CrossEntryAdministration();
		// as CrossEntryDialog builds it: credit ("to") account first, debit ("from") account second
		CrossEntry transfer = new CrossEntry(savings, giro, new Amount(20, EUR), new Date(System.currentTimeMillis() - DAY), transfers.createNewID());
		transfers.add(transfer);
		// Credit side +20, debit side -20.
		assertEquals(20, balance(savings), 1e-9);
		assertEquals(-20, balance(giro), 1e-9);
		assertEquals(from + " Giro", posting(savings).getUsage());
		assertEquals(to + " Savings", posting(giro).getUsage());
		// The debit posting points back to its transfer.
		assertSame(transfer, ((CrossAble) posting(giro)).getParent());

		// edits as in the dialog: amount, date and an account move the postings
		transfer.setAmount(new Amount(25, EUR));
		Date earlier = new Date(System.currentTimeMillis() - 3 * DAY);
		transfer.setDate(earlier);
		// Giro is now at -25; the new date reaches both postings.
		assertEquals(-25, balance(giro), 1e-9);
		assertEquals(earlier, posting(savings).getDate());
		transfer.setCreditAccount(cash);
		// Moving the credit side takes the posting off savings and onto cash.
		assertEquals(0, savings.size());
		assertEquals(25, balance(cash), 1e-9);
		assertEquals(to + " Cash", posting(giro).getUsage());

		// a negative amount turns the direction round
		transfer.setAmount(new Amount(-5, EUR));
		// -5 is stored as 5 with the sides swapped: giro is credited +5 and cash is debited -5.
		assertEquals(5, transfer.getAmount().getDoubleValue(), 1e-9);
		assertSame(giro, transfer.getCreditAccount());
		assertEquals(5, balance(giro), 1e-9);
		assertEquals(-5, balance(cash), 1e-9);
		transfer.setDebitAccount(savings);
		// Giro's posting now names savings, the new debit account, with the from word.
		assertEquals(from + " Savings", posting(giro).getUsage());

		// removal takes the postings from both accounts
		transfers.remove(transfer);
		// All three accounts end empty.
		assertTrue(giro.isEmpty() && savings.isEmpty() && cash.isEmpty());
	}

	@Test
	public void attributesAreCopiedIntoAnEntryWithoutDate() {
		// as a standing order's entry is built
		Account giro = new Account("1", "1", EUR, 1, "Giro");
		Account savings = new Account("2", "2", EUR, 2, "Savings");
		// Undated, as a standing order's template entry.
		CrossEntry order = new CrossEntry(savings, giro, new Amount(20, EUR), null, 1);
		order.copyAttributes(new CrossEntry(giro, savings, new Amount(30, EUR), new Date(DAY), 2));
		assertEquals(new Date(DAY), order.getDate());
		// The accounts are copied too: the credit side changes from savings to giro.
		assertSame(giro, order.getCreditAccount());
		assertEquals(30, order.getAmount().getDoubleValue(), 1e-9);
	}
}
