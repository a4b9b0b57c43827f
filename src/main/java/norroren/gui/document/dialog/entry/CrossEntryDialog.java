/*
 * Modal dialog that creates a cross entry between two accounts of the open document, or changes an
 * existing one in place. The constructor stores its flags, builds the framework dialog and its
 * header, fills the inputs in init, lays them out in createGUI and then opens the window. The OK
 * handler validates the inputs and writes to entry only when every check passes; callers read the
 * result through getEntry.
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

import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;
import norroren.gui.components.DatePicker;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

public class CrossEntryDialog extends NorrorenModalAdvancedDialog implements ActionListener{
	private JFormattedTextField amountInput;
	private JComboBox debitAccountInput;
	private JComboBox creditAccountInput;
	private DatePicker dateInput;
	/**
	 * True when an existing entry is edited; entry must then be non-null, and its values prefill
	 * the inputs.
	 */
	private boolean editable;
	/**
	 * When true, the date is neither shown nor checked, so the entry can be built or updated with
	 * whatever the hidden picker returns, possibly null.
	 */
	private boolean withoutDate;
	/**
	 * The entry being edited, or the new one built by a successful OK in add mode; otherwise it
	 * stays as passed to the constructor.
	 */
	private CrossEntry entry;
	
	private void init(){
		amountInput = new JFormattedTextField(NumberFormat.getNumberInstance());
		// Text that does not parse stays when the field loses focus, so OK reports it.
		amountInput.setFocusLostBehavior(JFormattedTextField.COMMIT);
		
		SV21Document document = getParentWindow().getDocument();
		// Both combo boxes list the document's accounts, each from its own array and model, so a
		// selection in one leaves the other unchanged.
		debitAccountInput = new JComboBox(document.toArray());
		creditAccountInput = new JComboBox(document.toArray());
		
		dateInput = new DatePicker();
		// The picker is hidden rather than left out, so createGUI can still place it; only its
		// label is skipped.
		dateInput.setVisible(!withoutDate);
		
		if(this.editable){
			amountInput.setValue(entry.getAmount().getDoubleValue());
			
			debitAccountInput.setSelectedItem(entry.getDebitAccount());
			creditAccountInput.setSelectedItem(entry.getCreditAccount());
			
			dateInput.setDate(entry.getDate());
		}
		
	}
	
	private void createGUI(){
		DIAdvancedDialog dialog = getWindow();
		JPanel content = dialog.getContentPanel();
		content.setLayout(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = getWindow().getDefaultInsets();
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		content.add(DialogUtils.createColonedJLabelFromKey("amount"),constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		content.add(amountInput,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0;
		content.add(DialogUtils.createColonedJLabelFromKey("from"),constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		content.add(debitAccountInput,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0;
		content.add(DialogUtils.createColonedJLabelFromKey("to"),constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		content.add(creditAccountInput,constraints);
		
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0;
		// Without a date the label is omitted, but the hidden picker still takes column 1 of this
		// row.
		if(!withoutDate) content.add(DialogUtils.createColonedJLabelFromKey("date"),constraints);
		constraints.gridx = 1;
		content.add(dateInput,constraints);
		
	}
	
	public CrossEntryDialog(SV21DocumentWindow parentWindow,CrossEntry edit,boolean editable, boolean withoutDate){
		super(parentWindow);
		// Checked before anything is built, because init dereferences entry in edit mode.
		if(editable && edit == null) throw new IllegalArgumentException("CrossEntryWizard: given entry cannot be null if an entry should be edited!");		
		entry = edit;
		this.withoutDate = withoutDate;
		this.editable = editable;
		
		DIAdvancedDialogData data = new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this),null,null,new DIHeaderComponentData());
		createAdvancedDialog(data);
		DIAdvancedDialog dialog = getWindow();
		DIHeaderComponent header = dialog.getHeaderComponent();
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		
		if(this.editable){
			header.setIcon(iManager.getImage("edit_entry.png"));
			header.setTitle(langData.getLanguageEntry("edit_entry"));
			header.setDetails(langData.getLanguageEntry("edit_entry_details"));
		}
		else{
			if(!this.withoutDate) header.setDetails(langData.getLanguageEntry("add_cross_entry_details"));
			else header.setDetails(langData.getLanguageEntry("add_cross_entry_details_without_date"));
			header.setIcon(iManager.getImage("cross_entry.png"));
			header.setTitle(langData.getLanguageEntry("add_cross_entry"));
		}

		// init needs the window made by createAdvancedDialog and the fields set above, and
		// createGUI needs the inputs made by init; the window opens last so it shows a filled
		// form.
		init();
		createGUI();
		getWindow().open();
	}
	
	public CrossEntry getEntry(){
		return entry;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		
		// Cancel closes without touching entry.
		if(command.equals("cancel")) getWindow().close();
		else if(command.equals("ok")) {
			try {
				// commitEdit moves the typed text into the value. On a ParseException the value is
				// cleared, also over a prefilled or earlier valid amount, and that leads to the
				// missing value message.
				amountInput.commitEdit();
			} catch (ParseException e) {
				amountInput.setValue(null);
			}
			
			Date date = dateInput.getDate();
			Number amount = (Number) amountInput.getValue();
			Account creditAccount = (Account) creditAccountInput.getSelectedItem();
			Account debitAccount = (Account) debitAccountInput.getSelectedItem();
			
			// Checks run in order and stop at the first failure, which keeps the dialog open: a
			// missing amount or required date, an amount not above zero (NaN also fails), the same
			// account on both sides, and finally a date that is not before now.
			if(amount == null || (!withoutDate && date == null)) DialogUtils.showInvalidInputErrorMessage(this, "missing_value_error");
			else if(!(amount.doubleValue() > 0)) DialogUtils.showInvalidInputErrorMessage(this, "negative_amount_error");
			else if(creditAccount.equals(debitAccount)) DialogUtils.showInvalidInputErrorMessage(this, "equal_account_error");
			else if(withoutDate || date.before(new Date())){
				SV21Document document = getParentWindow().getDocument();
				// Example: 50 typed, from A, to B, with yesterday's date, gives new CrossEntry(B,
				// A, 50.0 in the document currency, date, a fresh ID from the document's cross
				// entries); the credit account is passed first.
				if(!editable) entry = new CrossEntry(creditAccount,debitAccount,new Amount(amount.doubleValue(),document.getCurrency()),date,document.getCrossEntries().createNewID());
				else{
					// Editing changes the existing object in place, so any holder of it sees the
					// new values without the object being replaced.
					entry.setCreditAccount(creditAccount);
					entry.setDebitAccount(debitAccount);
					entry.setAmount(new Amount(amount.doubleValue(),document.getCurrency()));
					entry.setDate(date);
				}
				getWindow().close();
			}
			else DialogUtils.showInvalidInputErrorMessage(this, "future_date_error");
		}
	}

}
