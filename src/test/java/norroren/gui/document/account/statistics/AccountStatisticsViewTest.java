/*
 * Tests that the statistics view and the total balance view, wired over all accounts of a
 * document, show revenue, expenditure and development for a chosen number of months and update
 * when an entry changes. Entries are dated at month beginnings so each falls in a known month. The
 * month count is changed through the JSpinner inside AccountStatisticsUIView, whose listener is
 * the controller that drives the view.
 */
package norroren.gui.document.account.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JSpinner;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.AccountRawStatisticsCalculator;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;
import norroren.gui.document.account.chart.AccountSelectionModel;

public class AccountStatisticsViewTest {
	private static final Currency EUR = new Currency("\u20AC", Currency.POS_END, "Euro");

	static Date monthsAgo(int back) {
		// Index 23 is the current month; the extra hour keeps the date inside that month.
		return new Date(AccountRawStatisticsCalculator.MONTH_BEGINNINGS[23 - back].getTime() + 3600000L);
	}

	private static void assertShows(double amount, Component label) {
		// Expected text comes from the amount's own currency formatting, so the check does not
		// hang on number format settings.
		assertEquals(new Amount(amount, EUR).getCurrencyRepresentation(), ((JLabel) label).getText());
	}

	@Test
	public void summaryTotalsFollowTheChosenNumberOfMonths() {
		SV21Document doc = new SV21Document("pw", "u", EUR, new Date());
		Account giro = new Account("1", "1", EUR, doc.createNewID(), "Giro");
		Account savings = new Account("2", "2", EUR, doc.createNewID(), "Savings");
		doc.add(giro);
		doc.add(savings);
		giro.add(new SimpleEntry(new Amount(100, EUR), monthsAgo(1), "Salary", giro.createNewID()));
		SimpleEntry food = new SimpleEntry(new Amount(-30, EUR), monthsAgo(0), "Food", giro.createNewID());
		giro.add(food);
		savings.add(new SimpleEntry(new Amount(40, EUR), monthsAgo(0), "Interest", savings.createNewID()));
		// A transfer of 20 from giro to savings in the current month, registered through the
		// document's cross entries.
		doc.getCrossEntries().add(new CrossEntry(savings, giro, new Amount(20, EUR), monthsAgo(0), 1));

		// wired as SV21DocumentSummaryDialog does, over all accounts
		Account[] all = doc.toArray(new Account[0]);
		// The last argument 1 matches the one-month totals checked first.
		AccountStatisticsModel model = new AccountStatisticsModel(doc, all, 1);
		AccountStatisticsView view = new AccountStatisticsView();
		AccountStatisticsController controller = new AccountStatisticsController(model, view);
		AccountStatisticsUIView months = new AccountStatisticsUIView(new JSpinner());
		months.addControllerViewListener(controller);
		TotalBalanceView balance = new TotalBalanceView();
		balance.setModel(new AccountSelectionModel(doc, all));

		// Both accounts together hold 100 - 30 + 40 = 110; the transfer cancels out between them.
		assertShows(110, balance.getView());
		// revenue, expenditure and development of the current month, the transfer on both sides
		assertShows(60, view.getView().getComponent(1));
		assertShows(50, view.getView().getComponent(3));
		assertShows(10, view.getView().getComponent(5));

		// Two months bring Salary's 100 in: revenue 160 and development 110.
		months.getView().setValue(2);
		assertShows(160, view.getView().getComponent(1));
		assertShows(110, view.getView().getComponent(5));

		// a debit edited into a credit moves from expenditure to revenue at once
		food.setAmount(new Amount(30, EUR));
		assertShows(190, view.getView().getComponent(1));
		assertShows(20, view.getView().getComponent(3));
		assertShows(170, balance.getView());
	}
}
