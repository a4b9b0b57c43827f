package norroren.application;

/**
 * Each constant holds only a bare file name with no directory part. Where the names differ from
 * the file, as for QESTION, NORROREN_FRAME_ICON and SV21_DOCUMENT_ICON, search for the string value
 * when matching a constant to its image.
 */
public class NorrorenImageNames
{
	public static final String ACCOUNT = "account.png";
	public static final String BUG = "bug.png";
	public static final String COMPARISON_CHART = "comparison_chart.png";
	public static final String CREDIT_ENTRY = "credit_entry.png";
	public static final String CROSS_ENTRY = "cross_entry.png";
	public static final String DEBIT_ENTRY = "debit_entry.png";
	public static final String DEVELOPMENT_CHART = "development_chart.png";
	public static final String EDIT_ACCOUNT = "edit_account.png";
	public static final String EDIT_ENTRY = "edit_entry.png";
	public static final String FILE = "file.png";
	public static final String LOGIN = "login.png";
	public static final String MS_LOGO = "ms_logo.png";
	public static final String NO = "no.png";
	public static final String OUTSTANDING_ENTRIES = "outstanding_entries.png";
	/**
	 * The file name is question.png even though the constant is spelled QESTION.
	 */
	public static final String QESTION = "question.png";
	public static final String REMOVE_ENTRY = "remove_entry.png";
	public static final String REMOVE_ACCOUNT = "remove_account.png";
	public static final String REORDER_ACCOUNTS = "reorder_accounts.png";
	public static final String REQUEST_FEATURE = "request_feature.png";
	public static final String NORROREN_LOGO = "norroren_logo.png";
	public static final String NORROREN_FRAME_ICON = "norroren_big_frame_icon.png";
	public static final String STANDING_ORDER = "standing_order.png";
	public static final String SV21_DOCUMENT_ICON = "norroren_frame_document_icon.png";
	public static final String YES = "yes.png";
	public static final String UP = "up.png";
	public static final String UPDATE = "update.png";
	public static final String DOWN = "down.png";
	public static final String WARNING = "warning.png";
}
