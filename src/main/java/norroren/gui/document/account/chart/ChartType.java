package norroren.gui.document.account.chart;

/**
 * Define the type a chart might have.
 */
public enum ChartType {
	/**
	 * COMPARISION produces a bar chart and DEVELOPMENT a line chart. A new ChartCreator starts
	 * with DEVELOPMENT.
	 */
	COMPARISION, DEVELOPMENT;
}
