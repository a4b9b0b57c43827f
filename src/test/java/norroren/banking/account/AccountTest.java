/*
 * Checks Account bookkeeping: entries kept sorted by date, and a balance that follows added,
 * edited and removed entries. It also checks distinct IDs from createNewID, copyAttributes filling
 * an undated entry, and an Amount that keeps its currency through Java serialization.
 */
package norroren.banking.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.banking.Amount;
import norroren.banking.account.entry.SimpleEntry;

public class AccountTest {
	private static final Currency EUR = new Currency("€", Currency.POS_END, "Euro");

	/**
	 * Dated the given number of whole days after the epoch, at 86400000 ms a day, with an ID from
	 * the account.
	 */
	private static SimpleEntry entry(Account account, double amount, long day) {
		return new SimpleEntry(new Amount(amount, EUR), new Date(day * 86400000L), "usage " + amount, account.createNewID());
	}

	@Test
	public void keepsEntriesInDateOrderAndBalance() {
		Account account = new Account("1", "2", EUR, 1, "Giro");
		SimpleEntry late = entry(account, 10, 30);
		SimpleEntry early = entry(account, -4, 10);
		SimpleEntry middle = entry(account, 7, 20);
		// Added late, early, middle; the checks below expect the account to sort them by date.
		account.add(late);
		account.add(early);
		account.add(middle);
		assertSame(early, account.get(0));
		assertSame(middle, account.get(1));
		assertSame(late, account.get(2));
		// 10 - 4 + 7 = 13.
		assertEquals(13, account.getBalance().getDoubleValue(), 1e-9);

		// a moved date moves the entry
		early.setDate(new Date(40 * 86400000L));
		// Moved to day 40, past the late entry at day 30, it becomes last.
		assertSame(early, account.get(2));

		middle.setAmount(new Amount(1, EUR));
		// 7 replaced by 1: 10 - 4 + 1 = 7.
		assertEquals(7, account.getBalance().getDoubleValue(), 1e-9);

		account.remove(late);
		// Without the 10: -4 + 1 = -3.
		assertEquals(-3, account.getBalance().getDoubleValue(), 1e-9);
		assertEquals(2, account.size());
	}

	@Test
	public void createNewIDNeverRepeats() {
		Account account = new Account("1", "2", EUR, 1, "Giro");
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 5; i++) {
			int id = account.createNewID();
			assertNotEquals(0, id);
			assertEquals(true, ids.add(id));
		}
		SimpleEntry e = new SimpleEntry(new Amount(1, EUR), new Date(), "x", 100);
		account.add(e);
		// After an entry with the given ID 100 is added, the next new ID must exceed it and be
		// unused.
		int next = account.createNewID();
		assertEquals(true, next > 100 && ids.add(next));
		account.remove(e);
		// Removing that entry must not bring back an ID handed out before.
		assertEquals(true, ids.add(account.createNewID()));
	}

	@Test
	public void attributesAreCopiedIntoAnEntryWithoutDate() {
		// as a standing order's entry is built
		SimpleEntry order = new SimpleEntry(new Amount(-10, EUR), null, "Gym", 1);
		order.copyAttributes(new SimpleEntry(new Amount(-12, EUR), new Date(86400000L), "Rent", 2));
		// The date, usage and amount of the dated entry replace those of the undated one.
		assertEquals(new Date(86400000L), order.getDate());
		assertEquals("Rent", order.getUsage());
		assertEquals(-12, order.getAmount().getDoubleValue(), 1e-9);
	}

	@Test
	public void amountKeepsItsCurrencyWhenSerialized() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new Amount(12.5, EUR));
		}
		Amount read = (Amount) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(new Amount(12.5, EUR).toString(), read.toString());
		assertEquals(new Amount(12.5, EUR), read);
	}
}
