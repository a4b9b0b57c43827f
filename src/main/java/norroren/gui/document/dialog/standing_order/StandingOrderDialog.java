/*
 * Builds and runs a modal dialog that creates a new standing order or edits an existing one. The
 * user picks an entry through a credit, debit or cross entry sub-dialog, a start date, an optional
 * end date, and either weekday or month-day recurrence. The constructor sets up the window header,
 * then init creates the widgets and, when editing, fills them from the given order, and createGUI
 * lays them out before the window opens. Every button and toggle goes through actionPerformed by
 * action command. On a valid OK it builds a WeeklyMode or MonthlyMode and either constructs a new
 * StandingOrder or updates the passed one in place, which getJob then returns.
 */
package norroren.gui.document.dialog.standing_order;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.event.EventListener;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.Administration;
import norroren.banking.AdministrationListenableElement;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.mode.MonthlyMode;
import norroren.banking.standing_order.mode.RecurringMode;
import norroren.banking.standing_order.mode.WeeklyMode;
import norroren.banking.text.EntryFormat;
import norroren.gui.components.DatePicker;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;
import norroren.gui.document.dialog.entry.CrossEntryDialog;
import norroren.gui.document.dialog.entry.SimpleEntryDialog;
import norroren.gui.document.dialog.entry.SimpleEntryDialogType;

import util.NorrorenUtilities;

/**
 * Serves as the ActionListener for its own buttons, radio buttons and the no-end check box,
 * telling them apart by action command strings that are also language keys.
 */
public class StandingOrderDialog extends NorrorenModalAdvancedDialog implements ActionListener
{
	/* GUI components */
	private JLabel entryView;
	private DatePicker startDate, endDate;		// Day of the first standing order; last day of the standing order, if available (otherwise empty)
	private JCheckBox neverStop;
	private JRadioButton weeklyMode, monthlyMode;
	/**
	 * Seven weekday check boxes; index i holds Calendar day-of-week i + 1, so index 0 is Sunday
	 * and index 6 is Saturday.
	 */
	private JCheckBox[] days;
	private JLabel weeklyLabel, monthlyLabel;
	/**
	 * Month days typed as numbers separated by semicolons, for example 1;15;31, parsed only when
	 * OK is pressed.
	 */
	private JTextField monthDays;
	
	/* Model */
	private StandingOrder standingOrder;
	/**
	 * Entry to be repeated; null until chosen in a sub-dialog or taken from the edited order, and
	 * OK refuses to proceed while it is null.
	 */
	private Entry<? extends EventListener> entry;
	/**
	 * Owner of the entry: the chosen account for credit and debit entries, or the document's
	 * cross-entry collection for cross entries; it is stored in the standing order alongside the
	 * entry.
	 */
	private Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> administration;
	/**
	 * Start date of the edited order as loaded, so that an unchanged start date lying in the past
	 * is still accepted when editing.
	 */
	private Date lastDate;
	
	/* Flags */
	private boolean editable;
	
	/**
	 * The language key is both the label lookup and the action command, which is how
	 * actionPerformed recognises the button.
	 */
	private JRadioButton initRadioButton(final String lang)
	{
		final JRadioButton b = new JRadioButton(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(lang));
		b.setFocusPainted(false);
		b.setActionCommand(lang);
		b.addActionListener(this);
		return b;
	}
	
	/**
	 * Builds one segment of the credit/debit/cross button row; segment places it first, middle or
	 * last in the group, and langKey serves both as label key and action command.
	 */
	private JButton createEntryTypeButton(final String langKey, final String segment)
	{
		final DIUtility util = DIUtility.getInstance();
		final DIButtonFactory bFactory = util.getButtonFactory();
		
		JButton button = bFactory.createDefaultButton();
		button = (JButton)bFactory.makeButtonTyped(button, DIButtonFactory.TYPE_SEGMENTED);
		button = (JButton)bFactory.makeButtonSegmented(button, segment);
		button.setActionCommand(langKey);
		button.addActionListener(this);
		button.setText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(langKey));

