/*
 * Tests ChartCreator on the statistics of one account, switching between the comparison bar chart
 * and the development chart and toggling whether cross entries count. Entries are dated at month
 * beginnings taken from AccountRawStatisticsCalculator, so each falls into a known chart column.
 * The number of months shown comes from an application property, which is set for the test and put
 * back afterwards.
 */
package norroren.gui.document.account.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.AccountRawStatisticsCalculator;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;

public class ChartCreatorTest {
	private static final Currency EUR = new Currency("\u20AC", Currency.POS_END, "Euro");

	private static Date monthsAgo(int back) {
		// Index 23 is the current month, so back counts months before it; the added hour keeps the
		// date just inside that month.
		return new Date(AccountRawStatisticsCalculator.MONTH_BEGINNINGS[23 - back].getTime() + 3600000L);
	}

	/** Row 0 revenue, 1 expenditure, 2 balance; the column {@code back} months before the last. */
	private static double value(JFreeChart chart, int row, int back) {
		CategoryDataset data = chart.getCategoryPlot().getDataset();
		// Columns are counted from the right, so back 0 is the last column and back 2 the third
		// from last.
		return data.getValue(row, data.getColumnCount() - 1 - back).doubleValue();
	}

	@Test
	public void chartShowsTheChosenAccountAsComparisonOrDevelopment() {
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		Account giro = new Account("1", "1", EUR, 1, "Giro");
		Account savings = new Account("2", "2", EUR, 2, "Savings");
		giro.add(new SimpleEntry(new Amount(100, EUR), monthsAgo(2), "Salary", giro.createNewID()));
		giro.add(new SimpleEntry(new Amount(-30, EUR), monthsAgo(0), "Food", giro.createNewID()));
		// The transfer of 20 is applied to both accounts directly, with giro as the debit side.
		new CrossEntry(savings, giro, new Amount(20, EUR), monthsAgo(0), 1).apply();

		AccountStatisticsCalculator calculator = new AccountStatisticsCalculator();
		// Only giro is analysed; savings takes part only as the other side of the transfer.
		calculator.setAccounts(new Account[] {giro});
		calculator.setIncludeCrossEntries(true);
		ChartCreator creator = new ChartCreator(calculator);
		String months = properties.getProperty("chart number viewed account");
		// Six months are shown. The previous value is kept in months and restored in finally.
		properties.setProperty("chart number viewed account", "6");
		try {
			creator.setChartType(ChartType.COMPARISION);
			JFreeChart chart = creator.createChart(true);
			assertTrue(chart.getCategoryPlot().getRenderer() instanceof BarRenderer);
			assertEquals(6, chart.getCategoryPlot().getDataset().getColumnCount());
			assertEquals(100, value(chart, 0, 2), 1e-9);
			// This month's expenditure is Food's 30 plus the 20 transfer, 50.
			assertEquals(50, value(chart, 1, 0), 1e-9);

			calculator.setIncludeCrossEntries(false);
			// Without cross entries only Food's 30 remains; the chart is created again to pick up
			// the change.
			assertEquals(30, value(creator.createChart(false), 1, 0), 1e-9);

			// development: running totals and the balance
			creator.setChartType(ChartType.DEVELOPMENT);
			chart = creator.createChart(false);
			// Cross entries are still excluded here, so the running expenditure in the last column
			// stays 30.
			assertEquals(30, value(chart, 1, 0), 1e-9);
			// The balance now is 100 - 30 = 70, while one month earlier only Salary's 100 has been
			// booked.
			assertEquals(70, value(chart, 2, 0), 1e-9);
			assertEquals(100, value(chart, 2, 1), 1e-9);

		} finally {
			properties.setProperty("chart number viewed account", months);
		}
	}
}
