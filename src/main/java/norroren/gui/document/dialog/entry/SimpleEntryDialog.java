/*
 * Modal dialog that adds a credit or debit entry to an account, or edits an existing simple entry:
 * amount, optional date and a usage text. The constructor records its arguments and builds the
 * framework dialog with a header chosen by mode and type. init then fills the inputs and createGUI
 * lays them out before the window opens. On OK the inputs are validated; a new entry's sign
 * follows the dialog type, and an edited entry is updated in place. Callers read the result
 * through getEntry and the chosen account through getAccount.
 */
package norroren.gui.document.dialog.entry;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.document.SV21Document;
import norroren.gui.components.DatePicker;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

public class SimpleEntryDialog extends NorrorenModalAdvancedDialog implements ActionListener {
	private static final long serialVersionUID = 832283973530270579L;
	
	private JComboBox accounts;
	private JFormattedTextField amountInput;
	private DatePicker dateInput;
	private JTextField usageInput;
	
	/**
	 * Decides the sign of a new entry; it plays no part when editing.
	 */
	private SimpleEntryDialogType entryType;
	/**
	 * The entry being edited, or the new one built by a successful OK; otherwise it stays as
	 * passed to the constructor.
	 */
	private SimpleEntry entry;
	private boolean editable;
	private boolean withoutDate;
	
	private void init(){
		SV21DocumentWindow window = getParentWindow();
		SV21Document document = window.getDocument();		
		
		this.accounts = new JComboBox(document.toArray());
		// Not focusable, and preset to the account selected in the parent window's account
		// chooser.
		this.accounts.setFocusable(false);
		this.accounts.setSelectedItem(window.getAccountChooser().getSelectedAccount());
		
		// Parses and shows numbers in the default locale's format.
		this.amountInput = new JFormattedTextField(NumberFormat.getInstance());
		// Text that does not parse stays when the field loses focus, so OK reports it.
		this.amountInput.setFocusLostBehavior(JFormattedTextField.COMMIT);
		this.dateInput = new DatePicker();
		dateInput.setVisible(!withoutDate);
		this.usageInput = new JTextField();
		
		if(this.editable){
			// In edit mode the account cannot be changed, so getAccount keeps returning the preset
			// account.
			this.accounts.setEnabled(false);
			this.amountInput.setValue(entry.getAmount().getDoubleValue());
			this.dateInput.setDate(entry.getDate());
			this.usageInput.setText(entry.getUsage());
		}
	}
	
