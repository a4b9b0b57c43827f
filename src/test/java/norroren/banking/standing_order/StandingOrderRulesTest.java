/*
 * Checks standing orders in three parts. The first is which days weekly and monthly modes queue
 * within a date range. The second is how orders in a document's list are added, edited in place,
 * cloned, removed and kept through a save. The third is how queued entries are entered, discarded
 * or carried through a save and reload. The helpers build a one-account order or a document with
 * Giro and Savings, all in the first currency from the currency manager, and read an order's queue
 * as yyyy-MM-dd strings. The later tests set the document's last check and the modes relative to
 * today, so the queue sizes depend only on those offsets.
 */
package norroren.banking.standing_order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import banking.account.Currency;
import banking.currency.CurrencyManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norroren.banking.Administration;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.standing_order.mode.MonthlyMode;
import norroren.banking.standing_order.mode.RecurringMode;
import norroren.banking.standing_order.mode.WeeklyMode;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentManager;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class StandingOrderRulesTest {
	// Parses the tests' day strings and formats queued dates, so both sides use one pattern and
	// the default time zone.
	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
	private static Currency CURRENCY;

	@BeforeAll
	public static void loadCurrency() throws Exception {
		// Set once before all tests; every amount and account here uses this currency.
		CURRENCY = CurrencyManager.getCurrencies().firstElement();
	}

	private static Date day(String s) throws Exception {
		return DAY.parse(s);
	}

	// Today shifted by whole days, keeping the current time of day; negative values go back.
	private static Date daysFromToday(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	// Day lists for the modes: Calendar weekday numbers for weekly modes, days of the month for
	// monthly ones.
	private static ArrayList<Integer> days(Integer... d) {
		return new ArrayList<Integer>(Arrays.asList(d));
	}

	// The queued entries' dates, in queue order.
	private static List<String> dates(StandingOrder order) {
		List<String> result = new ArrayList<String>();
		for (Entry<?> e : order.getOustandingEntries()) {
			result.add(DAY.format(e.getDate()));
		}
		return result;
	}

	/** Queues the days of a simple order with the given mode between from and to. */
	private static List<String> due(RecurringMode mode, String from, String to) throws Exception {
		// A new account on each call, so entry IDs and queues never carry over between calls.
		Account account = new Account("1", "2", CURRENCY, 1, "Giro");
		StandingOrder order = new StandingOrder((Administration) account, mode,
				new SimpleEntry(new Amount(5, CURRENCY), null, "rule", account.createNewID()), 1);
		// Only days inside both this range and the mode's own start and end are expected in the
		// queue.
		order.checkForNewEntries(day(from), day(to));
		return dates(order);
	}

	// lastChecked goes to the document's constructor; the later tests set it in the past to fix
	// which days a check covers. Giro is account 0 and Savings is account 1.
	private static SV21Document document(Date lastChecked, File file) {
		SV21Document doc = new SV21Document("pw", "user", CURRENCY, lastChecked);
		doc.setRememberPassword(true);
		doc.setFile(file);
		doc.add(new Account("1001", "111", CURRENCY, doc.createNewID(), "Giro"));
		doc.add(new Account("2002", "222", CURRENCY, doc.createNewID(), "Savings"));
		return doc;
	}

	private static ArrayList<Integer> everyDay() {
		// All seven Calendar weekdays, SUNDAY = 1 to SATURDAY = 7, so a weekly mode with them is
		// due every day.
		return days(1, 2, 3, 4, 5, 6, 7);
	}

	@Test
	public void dueDateRules() throws Exception {
		// weekly: only the chosen weekdays, start and end inclusive
		assertEquals(Arrays.asList("2026-11-23", "2026-11-25", "2026-11-30", "2026-12-02", "2026-12-07", "2026-12-09"),
				due(new WeeklyMode(day("2026-11-23"), day("2026-12-09"), false, days(Calendar.MONDAY, Calendar.WEDNESDAY)),
						"2026-11-01", "2026-12-31"));
		// monthly day 31 without end falls on the last day of shorter months
		assertEquals(Arrays.asList("2026-10-31", "2026-11-30", "2026-12-31", "2027-01-31", "2027-02-28", "2027-03-31"),
				due(new MonthlyMode(day("2026-10-01"), null, true, days(31)), "2026-09-01", "2027-03-31"));
		// several days past the end of February all land on its last day, also in a leap year
		assertEquals(Arrays.asList("2027-02-15", "2027-02-28", "2027-02-28", "2027-02-28"),
				due(new MonthlyMode(day("2027-02-01"), null, true, days(30, 15, 31, 29)), "2027-02-01", "2027-02-28"));
		// In a leap year both day 31 and day 30 fall on February's 29th. The range reaches one day
		// into March, but no March day is queued, since neither 31 nor 30 has come yet.
		assertEquals(Arrays.asList("2028-02-29", "2028-02-29"),
				due(new MonthlyMode(day("2028-02-01"), null, true, days(31, 30)), "2028-02-01", "2028-03-01"));
		// an end date stops the order after its own day
		assertEquals(Arrays.asList("2027-01-01", "2027-02-01", "2027-03-01"),
				due(new MonthlyMode(day("2027-01-01"), day("2027-03-01"), false, days(1)), "2026-12-01", "2027-06-30"));
	}

	@Test
	public void standingOrderListAddsEditsDuplicatesAndRemoves(@TempDir Path dir) throws Exception {
		SV21Document doc = document(new Date(), dir.resolve("list.sv21").toFile());
		Account giro = doc.get(0), savings = doc.get(1);
		StandingOrderAdministration orders = doc.getStandingOrders();
		// A simple order belongs to its account and a cross order to the document's cross entries,
		// which also give its template entry's ID; both order IDs come from the order list.
		StandingOrder simple = new StandingOrder((Administration) giro,
				new WeeklyMode(day("2027-01-04"), null, true, days(Calendar.MONDAY)),
				new SimpleEntry(new Amount(-30, CURRENCY), null, "Rent", giro.createNewID()), orders.createNewID());
		StandingOrder cross = new StandingOrder((Administration) doc.getCrossEntries(),
				new WeeklyMode(day("2027-01-01"), day("2027-06-30"), false, days(Calendar.FRIDAY)),
				new CrossEntry(savings, giro, new Amount(25, CURRENCY), null, doc.getCrossEntries().createNewID()), orders.createNewID());
		orders.add(simple);
		orders.add(cross);
		// Cleared so the mode edit alone has to set the flag.
		doc.setModified(false);
		// edited in place as the dialog does
		cross.setMode(new MonthlyMode(day("2027-01-01"), day("2027-06-30"), false, days(15, 31)));
		assertTrue(doc.isModified());
		// duplicated as the controller does: a new id from the standing orders
		StandingOrder copy = simple.clone(orders.createNewID());
		orders.add(copy);
		// The list now holds cross, then the copy.
		orders.remove(simple);

		new SV21DocumentManager(null).saveDocument(doc);
		// A new manager reads the saved file back.
		SV21Document loaded = new SV21DocumentManager(null).loadDocument(doc.getFile());
		StandingOrderAdministration reloaded = loaded.getStandingOrders();
		assertEquals(2, reloaded.size());
		assertNotEquals(reloaded.get(0).getID(), reloaded.get(1).getID());
		// The removed original is gone; cross comes first and the copy second, as in the list
		// before saving.
		assertEquals(cross.getID(), reloaded.get(0).getID());
		assertEquals(Arrays.asList(15, 31), reloaded.get(0).getMode().getDates());
		CrossEntry crossEntry = (CrossEntry) reloaded.get(0).getEntry();
		assertEquals("Savings", crossEntry.getCreditAccount().getDescription());
		assertEquals("Giro", crossEntry.getDebitAccount().getDescription());
		assertEquals(copy.getID(), reloaded.get(1).getID());
		assertTrue(reloaded.get(1).getMode() instanceof WeeklyMode && reloaded.get(1).getMode().isNoEnd());
		// The copy's administration reloads as the Giro account itself.
		assertEquals("Giro", ((Account) (Object) reloaded.get(1).getAdministration()).getDescription());
	}

	@Test
	public void outstandingEntriesAreEnteredPostponedOrDiscarded(@TempDir Path dir) throws Exception {
		// last check ten days ago, as a document saved eleven days ago
		SV21Document doc = document(daysFromToday(-11), dir.resolve("due.sv21").toFile());
		Account giro = doc.get(0), savings = doc.get(1);
		StandingOrderAdministration orders = doc.getStandingOrders();
		StandingOrder simple = new StandingOrder((Administration) giro,
				new WeeklyMode(daysFromToday(-20), daysFromToday(-3), false, everyDay()),
				new SimpleEntry(new Amount(4, CURRENCY), null, "Daily", giro.createNewID()), orders.createNewID());
		StandingOrder cross = new StandingOrder((Administration) doc.getCrossEntries(),
				new WeeklyMode(daysFromToday(-2), null, true, everyDay()),
				new CrossEntry(savings, giro, new Amount(10, CURRENCY), null, doc.getCrossEntries().createNewID()), orders.createNewID());
		orders.add(simple);
		orders.add(cross);
		// The asserted counts match days -10 to -3 for the simple order, which is 8 days, and days
		// -2 to 0 for the cross order, which is 3 days.
		orders.checkForNewEntries();
		assertEquals(8, simple.getOustandingEntries().size());
		assertEquals(3, cross.getOustandingEntries().size());
		assertTrue(orders.outstandingEntriesExist());
		// a second check on the same day queues nothing again
		orders.checkForNewEntries();
		assertEquals(8, simple.getOustandingEntries().size());
		assertEquals(3, cross.getOustandingEntries().size());

		// the dialog's OK: enter, discard, leave the rest waiting
		Entry first = simple.getOustandingEntries().get(0);
		// Entering posts the first queued simple entry on Giro.
		simple.enterEntry(first);
		// The next queued entry is discarded without being posted.
		simple.removeFromOutstandingEntries(simple.getOustandingEntries().get(0));
		// The transfer joins the document's cross entries, taking 10 from Giro to Savings.
		cross.enterEntry(cross.getOustandingEntries().get(0));
		assertEquals(2, giro.size());
		// Giro holds two entries: the entered 4 and the transfer's -10.
		assertEquals(4 - 10, giro.getBalance().getDoubleValue(), 1e-9);
		assertEquals(1, doc.getCrossEntries().size());
		assertEquals(10, savings.getBalance().getDoubleValue(), 1e-9);
		// 8 - 2 = 6 and 3 - 1 = 2 stay queued.
		assertEquals(6, simple.getOustandingEntries().size());
		assertEquals(2, cross.getOustandingEntries().size());
		// The order's template entry ends up with an ID other than the entered one.
		assertNotEquals(first.getID(), simple.getEntry().getID());
	}

	@Test
	public void queuedEntriesSurviveSaveAndReopen(@TempDir Path dir) throws Exception {
		SV21Document doc = document(daysFromToday(-6), dir.resolve("queued.sv21").toFile());
		Account giro = doc.get(0), savings = doc.get(1);
		StandingOrderAdministration orders = doc.getStandingOrders();
		StandingOrder simple = new StandingOrder((Administration) giro,
				new WeeklyMode(daysFromToday(-30), null, true, everyDay()),
				new SimpleEntry(new Amount(4, CURRENCY), null, "Daily", giro.createNewID()), orders.createNewID());
		StandingOrder cross = new StandingOrder((Administration) doc.getCrossEntries(),
				new WeeklyMode(daysFromToday(-30), daysFromToday(-4), false, everyDay()),
				new CrossEntry(savings, giro, new Amount(10, CURRENCY), null, doc.getCrossEntries().createNewID()), orders.createNewID());
		orders.add(simple);
		orders.add(cross);
		orders.checkForNewEntries();
		List<String> simpleDates = dates(simple), crossDates = dates(cross);
		// The simple order has no end, so days -5 to 0 give 6; the cross order stops at day -4,
		// leaving days -5 and -4.
		assertEquals(6, simpleDates.size());
		assertEquals(2, crossDates.size());

		new SV21DocumentManager(null).saveDocument(doc);
		SV21Document loaded = new SV21DocumentManager(null).loadDocument(doc.getFile());
		// Reloaded orders keep the order in which they were added.
		StandingOrder simpleAgain = loaded.getStandingOrders().get(0), crossAgain = loaded.getStandingOrders().get(1);
		// the same entries wait again, and nothing is queued twice on reopening the same day
		assertEquals(simpleDates, dates(simpleAgain));
		assertEquals(crossDates, dates(crossAgain));
		Set<Integer> ids = new HashSet<Integer>();
		for (Entry<?> e : simpleAgain.getOustandingEntries()) {
			ids.add(e.getID());
		}
		// The six reloaded queued entries carry six distinct IDs.
		assertEquals(6, ids.size());
		// a reloaded entry can still be entered and leaves the queue
		crossAgain.enterEntry(crossAgain.getOustandingEntries().get(1));
		assertEquals(crossDates.subList(0, 1), dates(crossAgain));
		assertEquals(1, loaded.getCrossEntries().size());
		// Giro, account 0 of the reloaded document, holds only that transfer's -10 posting.
		assertEquals(-10, loaded.get(0).getBalance().getDoubleValue(), 1e-9);
	}
}
