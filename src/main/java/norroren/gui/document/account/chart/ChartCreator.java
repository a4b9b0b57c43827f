package norroren.gui.document.account.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

import norroren.application.NorrorenApplication;
import norroren.banking.account.AccountRawStatisticsCalculator;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;

/**
 * A ChartCreator creates charts from the values of an
 * {@link AccountStatisticsCalculator}, either optimized for screen viewing
 * (gradient backgrounds and paints) or for printing purposes (white
 * background and plain colors).
 *
 * <p>A development chart shows the accumulated revenues and expenditures as
 * well as their difference over the viewed months; a comparison chart shows
 * the revenues and expenditures of each month side by side.
 */
public class ChartCreator {
	/**
	 * The type of chart to create.
	 */
	private ChartType chartType = ChartType.DEVELOPMENT;

	/**
	 * The account statistics calculator which is used to fetch necessary information
	 * for creating a chart.
	 */
	private AccountStatisticsCalculator calculator;

	/**
	 * The created chart.
	 */
	private JFreeChart chart;
	
	/**
	 * Helps to identify if the chart is optimized for printing.
	 */
	private boolean enhanceForPrinting;

	/**
	 * Create a {@link JFreeChart} and return it.
	 *
	 * @param force Force re-creation of the chart instead of updating the data.
	 * @return The created chart.
	 */
	public JFreeChart createChart(boolean force) {
		// Raw values are recalculated on every call, even when only the dataset is replaced. A
		// non-numeric month count throws NumberFormatException.
		calculator.calculateRawValues(Integer.parseInt(NorrorenApplication.getInstance().getProperties().getProperty("chart number viewed account")));

		// The chart is rebuilt from scratch when none exists yet or a rebuild is forced. Otherwise
		// the renderer type identifies the current chart: a BarRenderer means comparison, anything
		// else means development.
		if (chart == null || force) {
			if (chartType.equals(ChartType.DEVELOPMENT)) {
				chart = createDevelopmentChart();
			} else {
				chart = createComparisonChart();
			}
		} else {
			if (chart.getCategoryPlot().getRenderer() instanceof BarRenderer) {
				if (chartType.equals(ChartType.COMPARISION)) {
					chart.getCategoryPlot().setDataset(createComparisonData());
				} else {
					// we need to recreate...
					chart = createDevelopmentChart();
				}
			} else {
				if (chartType.equals(ChartType.DEVELOPMENT)) {
					chart.getCategoryPlot().setDataset(createDevelopmentData());
				} else {
					// we need to recreate...
					chart = createComparisonChart();
				}
			}
		}

		// This is the same instance as before unless the chart had to be rebuilt.
		return chart;
	}
	
	/**
	 * Called by createXChart methods to finish chart creation.
	 * @param target the chart to format.
	 */
	private void formatChart(JFreeChart target) {
		CategoryPlot plot = (CategoryPlot) target.getPlot();
		plot.getDomainAxis().setTickLabelFont(X_AXIS_FONT);
		
		if (!enhanceForPrinting) {
			ApplicationProperties prop = NorrorenApplication.getInstance().getProperties();
			// The gradient runs along x from 0 to 100. Past x = 100 the plot is filled with the
			// top color.
			plot.setBackgroundPaint(new GradientPaint(
					0, 0,
					prop.getProperty("chart gradient bottom color", Color.class),
					100, 0,
					prop.getProperty("chart gradient top color", Color.class)));
		} else {
			plot.setBackgroundPaint(Color.WHITE);
			plot.setRangeGridlinePaint(Color.BLACK);
		}
	}
	
	/**
	 * Font for x axis on all charts from this class.
	 */
	private static final Font X_AXIS_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

	/**
	 * Create the development {@link JFreeChart}.
	 *
	 * @return The development chart.
	 */
	private JFreeChart createDevelopmentChart() {
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		JFreeChart developmentChart =
				ChartFactory.createLineChart(
						langData.getLanguageEntry("development"),
						langData.getLanguageEntry("month"),
						langData.getLanguageEntry("amount"),
						createDevelopmentData(),
						PlotOrientation.VERTICAL,
						true,
						false,
						false);

		CategoryPlot plot = developmentChart.getCategoryPlot();
		LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer();

		// Series 0, 1 and 2 are revenue, expenditure and balance, in the order
		// createDevelopmentData adds them.
		renderer.setSeriesShapesVisible(0, false);
		renderer.setSeriesShapesVisible(1, false);
		renderer.setSeriesShapesVisible(2, false);

		ApplicationProperties prop = NorrorenApplication.getInstance().getProperties();
		renderer.setSeriesPaint(0, prop.getProperty("chart revenue color", Color.class));
		renderer.setSeriesPaint(1, prop.getProperty("chart expenditure color", Color.class));
		renderer.setSeriesPaint(2, prop.getProperty("chart account balance color", Color.class));
		
		formatChart(developmentChart);
		
		return developmentChart;
	}
	
