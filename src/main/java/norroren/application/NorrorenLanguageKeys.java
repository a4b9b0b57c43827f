/*
 * Supplies the string keys the application uses for localized text, on top of the keys inherited
 * from GlobalLanguageKeys, so both sets can be reached through one class name. Each key is a
 * compile-time constant whose lowercase value mostly mirrors its name. Related keys come in
 * groups, such as a title key followed by a _DETAILS, _INFO, _MESSAGE or _DESCRIPTION key, or a
 * _WITHOUT_DATE variant beside a plain details key.
 */
package norroren.application;

import ms.gui.framework.application.language.GlobalLanguageKeys;

/**
 * Extending GlobalLanguageKeys only makes its static members reachable through this class. A
 * constant declared here with a name already used there hides the inherited one for code that
 * refers to NorrorenLanguageKeys. Each value is a compile-time constant, so referencing classes
 * hold their own copy of the literal, and after a value is changed every class that uses it must
 * be recompiled.
 */
public class NorrorenLanguageKeys extends GlobalLanguageKeys
{
	/**
	 * Entries run in rough alphabetical order by name, with exceptions. The ADDITION_OF keys
	 * follow ADD_SYSTEM_INFORMATION, DEVELOPMENT precedes DEVELOPER, JUMP_TO_SELECTION follows
	 * LOGIN_DETAILS, IMPORTANT_INFORMATION follows NEW_VERSION, and the REGISTER pair follows
	 * RELEASE_DATE. Search by name rather than by position when checking whether a key already
	 * exists.
	 */
	public static final String ABOUT_TEXT_PATH = "about_text_path";
	public static final String ACCOUNT = "account";
	public static final String ACCOUNT_BALANCE = "account_balance";
	public static final String ACCOUNT_BALANCE_COLOR = "account_balance_color";
	public static final String ACCOUNT_NUMBER = "account_number";
	public static final String ADD_ACCOUNT = "add_account";
	public static final String ADD_ACCOUNT_DETAILS = "add_account_details";
	public static final String ADD_CREDIT_ENTRY = "add_credit_entry";
	public static final String ADD_CROSS_ENTRY = "add_cross_entry";
	public static final String ADD_CROSS_ENTRY_DETAILS = "add_cross_entry_details";
	/**
	 * Each _WITHOUT_DATE key is a separate value from its plain counterpart on the line above, so
	 * the two texts can differ, and the caller chooses which one of the pair to pass.
	 */
	public static final String ADD_CROSS_ENTRY_DETAILS_WITHOUT_DATE = "add_cross_entry_details_without_date";
	public static final String ADD_DEBIT_ENTRY = "add_debit_entry";
	public static final String ADD_ENTRY = "add_entry";
	public static final String ADD_SIMPLE_ENTRY_DETAILS = "add_simple_entry_details";
	public static final String ADD_SIMPLE_ENTRY_DETAILS_WITHOUT_DATE = "add_simple_entry_details_without_date";
	public static final String ADD_STANDING_ORDER = "add_standing_order";
	public static final String ADD_STANDING_ORDER_DETAILS = "add_standing_order_details";
	public static final String ADD_SYSTEM_INFORMATION = "add_system_information";
	public static final String ADDITION_OF_CROSS_ENTRY = "addition_of_cross_entry";
	public static final String ADDITION_OF_ENTRY = "addition_of_entry";
	public static final String ADVANCED = "advanced";
	public static final String AFFECTED_ACCOUNT = "affected_account";
	public static final String AMOUNT = "amount";
	public static final String APPEARANCE = "appearance";
	public static final String AUTOMATICALLY_OPEN_LAST_OPENED_FILE = "automatically_open_last_opened_file";
	public static final String BACKUPING_INSTALLATION = "backuping_installation";
	public static final String BANK_CODE = "bank_code";
	public static final String CANCEL = "cancel";
	public static final String CHANGE_COLORS_DESCRIPTION = "change_colors_description";
	public static final String CHANGE_NUMBER_OF_MONTHS_DESCRIPTION = "change_number_of_months_description";
	public static final String CHART = "chart";
	public static final String CHECK_FOR_UPDATES = "check_for_updates";
	public static final String CHECK_FOR_UPDATES_AUTOMATICALLY = "check_for_updates_automatically";
	public static final String CHECK_FOR_UPDATES_DESCRIPTION = "check_for_updates_description";
	public static final String CHECKING_FOR_UPDATES = "checking_for_updates";
	public static final String CHOOSE_FILE = "choose_file";
	public static final String CHOOSE_LANGUAGE = "choose_language";
	public static final String CHOOSE_LANGUAGE_DESCRIPTION = "choose_language_description";
	public static final String CLOSE = "close";
	public static final String COMPARISON = "comparison";
	public static final String CONFIGURE_PDF_EXPORT = "configure_pdf_export";
	public static final String CONFIGURE_PDF_EXPORT_DETAILS = "configure_pdf_export_details";
	public static final String CONFIGURE_PRINTING = "configure_printing";
	public static final String COPY = "copy";
	public static final String COPYRIGHT_TEXT = "copyright_text";
	public static final String CREATE_FILE_DETAILS = "create_file_details";
	public static final String CREATE_FILE_TITLE = "create_file_title";
	public static final String CREATE_RECURRENCE = "create_recurrence";
	public static final String CREATE_RECURRING_ENTRY = "create_recurring_entry";
	public static final String CREATE_SIMPLE_ENTRY_INFO = "create_simple_entry_info";
	public static final String CREDIT_ENTRY = "credit_entry";
	public static final String CROSS_ENTRY = "cross_entry";
	public static final String CURRENCY = "currency";
	public static final String CUT = "cut";
	public static final String DATE = "date";
	public static final String DEBIT_ENTRY = "debit_entry";
	public static final String DELAY_ADDING = "delay_adding";
	public static final String DESCRIPTION = "description";
	public static final String DEVELOPMENT = "development";
	public static final String DEVELOPER = "developer";
	public static final String DOWNLOADING_UPDATE = "downloading_update";
	/**
	 * The value is singular while the constant name is plural. Only the string value leaves this
	 * class, so match the value, not the name, when finding the text it stands for.
	 */
	public static final String DUPLICATE_STANDING_ORDERS = "duplicate_standing_order";
	public static final String EDIT_ACCOUNT = "edit_account";
	public static final String EDIT_ACCOUNT_DETAILS = "edit_account_details";
	public static final String EDIT_ENTRY = "edit_entry";
	public static final String EDIT_ENTRY_DETAILS = "edit_entry_details";
	public static final String EDIT_FILE_DETAILS = "edit_file_details";
	public static final String EDIT_FILE_TITLE = "edit_file_title";
	public static final String EDIT_STANDING_ORDER = "edit_standing_order";
	public static final String EDIT_STANDING_ORDER_DETAILS = "edit_standing_order_details";
	public static final String EDITING_OF_CROSS_ENTRY = "editing_of_cross_entry";
	public static final String EDITING_OF_ENTRY = "editing_of_entry";
	public static final String ENABLE_IN_TABLE_EDITING = "enable_in_table_editing";
	public static final String END_BEFORE_START_DATE_ERROR = "end_before_start_date_error";
	public static final String END_DATE = "end_date";
	public static final String ENTRIES = "entries";
	public static final String ENTRY = "entry";
	/**
	 * The value reads equal_account while the name reads EQUAL_ACCOUNTS. Use the value when
	 * searching for the matching text.
	 */
	public static final String EQUAL_ACCOUNTS_ERROR = "equal_account_error";
	/**
	 * EXCLUDE_CROSS_ENTRIES_FROM_CHART here and INCLUDE_CROSS_ENTRIES_IN_CHART further down are
	 * two distinct keys with distinct values. Choosing one does not make the other resolve to the
	 * same text.
	 */
	public static final String EXCLUDE_CROSS_ENTRIES_FROM_CHART = "exclude_cross_entries_from_chart";
	public static final String EXPENDITURE = "expenditure";
	public static final String EXPENDITURE_COLOR = "expenditure_color";
	public static final String EXPORT = "export";
	public static final String EXPORTING = "exporting";
	public static final String EXTRACTING_UPDATE = "extracting_update";
	public static final String FILE_PREFERENCES = "file_preferences";
	public static final String FROM = "from";
	public static final String FUTURE_DATE_ERROR = "future_date_error";
	public static final String GRADIENT_BOTTOM_COLOR = "gradient_bottom_color";
	public static final String GRADIENT_TOP_COLOR = "gradient_top_color";
	public static final String HIDE = "hide";
	public static final String HTML_WEBPAGE = "html_webpage";
	public static final String IMAGE_FILE = "image_file";
	public static final String INCLUDE_COMPARISON_CHART = "include_comparison_chart";
	public static final String INCLUDE_CROSS_ENTRIES_IN_CHART = "include_cross_entries_in_chart";
	public static final String INCLUDE_DEVELOPMENT_CHART = "include_development_chart";
	public static final String INCLUDE_ENTRIES = "include_entries";
	public static final String INSTALL_UPDATE = "install_update";
	public static final String INVALID_INPUT = "invalid_input";
	public static final String LANGUAGE = "language";
	public static final String LOGIN = "login";
	public static final String LOGIN_DETAILS = "login_details";
	public static final String JUMP_TO_SELECTION = "jump_to_selection";
	public static final String MISSING_VALUE_ERROR = "missing_value_error";
	public static final String MISSING_VALUE_ERROR_DETAILS = "missing_value_error_details";
	public static final String MONTH = "month";
	public static final String MONTH_BASED_CALCULATION = "month_based_calculation";
	public static final String MONTHLY_RECURRENCE = "monthly_recurrence";
	/**
	 * The weekly and monthly recurrence keys each pair a title with a _DETAILS value, in the same
	 * way as the add and edit keys above.
	 */
	public static final String MONTHLY_RECURRENCE_DETAILS = "monthly_recurrence_details";
	public static final String NEGATIVE_AMOUNT_ERROR = "negative_amount_error";
	public static final String NEW_VERSION = "new_version";
	public static final String IMPORTANT_INFORMATION = "important_information";
	public static final String IMPORTANT_INFORMATION_DETAILS = "important_information_details";
	public static final String NO_DAY_SELECTED_ERROR = "no_day_selected_error";
	public static final String NO_END = "no_end";
	/**
	 * This constant carries the value no_entry_selected_error, which is unlike its own name. It is
	 * also a different value from NO_ENTRY_SELECTED on the next line and from
	 * NO_ENTRY_SELECTED_ERROR_DETAILS, so all three constants are separate keys.
	 */
	public static final String NO_ENTRY_CREATED_ERROR = "no_entry_selected_error";
	public static final String NO_ENTRY_SELECTED = "no_entry_selected";
	public static final String NO_ENTRY_SELECTED_ERROR_DETAILS = "no_entry_selected_error_details";
	public static final String NO_FILE_OPENED = "no_file_opened";
	/**
	 * The value spells outstaning, unlike the name and unlike NO_OUTSTANDING_ENTRIES_MESSAGE on
	 * the next line, so the two values share no common prefix. Any lookup must use this exact
	 * string.
	 */
	public static final String NO_OUTSTANDING_ENTRIES = "no_outstaning_entries";
	public static final String NO_OUTSTANDING_ENTRIES_MESSAGE = "no_outstanding_entries_message";
	public static final String NO_UPDATES_AVAILABLE = "no_updates_available";
	public static final String NO_UPDATES_AVAILABLE_DETAILS = "no_updates_available_details";
	public static final String NOTES = "notes";
	public static final String NUMBER_ABBR = "number_abbr";
	public static final String NUMBER_OF_MONTHS = "number_of_months";
	public static final String OK = "ok";
	public static final String OPEN_DOCUMENT_TO_GET_STARTED = "open_document_to_get_started";
	public static final String OPTIMIZE_CHARTS_FOR_PRINTING = "optimize_charts_for_printing";
	public static final String OUTSTANDING_ENTRIES = "outstanding_entries";
	public static final String OUTSTANDING_ENTRIES_DETAILS = "outstanding_entries_details";
	public static final String PASSWORD = "password";
	/**
	 * The value is plural (passwords) where the name is singular (PASSWORD).
	 */
	public static final String PASSWORD_NOT_EQUAL = "passwords_not_equal";
	public static final String PAST_DATE_ERROR = "past_date_error";
	public static final String PASTE = "paste";
	public static final String PDF_DOCUMENT = "pdf_document";
	public static final String PRINTING = "printing";
	public static final String PROFILE = "profile";
	public static final String PROFILE_LOCATION = "profile_location";
	public static final String RECURRENCE = "recurrence";
	public static final String REDO = "redo";
	public static final String RELAUNCH = "relaunch";
	public static final String RELEASE_DATE = "release_date";
	/**
	 * Paired with REGISTER_NORROREN_DETAILS below, following the same title and details pattern.
	 */
	public static final String REGISTER_NORROREN = "register_norroren";
	public static final String REGISTER_NORROREN_DETAILS = "register_norroren_details";
	public static final String RELEVANCE = "relevance";
	public static final String REMEMBER_PASSWORD = "remember_password";
	public static final String REMOVAL_OF_CROSS_ENTRY = "removal_of_cross_entry";
	public static final String REMOVAL_OF_ENTRY = "removal_of_entry";
	public static final String REMOVE_ACCOUNT = "remove_account";
	public static final String REMOVE_ACCOUNT_DETAILS = "remove_account_details";
	public static final String REMOVE_CROSS_ENTRIES = "remove_cross_entries";
	public static final String REMOVE_CROSS_ENTRIES_INFO = "remove_cross_entries_info";
	public static final String REMOVE_CROSS_ENTRY = "remove_cross_entry";
	public static final String REMOVE_CROSS_ENTRY_DETAILS = "remove_cross_entry_details";
	public static final String REMOVE_CROSS_ENTRY_INFO = "remove_cross_entry_info";
	public static final String REMOVE_ENTRY = "remove_entry";
	public static final String REMOVE_STANDING_ORDER = "remove_standing_order";
	public static final String REORDER_ACCOUNTS = "reorder_accounts";
	public static final String REORDER_ACCOUNTS_DETAILS = "reorder_accounts_details";
	public static final String REPLACE_CROSS_ENTRIES_WITH_SIMPLE_ENTRIES = "replace_cross_entries_with_simple_entries";
	public static final String REPLACE_CROSS_ENTRIES_WITH_SIMPLE_ENTRIES_INFO = "replace_cross_entries_with_simple_entries_info";
	public static final String REPLACE_CROSS_ENTRY_WITH_SIMPLE_ENTRY = "replace_cross_entry_with_simple_entry";
	public static final String REPORT_BUG = "report_bug";
	public static final String REPORT_BUG_DETAILS = "report_bug_details";
	/**
	 * Together with REPORT_BUG and REPORT_BUG_DETAILS, this forms a title, details and template
	 * trio. REQUEST_FEATURE has the same three keys below.
	 */
	public static final String REPORT_BUG_MESSAGE_TEMPLATE = "report_bug_message_template";
	public static final String REQUEST_FEATURE = "request_feature";
	public static final String REQUEST_FEATURE_DETAILS = "request_feature_details";
	public static final String REQUEST_FEATURE_MESSAGE_TEMPLATE = "request_feature_message_template";
	/**
	 * The value is rest_profile, while RESET_PROFILE_DESCRIPTION on the next line spells reset in
	 * full, so this pair does not share a value prefix the way the other title and description
	 * pairs do.
	 */
	public static final String RESET_PROFILE = "rest_profile";
	public static final String RESET_PROFILE_DESCRIPTION = "reset_profile_description";
	public static final String RETYPE_PASSWORD = "retype_password";
	public static final String REVENUE = "revenue";
	public static final String REVENUE_COLOR = "revenue_color";
	public static final String SAVE_CHART = "save_chart";
	public static final String SAVE_FAILED = "save_failed";
	public static final String SAVE_ON_EXIT = "save_on_exit";
	public static final String SAVE_WINDOW_INFORMATION = "save_window_information";
	public static final String SEARCH = "search";
	public static final String SELECT_RECURRENCE_START_AND_END_DATE = "select_recurrence_start_and_end_date";
	public static final String SEND = "send";
	public static final String SEND_USING_DEFAULT_MAIL_CLIENT = "send_using_default_mail_client";
	public static final String SENDING_MAIL = "sending_mail";
	public static final String SHOW = "show";
	public static final String SHOW_COMPARISON_CHART = "show_comparison_chart";
	public static final String SHOW_DEVELOPMENT_CHART = "show_development_chart";
	public static final String SHOW_DEVELOPER_MENU = "show_developer_menu";
	public static final String SHOW_NOTES = "show_notes";
	public static final String SHOW_STANDING_ORDERS = "show_standing_orders";
	public static final String SHOW_SUMMARY_WINDOW = "show_summary_window";
	public static final String SORT_BY_DATE_ASCENDING = "sort_by_date_ascending";
	/**
	 * The name reads DTE, but the value reads date in the same form as SORT_BY_DATE_ASCENDING, so
	 * the two values differ only in their last word.
	 */
	public static final String SORT_BY_DTE_DESCENDING = "sort_by_date_descending";
	public static final String SORTING_OF_ENTRIES = "sorting_of_entries";
	public static final String STANDING_ORDERS = "standing_orders";
	public static final String START_DATE = "start_date";
	public static final String SUMMARY = "summary";
	public static final String TABLE_OF_ENTRIES = "table_of_entries";
	public static final String TO = "to";
	public static final String TODAY = "today";
	public static final String TOTAL_BALANCE = "total_balance";
	public static final String UNABLE_TO_PARSE_MONTH_INPUT_ERROR = "unable_to_parse_month_input_error";
	public static final String UNDO = "undo";
	public static final String UPDATE_AVAILABLE = "update_available";
	public static final String UPDATE_AVAILABLE_INSTRUCTIONS = "update_available_instructions";
	public static final String UPDATE_FAILED = "update_failed";
	public static final String UPDATE_FAILED_DETAILS = "update_failed_details";
	public static final String UPDATE_REQUIRE_ADMIN = "update_require_admin";
	public static final String UPDATE_REQUIRE_ADMIN_MESSAGE = "update_require_admin_message";
	public static final String UPDATE_SUCCESSFUL = "update_successful";
	public static final String UPDATES = "updates";
	public static final String UPDATING = "updating";
	public static final String USAGE = "usage";
	public static final String USE_ALTERNATE_TABLE_ROW_BACKGROUND = "use_alternate_table_row_background";
	public static final String USERNAME = "username";
	public static final String VIEW = "view";
	public static final String WEEKLY_RECURRENCE = "weekly_recurrence";
	public static final String WEEKLY_RECURRENCE_DETAILS = "weekly_recurrence_details";
	public static final String WRONG_PASSWORD = "wrong_password";
	public static final String WRONG_PASSWORD_DETAILS = "wrong_password_details";
	public static final String YESTERDAY = "yesterday";
	public static final String YOUR_EMAIL = "your_email";
	public static final String YOUR_MESSAGE = "your_message";
	public static final String YOUR_NAME = "your_name";
}