		return button;
	}
	
	/** Initializes all GUI and model objects */
	private void init()
	{
		entryView = new JLabel();
		startDate = new DatePicker();
		startDate.setButtonsVisible(false);
		endDate = new DatePicker();
		endDate.setButtonsVisible(false);
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
			
		neverStop = new JCheckBox(langData.getLanguageEntry("no_end"));
		neverStop.setFocusPainted(false);
		neverStop.setActionCommand("no_end");
		neverStop.addActionListener(this);
		
		weeklyMode = initRadioButton("weekly_recurrence");
		weeklyLabel = DialogUtils.createJLabelFromKey("weekly_recurrence_details");
		monthlyMode = initRadioButton("monthly_recurrence");
		monthlyLabel = DialogUtils.createJLabelFromKey("monthly_recurrence_details");
		
		final ButtonGroup group = new ButtonGroup();
		group.add(weeklyMode);
		group.add(monthlyMode);
		
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the pattern E gives the
		// short day name in the default locale, so each box is labelled with its weekday.
		days = new JCheckBox[7];
		final SimpleDateFormat format = new SimpleDateFormat("E");
		final Calendar c = Calendar.getInstance();
		for (int i = 1; i <= 7; i++)
		{
			c.set(Calendar.DAY_OF_WEEK, i);
			final JCheckBox box = new JCheckBox(format.format(c.getTime()));
			box.setFocusPainted(false);
			days[i - 1] = box;
		}
		
		monthDays = new JTextField(30);
		
		// Only when editing are the model fields and widgets filled from the order; for a new
		// order entry stays null and neither recurrence radio button is selected.
		if (editable)
		{
			entry = standingOrder.getEntry();
			// Kept so the past-date check in actionPerformed can let an unchanged start date
			// through.
			lastDate = standingOrder.getMode().getStartDate();
			administration = standingOrder.getAdministration();
			
			startDate.setDate(standingOrder.getMode().getStartDate());
			endDate.setDate(standingOrder.getMode().getEndDate());
			neverStop.setSelected(standingOrder.getMode().isNoEnd());
			endDate.setEnabled(!neverStop.isSelected());
			final boolean weekly = standingOrder.getMode() instanceof WeeklyMode;
			// Enables only the controls that belong to the stored mode.
			setRecurrenceWeeklyEnabled(weekly);
			if (weekly)
				weeklyMode.setSelected(true);
			else
				monthlyMode.setSelected(true);
			monthDays.setText("");
			// Stored dates are weekday numbers 1 to 7 for a weekly mode, ticking days[n - 1], or
			// month days for a monthly mode, rebuilt as text such as 1;15; whose trailing
			// semicolon the tokenizer later ignores.
			for (int i = 0; i <= standingOrder.getMode().getDates().size() - 1; i++)
			{
				if (weekly)
					days[standingOrder.getMode().getDates().get(i) - 1].setSelected(true);
				else
					monthDays.setText(monthDays.getText() + standingOrder.getMode().getDates().get(i) + ";");
			}
		}
		
		// Runs after the fields are set, so the label shows the loaded entry, or the no-entry
		// message for a new order.
		updateEntryLabel();
	}
	
	/**
	 * Lays out four sections in one GridBag column: the title, the entry type buttons with the
	 * entry label below them, the start and end dates with the no-end box, and the two recurrence
	 * modes with their detail controls.
	 */
	private void createGUI()
	{
		final DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
		final JPanel content = getWindow().getContentPanel();
		content.setLayout(new GridBagLayout());
		
		GridBagConstraints g = new GridBagConstraints();
		g.gridx = 0;
		g.gridy = 0;
		g.anchor = GridBagConstraints.WEST;
		g.insets = new Insets(0, 0, 5, 0);
		content.add(DialogUtils.createJLabelFromKey("create_recurring_entry", Font.BOLD, 0), g);
		final JPanel entryPanel = new JPanel(new GridBagLayout());
		GridBagConstraints entryC = new GridBagConstraints();
		entryC.gridx = 0;
		entryC.gridy = 0;
		entryC.anchor = GridBagConstraints.WEST;
		entryPanel.add(createEntryTypeButton("credit_entry", DIButtonFactory.SEGMENT_FIRST), entryC);
		entryC.gridx++;
		entryPanel.add(createEntryTypeButton("debit_entry", DIButtonFactory.SEGMENT_MIDDLE), entryC);
		entryC.gridx++;
		entryPanel.add(createEntryTypeButton("cross_entry", DIButtonFactory.SEGMENT_LAST), entryC);
		entryC.gridy++;
		entryC.gridx = 0;
		// Lets the entry label span past the three button columns instead of widening the first
		// one.
		entryC.gridwidth = 5;
		entryC.insets = new Insets(0, 0, 0, 0);
		entryPanel.add(entryView, entryC);
		g.gridy++;
		g.insets = new Insets(0, 0, 0, 0);
		content.add(entryPanel, g);
		
		g.gridy++;
		g.insets = new Insets(20, 0, 5, 0);
		content.add(DialogUtils.createJLabelFromKey("select_recurrence_start_and_end_date", Font.BOLD, 0), g);

		// Recurrence date
		final JPanel datePanel = new JPanel(new GridBagLayout());
		GridBagConstraints dateC = new GridBagConstraints();
		dateC.gridx = 0;
		dateC.gridy = 0;
		dateC.insets = getWindow().getDefaultInsets();
		dateC.anchor = GridBagConstraints.WEST;
		dateC.fill = GridBagConstraints.HORIZONTAL;
		datePanel.add(DialogUtils.createColonedJLabelFromKey("start_date"), dateC);
		dateC.gridx++;
		datePanel.add(startDate, dateC);
		dateC.gridy++;
		dateC.gridx = 0;
		datePanel.add(DialogUtils.createColonedJLabelFromKey("end_date"), dateC);
		dateC.gridx++;
		datePanel.add(endDate, dateC);
		dateC.gridx++;
		datePanel.add(neverStop, dateC);
		g.gridy++;
		g.insets = new Insets(0, 0, 0, 0);
		content.add(datePanel, g);
		
		// Recurrence mode
		g.gridy++;
		g.insets = new Insets(20, 0, 5, 0);
		content.add(DialogUtils.createJLabelFromKey("create_recurrence", Font.BOLD, 0), g);
		final JPanel recurrencePanel = new JPanel(new GridBagLayout());
		GridBagConstraints recurrenceC = new GridBagConstraints();
		recurrenceC.gridx = 0;
		recurrenceC.gridy = 0;
		recurrenceC.anchor = GridBagConstraints.WEST;
		recurrencePanel.add(weeklyMode, recurrenceC);
		// A left inset equal to a radio button's width indents the detail rows under the radio
		// button's text.
		recurrenceC.insets = new Insets(0, bFactory.getRadioButtonWidth(), 5, 0);
		recurrenceC.gridy++;
		recurrencePanel.add(weeklyLabel, recurrenceC);
		recurrenceC.insets = new Insets(0, bFactory.getRadioButtonWidth(), 10, 0);
		recurrenceC.gridy++;
		final JPanel dayPanel = new JPanel(new GridBagLayout());
		GridBagConstraints dayC = new GridBagConstraints();
		dayC.gridx = 0;
		dayC.gridy = 0;
		for (int i = 0; i <= days.length - 1; i++)
		{
			dayPanel.add(days[i], dayC);
			dayC.gridx++;
		}
		recurrencePanel.add(dayPanel, recurrenceC);
		recurrenceC.gridy++;
		recurrenceC.insets = new Insets(0, 0, 0, 0);
		recurrencePanel.add(monthlyMode, recurrenceC);
		recurrenceC.gridy++;
		recurrenceC.insets = new Insets(0, bFactory.getRadioButtonWidth(), 5, 0);
		recurrencePanel.add(monthlyLabel, recurrenceC);
		recurrenceC.gridy++;
		recurrenceC.insets = new Insets(0, bFactory.getRadioButtonWidth(), 10, 0);
		recurrencePanel.add(monthDays, recurrenceC);
		g.gridy++;
		g.insets = new Insets(0, 0, 0, 0);
		content.add(recurrencePanel, g);
	}
	
	/**
	 * True enables the weekday boxes and weekly label and selects the weekly radio button; false
	 * enables the month-day field and monthly label instead. The values in the disabled controls
	 * are kept.
	 */
	private void setRecurrenceWeeklyEnabled(final boolean enabled)
	{
		for (int i = 0; i <= days.length - 1; i++)
			days[i].setEnabled(enabled);
		weeklyMode.setSelected(enabled);
		monthlyMode.setSelected(!enabled);
		weeklyLabel.setEnabled(enabled);
		monthlyLabel.setEnabled(!enabled);
		monthDays.setEnabled(!enabled);
	}
	
	/**
	 * Builds the entry summary, e.g. the credit label, the formatted entry, the localized "to" and
	 * the account description for a credit. Debit entries use "from", cross entries get only their
	 * prefix, and any other entry type shows the bare formatted entry.
	 */
	private void updateEntryLabel()
	{
		final LanguageData data = NorrorenApplication.getInstance().getLanguageData();
		String labelText;
		if (entry != null)
		{
			final EntryFormat format = EntryFormat.getInstance(data);
			if (entry instanceof CrossEntry)
				labelText = data.getLanguageEntry("cross_entry") + ": " + format.format(entry);
			else if (entry instanceof SimpleEntry)
			{
				final SimpleEntry e = (SimpleEntry)entry;
				final String move;
				if (e.isDebitEntry())
				{
					labelText = data.getLanguageEntry("debit_entry");
					move = "from";
				}
				else
				{
					labelText = data.getLanguageEntry("credit_entry");
					move = "to";
				}
				// Assumes administration is an Account, as actionPerformed sets it for credit and
				// debit entries.
				labelText += ": " + format.format(entry) + " " + data.getLanguageEntry(move) + " " + ((Account)(Object)administration).getDescription();
			}
			else
				labelText = format.format(entry);
		}
		else
			labelText = data.getLanguageEntry("no_entry_selected_error");
		
		// Truncation is skipped while the window height is 0. Otherwise, text wider than the
		// window width minus 50 pixels is cut one character at a time until it fits with an
		// ellipsis; a 400-pixel window allows 350 pixels.
		if (getWindow().getHeight() != 0)
		{
			if (entryView.getFontMetrics(entryView.getFont()).stringWidth(labelText) > getWindow().getWidth() - 50)
			{
				int length = labelText.length() - 1;
				while (entryView.getFontMetrics(entryView.getFont()).stringWidth(labelText.substring(0, length) + " ...") > getWindow().getWidth() - 50)
					length--;
				labelText = labelText.substring(0, length) + " ...";
			}
		}
		entryView.setText(labelText);
	}
	
	/**
	 * Constructs a new StandingOrderDialog
	 * @param parentWindow The window which will be disabled as long as this dialog is opened
	 * @param job The job to edit only; otherwise there is no need to specify this parameter
	 * @param editable If true, the current values of job will be used to fill out the GUI components
	 * @throws <code>IllegalArgumentException</code> if editable is true and job is null
	 */
	public StandingOrderDialog(final SV21DocumentWindow parentWindow, final StandingOrder job, final boolean editable)
	{
		super(parentWindow);
		
		if (editable && job == null)
			throw new IllegalArgumentException("StandingOrderWizard: cannot edit null standing order!");
		
		standingOrder  = job;
		this.editable = editable;
		
		// The dialog window must exist before init because updateEntryLabel reads its size, and
		// init must come before createGUI, which adds the widgets init creates.
		final DIAdvancedDialogData data = new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this), null, null, new DIHeaderComponentData());
		createAdvancedDialog(data);
		final DIAdvancedDialog dialog = getWindow();
		final DIHeaderComponent header = dialog.getHeaderComponent();
		final LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		final SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		header.setIcon(iManager.getImage("standing_order.png"));
		if (this.editable)
		{
			header.setTitle(langData.getLanguageEntry("edit_standing_order"));
			header.setDetails(langData.getLanguageEntry("edit_standing_order_details"));
		}
		else
		{
			header.setTitle(langData.getLanguageEntry("add_standing_order"));
			header.setDetails(langData.getLanguageEntry("add_standing_order_details"));
		}
		
		init();
		createGUI();
		
		getWindow().open();
	}
	
	/**
	 * Returns the order created or edited on OK; if the dialog was cancelled, this is still the
	 * job passed to the constructor.
	 */
	public StandingOrder getJob()
	{
		return standingOrder;
	}
	
	@Override
	public void actionPerformed(final ActionEvent event)
	{
		final String command = event.getActionCommand();
		if (command.equals("no_end"))
			endDate.setEnabled(!neverStop.isSelected());
		else if (command.equals("weekly_recurrence"))
			setRecurrenceWeeklyEnabled(true);
		else if (command.equals("monthly_recurrence"))
			setRecurrenceWeeklyEnabled(false);
		else if (command.equals("credit_entry"))
		{
			// The sub-dialog's entry is read right after construction; a null entry leaves the
			// current selection as it was.
			final SimpleEntryDialog dialog = new SimpleEntryDialog(getParentWindow(), SimpleEntryDialogType.TYPE_CREDIT, null, false, true);
			if (dialog.getEntry() != null)
			{
				entry = dialog.getEntry();
				// The account chosen in the sub-dialog becomes the owner, cast through the raw
				// type to fit the wildcard field.
				administration = (Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>>)(Administration)dialog.getAccount();
				updateEntryLabel();
			}
		}
		else if (command.equals("debit_entry"))
		{
			final SimpleEntryDialog dialog = new SimpleEntryDialog(getParentWindow(), SimpleEntryDialogType.TYPE_DEBIT, null, false, true);
			if (dialog.getEntry() != null)
			{
				entry = dialog.getEntry();
				administration = (Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>>)(Administration)dialog.getAccount();
				updateEntryLabel();
			}
		}
		else if (command.equals("cross_entry"))
		{
			final CrossEntryDialog dialog = new CrossEntryDialog(getParentWindow(), null, false, true);
			if (dialog.getEntry() != null)
			{
				entry = dialog.getEntry();
				// Cross entries are owned by the document's cross-entry collection rather than by
				// a single account.
				administration = (Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>>)(Administration)getParentWindow().getDocument().getCrossEntries();
				updateEntryLabel();
			}
		}
		else if (command.equals("ok"))
		{
			if (entry != null)
			{
				final Date startDate = this.startDate.getDate();
				final Date endDate = this.endDate.getDate();
				// A start date, an end date unless no-end is ticked, and a chosen mode are all
				// required before any other check runs.
				if ((startDate == null) || ((endDate == null) && (!neverStop.isSelected())) || (!weeklyMode.isSelected() && !monthlyMode.isSelected()))
					DialogUtils.showInvalidInputErrorMessage(this, "missing_value_error");
				else
				{
					final Calendar c= Calendar.getInstance();
					NorrorenUtilities.setCalendarToMidnight(c);
					// Start dates before today's midnight are rejected, except when editing with
					// the start date still equal to the loaded one. An order that began last month
					// passes while its start is untouched, but moving it to yesterday fails.
					if ((startDate.before(c.getTime())) && (!editable || !startDate.equals(lastDate)))
						DialogUtils.showInvalidInputErrorMessage(this, "past_date_error");
					else if (!neverStop.isSelected() && !endDate.after(startDate))
						DialogUtils.showInvalidInputErrorMessage(this, "end_before_start_date_error");
					else
					{
						RecurringMode mode = null;
						if (weeklyMode.isSelected())
						{
							// Day numbers i + 1 match Calendar.DAY_OF_WEEK, the same scheme init
							// reads back.
							final ArrayList<Integer> selectedDays = new ArrayList<Integer>();
							for (int i = 0; i <= days.length - 1; i++)
							{
								if (days[i].isSelected())
									selectedDays.add(i + 1);
							}
							if (selectedDays.size() != 0)
								mode = new WeeklyMode(this.startDate.getDate(), this.endDate.getDate(), neverStop.isSelected(), selectedDays);
							else
								DialogUtils.showInvalidInputErrorMessage(this, "no_day_selected_error");
						}
						else
						{
							// StringTokenizer skips empty tokens between adjacent semicolons, but
							// any token that is not a plain integer from 1 to 31, including one
							// with spaces, empties the list. So 1;15;31 gives [1, 15, 31], while
							// 1;32 or 1; 15 shows an error.
							final StringTokenizer tokenizer = new StringTokenizer(monthDays.getText(), ";", false);
							final ArrayList<Integer> selectedDays = new ArrayList<Integer>();
							while (tokenizer.hasMoreElements())
							{
								try
								{
									final int day = Integer.parseInt(tokenizer.nextToken());
									if ((day < 1) || (day > 31))
									{
										selectedDays.clear();
										break;
									}
									selectedDays.add(day);
								}
								catch (NumberFormatException number)
								{
									selectedDays.clear();
									break;
								}
							}
							if (selectedDays.size() != 0)
								mode = new MonthlyMode(this.startDate.getDate(), this.endDate.getDate(), neverStop.isSelected(), selectedDays);
							else
								DialogUtils.showInvalidInputErrorMessage(this, "unable_to_parse_month_input_error");
						}
						// A null mode means a recurrence error has already been shown, so the
						// dialog stays open for correction.
						if (mode != null)
						{
							// A new order gets a fresh ID from the document's standing order
							// collection. When editing, the existing object is updated in place,
							// so callers holding it see the changes.
							if (!editable)
								standingOrder = new StandingOrder(administration, mode, entry, getParentWindow().getDocument().getStandingOrders().createNewID());
							else
							{
								standingOrder.setEntry(entry);
								standingOrder.setAdministration(administration);
								standingOrder.setMode(mode);
							}
							getWindow().close();
						}
					}
				}
			}
			else
				DialogUtils.showInvalidInputErrorMessage(this, "no_entry_selected_error");
		}
		else if (command.equals("cancel"))
			getWindow().close();
	}
}
