/*
 * Tests that SV21DocumentManager writes a document to a file and reads it back with the same
 * accounts, entries, cross entries, standing orders, notes and file preferences. Each test builds
 * a document with sample and saves it with save, which sets the document's file under the JUnit
 * temporary directory. It reopens the file with load, which feeds a typed password to standard
 * input while loadDocument runs. The password tests depend on whether the saved document remembers
 * its password, and a failed save is checked by capturing standard error.
 */
package norroren.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import banking.account.Currency;
import banking.currency.CurrencyManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norroren.banking.Amount;
import norroren.banking.Administration;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.mode.MonthlyMode;

public class SV21DocumentManagerTest {
	/**
	 * Milliseconds in one day, used to date entries whole days before or after now.
	 */
	private static final long DAY = 86400000L;
	/**
	 * One manager per test instance; save, load and the direct saveDocument call all go through
	 * it.
	 */
	private final SV21DocumentManager manager = new SV21DocumentManager(null);
	@TempDir
	Path dir;

	/** As File > New and the dialogs build it: two accounts, entries, a transfer, an order, notes. */
	static SV21Document sample(boolean rememberPassword) {
		Currency yen = CurrencyManager.getCurrency("Yen");
		SV21Document doc = new SV21Document("pw", "alice", yen, new Date());
		// Decides whether loading asks for the password: with true an empty typed line opens the
		// file, with false only the right password does.
		doc.setRememberPassword(rememberPassword);
		doc.setSaveOnExit(true);
		Account giro = new Account("A-1", "111", yen, doc.createNewID(), "Giro");
		Account savings = new Account("B-2", "222", yen, doc.createNewID(), "Savings");
		doc.add(giro);
		doc.add(savings);
		long now = System.currentTimeMillis();
		// Food is dated before Salary although it is added after it, so the reopened account must
		// order its entries by date.
		giro.add(new SimpleEntry(new Amount(100, yen), new Date(now - 20 * DAY), "Salary", giro.createNewID()));
		giro.add(new SimpleEntry(new Amount(-30, yen), new Date(now - 30 * DAY), "Food", giro.createNewID()));
		// Savings is the credit side and giro the debit side, so after reopening giro holds 100 -
		// 30 - 25 = 45 and savings 25.
		doc.getCrossEntries().add(new CrossEntry(savings, giro, new Amount(25, yen), new Date(now - 10 * DAY), doc.getCrossEntries().createNewID()));
		// The order's template entry has no date of its own; the monthly mode carries the days 1
		// and 15.
		SimpleEntry gym = new SimpleEntry(new Amount(-10, yen), null, "Gym", savings.createNewID());
		// The ID 7 is given explicitly so the round trip can be checked to keep it.
		doc.getStandingOrders().add(new StandingOrder((Administration) savings,
				new MonthlyMode(new Date(now + 400 * DAY), null, true, new ArrayList<Integer>(Arrays.asList(1, 15))), gym, 7));
		doc.setNotes("rent due on the 1st");
		return doc;
	}

	/**
	 * Sets the document's file to a name under the temporary directory and saves it. The name may
	 * include a subdirectory that does not exist, which failedSaveIsReported relies on.
	 */
	private File save(SV21Document doc, String name) {
		doc.setFile(dir.resolve(name).toFile());
		manager.saveDocument(doc);
		return doc.getFile();
	}

	/**
	 * System.in is replaced with the password plus a newline so a password prompt can read it, and
	 * the finally block puts the original stream back even if loading throws.
	 */
	private SV21Document load(File file, String typedPassword) {
		InputStream in = System.in;
		try {
			System.setIn(new ByteArrayInputStream((typedPassword + "\n").getBytes()));
			return manager.loadDocument(file);
		} finally {
			System.setIn(in);
		}
	}

	@Test
	public void savedDocumentOpensWithSameContent() {
		// An empty typed line is enough because this sample remembers its password.
		SV21Document loaded = load(save(sample(true), "money.sv21"), "");
		assertNotNull(loaded);
		assertFalse(loaded.isModified());
		assertEquals(2, loaded.size());
		Account giro = loaded.get(0);
		Account savings = loaded.get(1);
		assertEquals("Giro", giro.getDescription());
		assertEquals("B-2", savings.getAccountNumber());
		// entries sorted by date, the transfer posted on both sides again
		assertEquals("Food", giro.get(0).getUsage());
		assertEquals("Salary", giro.get(1).getUsage());
		// The transfer, ten days old, is the latest of giro's three postings and so comes last.
		assertTrue(giro.get(2) instanceof CrossAble);
		assertEquals(45, giro.getBalance().getDoubleValue(), 1e-9);
		assertEquals(25, savings.getBalance().getDoubleValue(), 1e-9);
		CrossEntry transfer = loaded.getCrossEntries().get(0);
		// assertSame shows the loaded cross entry points at the loaded account objects themselves.
		assertSame(savings, transfer.getCreditAccount());
		assertSame(giro, transfer.getDebitAccount());
		StandingOrder order = loaded.getStandingOrders().get(0);
		assertEquals(7, order.getID());
		assertSame(savings, order.getAdministration());
		assertEquals("Gym", ((SimpleEntry) order.getEntry()).getUsage());
		// The days of the month as given to MonthlyMode in sample.
		assertEquals(Arrays.asList(1, 15), order.getMode().getDates());
		assertEquals("rent due on the 1st", loaded.getNotes());
	}

	@Test
	public void failedSaveIsReported() {
		// System.err is swapped for a buffer so the reported exception text can be searched. It is
		// restored in finally before the assertion runs.
		PrintStream err = System.err;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		try {
			System.setErr(new PrintStream(shown, true));
			// Opening a file in the missing subdirectory fails. The test only reaches the
			// assertion if saveDocument reports the error instead of throwing it.
			save(sample(true), "missing/money.sv21");
		} finally {
			System.setErr(err);
		}
		assertTrue(shown.toString().contains("FileNotFoundException"));
	}

	@Test
	public void passwordIsAskedWhenNotRemembered() {
		File file = save(sample(false), "locked.sv21");
		// A password differing only in case gives null instead of a document.
		assertNull(load(file, "PW"));
		assertEquals(2, load(file, "pw").size());
	}

	@Test
	public void changedFilePreferencesSurviveReopen() {
		SV21Document doc = sample(true);
		File file = save(doc, "prefs.sv21");
		// Cleared first so the next assertion proves that setUsername alone marks the document
		// modified.
		doc.setModified(false);
		// what FilePreferencesDialog does on OK
		doc.setUsername("bob");
		assertTrue(doc.isModified());
		doc.setPassword("secret");
		doc.setRememberPassword(false);
		doc.setCurrency(CurrencyManager.getCurrency("Euro"));
		// Saves to the same file, because the document still holds the file that save set.
		manager.saveDocument(doc);
		// The old password is refused now that the new one is stored and not remembered.
		assertNull(load(file, "pw"));
		SV21Document loaded = load(file, "secret");
		assertEquals("bob", loaded.getUsername());
		assertSame(CurrencyManager.getCurrency("Euro"), loaded.getCurrency());
		// The entries' amounts take the new currency as well, not only the document.
		assertSame(CurrencyManager.getCurrency("Euro"), loaded.get(0).get(0).getAmount().getCurrency());
	}
}