	/**
	 * Create the comparison {@link JFreeChart}.
	 *
	 * @return The comparison chart.
	 */
	private JFreeChart createComparisonChart() {
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

		JFreeChart comparisonChart =
				ChartFactory.createBarChart(
						langData.getLanguageEntry("comparison"),
						langData.getLanguageEntry("month"),
						langData.getLanguageEntry("amount"),
						createComparisonData(),
						PlotOrientation.VERTICAL,
						false,
						false,
						false);

		CategoryPlot plot = (CategoryPlot) comparisonChart.getPlot();
		BarRenderer renderer = (BarRenderer) plot.getRenderer();
		renderer.setDrawBarOutline(false);

		ApplicationProperties prop = NorrorenApplication.getInstance().getProperties();
		Color revenue = prop.getProperty("chart revenue color", Color.class);
		Color expenditure = prop.getProperty("chart expenditure color", Color.class);

		if (!enhanceForPrinting) {
			// Each bar fades diagonally from its color to the color darkened twice.
			renderer.setSeriesPaint(0, new GradientPaint(0, 0, revenue, 100, 100, revenue.darker().darker()));
			renderer.setSeriesPaint(1, new GradientPaint(0, 0, expenditure, 100, 100, expenditure.darker().darker()));
		} else {
			renderer.setSeriesPaint(0, revenue);
			renderer.setSeriesPaint(1, expenditure);
			renderer.setSeriesOutlinePaint(0, revenue);
			// StandardBarPainter draws flat fills in place of the renderer's default bar painter,
			// which suits printing.
			renderer.setBarPainter(new StandardBarPainter());
			renderer.setDrawBarOutline(false);
		}
		
		plot.getDomainAxis().setTickLabelFont(X_AXIS_FONT);
		
		formatChart(comparisonChart);
		
		return comparisonChart;
	}

	/**
	 * Date formater instance.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM yy");

	/**
	 * Create the dataset used for the development {@link JFreeChart}.
	 *
	 * @return A filled {@link DefaultCategoryDataset} with the accumulated
	 * revenues, expenditures and balance per month.
	 */
	private DefaultCategoryDataset createDevelopmentData() {
		DefaultCategoryDataset data = new DefaultCategoryDataset();
		double creditSum = 0;
		double debitSum = 0;
		
		// MONTH_BEGINNINGS is read from index 24 - NUM_MONTHS, so the last NUM_MONTHS of 24
		// entries are shown. For example, 6 months uses indices 18 to 23. Values above 24 or below
		// 0 go out of range.
		final int NUM_MONTHS = new Integer(NorrorenApplication.getInstance().getProperties().getProperty("chart number viewed account"));
		
		for (int i = 0; i < NUM_MONTHS; i++) {
			// These are running totals. Credits 100, 50 and debits 80, 90 give revenue 100, 150,
			// expenditure 80, 170 and balance 20, -20.
			creditSum += calculator.getCreditData()[i];
			debitSum += calculator.getDebitData()[i];

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(AccountRawStatisticsCalculator.MONTH_BEGINNINGS[AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS - NUM_MONTHS + i]);

			String s = DATE_FORMAT.format(calendar.getTime());

			data.addValue(
					creditSum,
					NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("revenue"),
					s);

			data.addValue(
					debitSum,
					NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("expenditure"),
					s);

			data.addValue(
					creditSum - debitSum,
					NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("account_balance"),
					s);
		}

		return data;
	}

	/**
	 * Create the dataset used for the comparison {@link JFreeChart}.
	 *
	 * @return A filled {@link DefaultCategoryDataset} with information about
	 * the comparison.
	 */
	private DefaultCategoryDataset createComparisonData() {
		final int NUM_MONTHS = new Integer(NorrorenApplication.getInstance().getProperties().getProperty("chart number viewed account"));

		DefaultCategoryDataset data = new DefaultCategoryDataset();

		for (int i = 0; i < NUM_MONTHS; i++) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(AccountRawStatisticsCalculator.MONTH_BEGINNINGS[AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS - NUM_MONTHS + i]);

			String s = DATE_FORMAT.format(calendar.getTime());

			// Unlike the development data, these are per-month values and are not summed. Series 0
			// is revenue and series 1 is expenditure, which sets the bar colors.
			data.addValue(
					calculator.getCreditData()[i],
					NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("revenue"),
					s);

			data.addValue(
					calculator.getDebitData()[i],
					NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("expenditure"),
					s);
		}

		return data;
	}

	/**
	 * Set the chart creation type to be compared or development.
	 *
	 * @param type The chart type to create.
	 */
	public void setChartType(ChartType type) {
		// The new type only takes effect on the next createChart call.
		this.chartType = type;
	}

	/**
	 * Create a new instance of {@link ChartCreator} optimized for screen viewing.
	 * @param calculator the calculator providing the chart values.
	 */
	public ChartCreator(AccountStatisticsCalculator calculator) {
		this (calculator, false);
	}
	
	/**
	 * Whether the chart is optimized for printing is fixed for the lifetime of this creator.
	 */
	public ChartCreator(AccountStatisticsCalculator calculator, boolean optimizeForPrinting) {
		this.enhanceForPrinting = optimizeForPrinting;
		
		if (calculator == null)
			throw new IllegalArgumentException("ChartCreator: calculator is not allowed to be null!");
		
		this.calculator = calculator;
	}
}