	private void createGUI(){
		DIAdvancedDialog dialog = getWindow();
		JPanel contentPanel = dialog.getContentPanel();
		contentPanel.setLayout(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = getWindow().getDefaultInsets();
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		contentPanel.add(DialogUtils.createColonedJLabelFromKey("account"),constraints);
		constraints.gridx = 1;
		contentPanel.add(this.accounts,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 2;
		constraints.weightx = 1.0;
		// The separator spans both columns and stretches across the panel.
		contentPanel.add(new JSeparator(JSeparator.HORIZONTAL),constraints);
		
		// Reset so that later rows use single cells again.
		constraints.gridwidth = 1;
		constraints.gridy++;
		constraints.weightx = 0;
		contentPanel.add(DialogUtils.createColonedJLabelFromKey("amount"),constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		contentPanel.add(this.amountInput,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0;
		// Without a date the label is omitted, but the hidden picker still takes column 1 of this
		// row.
		if(!withoutDate) contentPanel.add(DialogUtils.createColonedJLabelFromKey("date"),constraints);
		constraints.weightx = 1.0;
		constraints.gridx = 1;
		contentPanel.add(this.dateInput,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0;
		contentPanel.add(DialogUtils.createColonedJLabelFromKey("usage"),constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		contentPanel.add(this.usageInput,constraints);
	}
	
	public SimpleEntryDialog(SV21DocumentWindow parentWindow,SimpleEntryDialogType entryType,SimpleEntry editEntry,boolean editable, boolean withoutDate){
		super(parentWindow);
		// Checked first, because init dereferences the entry in edit mode.
		if(editable && editEntry == null) throw new IllegalArgumentException("SimpleEntryWizard: Entry for editing cannot be null!");
		
		this.entryType = entryType;
		this.entry = editEntry;
		this.editable = editable;
		this.withoutDate = withoutDate;
		
		DIAdvancedDialogData data = new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this),null,null,new DIHeaderComponentData());
		createAdvancedDialog(data);
		DIAdvancedDialog dialog = getWindow();
		DIHeaderComponent header = dialog.getHeaderComponent();
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		
		if(this.editable){
			header.setTitle(langData.getLanguageEntry("edit_entry"));
			header.setDetails(langData.getLanguageEntry("edit_entry_details"));
			header.setIcon(iManager.getImage("edit_entry.png"));
		}
		else{
			header.setDetails(langData.getLanguageEntry("add_simple_entry_details"));
			if(entryType.equals(SimpleEntryDialogType.TYPE_CREDIT)){
				header.setTitle(langData.getLanguageEntry("add_credit_entry"));
				header.setIcon(iManager.getImage("credit_entry.png"));
			}
			else if(entryType.equals(SimpleEntryDialogType.TYPE_DEBIT)){
				header.setTitle(langData.getLanguageEntry("add_debit_entry"));
				header.setIcon(iManager.getImage("debit_entry.png"));
			}
		}
		// Runs after both branches, so without a date this detail text replaces the edit or add
		// text in either mode.
		if(this.withoutDate) header.setDetails(langData.getLanguageEntry("add_simple_entry_details_without_date"));
		
		// init needs the window made by createAdvancedDialog and the fields set above, and
		// createGUI needs the inputs made by init.
		init();
		createGUI();
		getWindow().open();
	}
	
	public SimpleEntry getEntry(){
		return entry;
	}
	
	/**
	 * Current selection of the account box, which cannot change from the preset in edit mode.
	 */
	public Account getAccount(){
		return (Account) this.accounts.getSelectedItem();
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		if(command.equals("ok")){
			boolean amountParsed = true;
			try {
				this.amountInput.commitEdit();
			} catch (ParseException e) {
				amountParsed = false;
			}
			
			Date date = this.dateInput.getDate();
			// Text that does not parse counts as missing, so the old value is not saved instead.
			Number amount = amountParsed ? (Number) this.amountInput.getValue() : null;
			String using = this.usageInput.getText();
			// Order: any missing input (amount, date when required, or an empty usage text), then
			// a date not strictly before now; each failure shows a message and keeps the dialog
			// open.
			if(amount == null || (!withoutDate && date == null) || using.equals("")) DialogUtils.showInvalidInputErrorMessage(this, "missing_value_error");
			else if(!withoutDate && !date.before(new Date())) DialogUtils.showInvalidInputErrorMessage(this, "future_date_error");
			else{
				SV21Document document = getParentWindow().getDocument();
				if(!editable){
					Account account = (Account) this.accounts.getSelectedItem();
					// Example: 20 typed in a debit dialog gives -20.0 in the document currency,
					// and in a credit dialog +20.0; the new ID comes from the selected account.
					if(entryType.equals(SimpleEntryDialogType.TYPE_CREDIT)) entry = new SimpleEntry(new Amount(amount.doubleValue(),document.getCurrency()),date,using,account.createNewID());
					else if(entryType.equals(SimpleEntryDialogType.TYPE_DEBIT)) entry = new SimpleEntry(new Amount(-amount.doubleValue(),document.getCurrency()),date,using,account.createNewID());
				}
				else{
					// Edits store the amount with its typed sign; the dialog type is not applied
					// here.
					entry.setAmount(new Amount(amount.doubleValue(),document.getCurrency()));
					entry.setDate(date);
					entry.setUsage(using);
				}
				// The window closes only after a valid entry was built or updated.
				getWindow().close();
			}
		}
		else if(command.equals("cancel")) getWindow().close();
	}
}
