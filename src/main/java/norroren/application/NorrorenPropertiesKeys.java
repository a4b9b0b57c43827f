/*
 * Names the preference settings the application stores, each as a string constant whose value
 * separates lowercase words with spaces rather than underscores.
 */
package norroren.application;

/**
 * This class provides a list of properties-keys needed by Norroren.
 * 
 * This class only offers Strings such that Norroren does not use
 * arbitrary-named keys but only the keys in the list.
 */
public class NorrorenPropertiesKeys
{
	public static final String CHART_GRADIENT_BOTTOM_COLOR = "chart gradient bottom color";
	public static final String CHART_GRADIENT_TOP_COLOR = "chart gradient top color";
	public static final String CHART_REVENUE_COLOR = "chart revenue color";	
	public static final String CHART_EXPENDITURE_COLOR = "chart expenditure color";
	public static final String CHART_ACCOUNT_BALANCE_COLOR = "chart account balance color";
	/**
	 * The value reads viewed account while the name speaks of months. Only the value is used as
	 * the stored key.
	 */
	public static final String CHART_NUMBER_VIEWED_MONTHS = "chart number viewed account";
	public static final String INVERSE_ENTRY_ORDER_IN_TABLE = "inverse entry order in table";
	public static final String CHART_TYPE_COMPARISION = "chart type comparision";
	public static final String CHART_TYPE_DEVELOPMENT = "chart type development";
	public static final String CROSS_ENTRIES_INCLUDED = "cross entries included";
	public static final String CHECK_FOR_UPDATES_AUTOMATICALLY = "check for updates automatically";
	public static final String LAST_OPENED_FILE = "last opened file";
	/**
	 * The name says LOAD while the value says open.
	 */
	public static final String AUTOMATICALLY_LOAD_LAST_OPENED_FILE = "automatically open last opened file";
	public static final String CHART_VISIBLE = "chart visible";
	public static final String TABLE_OF_ENTRIES_VISIBLE = "table of entries visible";
	public static final String SAVE_WINDOW_INFORMATION = "save window information";
	public static final String SHOW_DEVELOPER_MENU = "show developer menu";
	public static final String SPLIT_PANE_POSTION = "split pane position";
	public static final String OPEN_REGISTER_DIALOG = "open register dialog";
	
	/**
	 * Each of the four column-position keys has its own value, one for each of the number, amount,
	 * date and usage columns.
	 */
	public static final String NUMBER_COLUMN_POSITION = "number column position";
	public static final String AMOUNT_COLUMN_POSITION = "amount column position";
	public static final String DATE_COLUMN_POSITION = "date column position";
	public static final String USAGE_COLUMN_POSITION = "usage column position";
	
	/**
	 * The window size and maximized keys are separate values, so each setting is stored
	 * independently.
	 */
	public static final String WINDOW_SIZE = "window size";
	public static final String WINDOW_MAXIMIZED = "window maximized";
	public static final String LAST_NEWS_CHECK_DATE ="last news check date";
	public static final String ENABLE_IN_TABLE_EDITING = "enable in table editing";
}
