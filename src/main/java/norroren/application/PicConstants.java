package norroren.application;

/**Class representing the names of the pictures of the application.
 * <br><br>
 */
public class PicConstants
{
	/**
	 * Name of the add-an-entry-picture.
	 */
	public static final String ADD_SMALL = "add_small.png";
	
	/**
	 * Name of the appearance picture.
	 */
	public static final String APPEARANCE = "appearance.png";
	
	/**
	 * Name of the arrow "backward"-picture.
	 */
	public static final String ARROW_LEFT = "arrow_left.png";
	
	/**
	 * Name of the arrow "forward"-picture.
	 */
	public static final String ARROW_RIGHT = "arrow_right.png";
	
	/**
	 * Name of the arrow "downward"-picture.
	 */
	public static final String ARROW_DOWN = "arrow_down.png";
	
	/**
	 * Name of the chart background made up with subtle colors.
	 */
	public static final String CHART_BACKGROUND = "chart_background.png";
	
	/**
	 * Name of the create-an-account-picture.
	 */
	public static final String CREATE_ACCOUNT = "create_account.png";
	
	/**
	 * Name of the create-a-credit-entry-picture.
	 */
	public static final String CREATE_CREDIT_ENTRY = "credit_entry.png";
	
	/**
	 * Name of the create-a-cross-entry-picture.
	 */
	public static final String CREATE_CROSS_ENTRY = "cross_entry.png";
	
	/**
	 * Name of the create-a-debit-entry-picture.
	 */
	public static final String CREATE_DEBIT_ENTRY = "debit_entry.png";
	
	/**
	 * Name of the delete-small-picture.
	 */
	public static final String DELETE_SMALL = "delete_small.png";
	
	/**
	 * Name of the i-do-not-know-picture.
	 */
	public static final String DO_NO_KNOW = "do_not_know.png";
		
	/**
	 * Name of the down-picture.
	 */
	public static final String DOWN = "down.png";
	
	/**
	 * Name of the edit-account-picture.
	 */
	public static final String EDIT_ACCOUNT = "edit_account.png";
	
	/**
	 * Name of the edit-entry-picture.
	 */
	public static final String EDIT_ENTRY = "edit_entry.png";
	
	/**
	 * Name of the edit-small-picture.
	 */
	public static final String EDIT_SMALL = "edit_small.png";
	
	/**
	 * Name of the gadget bar picture.
	 */
	public static final String GADGET_BAR = "sidebar.png";
	
	/**
	 * Name of the import-data-picture.
	 */
	public static final String IMPORT = "import.png";
	
	/**
	 * Name of the login-picture.
	 */
	public static final String LOGIN = "login.png";
	
	/**
	 * Name of the logo picture.
	 */
	public static final String MS_LOGO = "ms_logo.png";

	/**
	 * Name of the no-picture.
	 */
	public static final String NO = "no.png";
	
	/**
	 * Name of the preferences picture.
	 */
	public static final String PREFERENCES = "preferences.png";
	
	/**
	 * Name of the "repeat an entry"-picture.
	 */
	public static final String STANDNING_ORDER = "standing_order.png";
	
	/**
	 * Name of the remove-account-picture.
	 */
	public static final String REMOVE_ACCOUNT = "remove_account.png";
	
	/**
	 * Name of the remove-entry-picture.
	 */
	public static final String REMOVE_ENTRY = "remove_entry.png";
	
	/**
	 * Name of the new-file-picture.
	 */
	public static final String NEW_FILE = "file.png";
	
	/**
	 * Name of the show-developing-graph (line chart)-picture.
	 */
	public static final String SHOW_DEVELOPING_GRAPH = "line_chart.png";
	
	/**
	 * Name of the show-months-graph (bar chart)-picture.
	 */
	public static final String SHOW_MONTHS_GRAPH = "bar_chart.png";
	
	/**
	 * Name of the sidebar small picture.
	 */
	public static final String SIDEBAR_SMALL = "sidebar_small.png";
	
	/**
	 * Name of the norroren-icon picture.
	 */
	public static final String NORROREN_ICON = "icon.png";
	
	/**
	 * Name of the norroren-icon-small picture.
	 */
	public static final String NORROREN_ICON_SMALL = "icon_small.png";
	
	/**
	 * Name of the summary-picture.
	 */
	public static final String SUMMARY = "summary.png";
	
	/**
	 * Name of the up-picture.
	 */
	public static final String UP = "up.png";
	
	/**
	 * Name of the view-chart-picture.
	 */
	public static final String VIEW_CHART = "line_chart.png";
	
	/**
	 * Name of the view-entries-picture.
	 */
	public static final String VIEW_ENTRIES = "entries.png";
	
	/**
	 * Name of the view-gadget-bar-picture.
	 */
	public static final String VIEW_GADGET_BAR = "sidebar_small.png";
	
	/**
	 * Name of the waiting-entry-picture.
	 */
	public static final String WAITING_ENTRY = "waiting_entry.png"; 
	
	/**
	 * Name of the yes-picture.
	 */
	public static final String YES = "yes.png";
	
	/**
	 * Name of the update-picture.
	 */
	public static final String UPDATE = "update.png";
	
	/**
	 * Name of the profile-picture.
	 */
	public static final String PROFILE = "profile.png";
	
	/**
	 * Name of the language-picture.
	 */
	public static final String LANGUAGE = "language.png";
	
	/**
	 * Name of the bug-picture.
	 */
	public static final String BUG = "bug.png";
	
	/**
	 * Name of the email-picture.
	 */
	public static final String EMAIL = "email.png";
}
