/*
 * Modal dialog that removes a cross entry from the document and can keep its effect on one account
 * as a simple entry there. The constructor builds the framework dialog and its header, checks its
 * arguments, then creates the radio buttons, lays them out and opens the window. On OK the cross
 * entry is removed from the document's cross entries in both cases. With the second option, a
 * simple entry with the same amount and date is also added to the affected account, and its sign
 * depends on which side of the cross entry that account was.
 */
package norroren.gui.document.dialog.entry;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

public class RemoveCrossEntryDialog extends NorrorenModalAdvancedDialog implements ActionListener {

	private static final long serialVersionUID = 8141654882288924137L;
	
	private CrossEntry selected;
	/**
	 * Account from whose view the removal was started; it decides the sign and the text of a
	 * replacement entry.
	 */
	private Account beAffected;
	
	private JLabel affectedAccount;
	private JRadioButton removeCrossEntry;
	private JRadioButton createSimpleEntry;
	
	/**
	 * Groups the two options so only one can be selected; plain removal starts selected.
	 */
	private ButtonGroup group;
	
	/**
	 * Labels the button from the language key and registers it in group, so group must be created
	 * before any call.
	 */
	private JRadioButton initRadioButton(String lang, boolean start) {
		JRadioButton button = new JRadioButton(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(lang), start);
		button.setFocusPainted(false);
		group.add(button);
		
		return button;
	}
	
	private void init() {
		// Needs beAffected, so init runs only after the null check in the constructor.
		this.affectedAccount = new JLabel(this.beAffected.getDescription());
		
		this.group = new ButtonGroup();
		this.removeCrossEntry = initRadioButton("remove_cross_entry", true);
		this.createSimpleEntry = initRadioButton("replace_cross_entry_with_simple_entry", false);
	}
	
	private void createGUI() {
		DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
		
		JPanel content = getWindow().getContentPanel();
		content.setLayout(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		content.add(DialogUtils.createColonedJLabelFromKey("affected_account"), constraints);
		
		constraints.gridx++;
		content.add(this.affectedAccount, constraints);
		
		constraints.gridy++;
		constraints.gridx = 0;
		constraints.gridwidth = 2;
		content.add(this.removeCrossEntry, constraints);
		constraints.gridy++;
		// Indents the explanation by the radio button width so it lines up with the button's text,
		// with 10 pixels below before the next option.
		constraints.insets = new Insets(0,bFactory.getRadioButtonWidth(),10,0);
		content.add(DialogUtils.createJLabelFromKey("remove_cross_entry_info"), constraints);
		
		constraints.gridy++;
		constraints.insets = new Insets(0,0,0,0);
		content.add(createSimpleEntry, constraints);
		constraints.gridy++;
		// Same indent, with 20 pixels below the last row.
		constraints.insets = new Insets(0,bFactory.getRadioButtonWidth(),20,0);
		content.add(DialogUtils.createJLabelFromKey("create_simple_entry_info"), constraints);
	}
	
	public RemoveCrossEntryDialog(SV21DocumentWindow parentWindow,CrossEntry selected,Account beAffected) {
		super(parentWindow);
		
		DIAdvancedDialogData data = new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this),null,null,new DIHeaderComponentData());
		createAdvancedDialog(data);
		DIAdvancedDialog dialog = getWindow();
		DIHeaderComponent header = dialog.getHeaderComponent();
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		
		header.setTitle(langData.getLanguageEntry("remove_entry"));
		header.setDetails(langData.getLanguageEntry("remove_cross_entry_details"));
		header.setIcon(iManager.getImage("remove_entry.png"));
		
		this.selected = selected;
		this.beAffected = beAffected;
		
		// The check comes after the header is set up, so with null arguments the dialog is already
		// created but never opened.
		if(this.selected == null || this.beAffected == null) throw new IllegalArgumentException("RemoveCrossEntryAlert: Cannot handle null arguments!");
		else {
			init();
			createGUI();
			getWindow().open();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if(command.equals("cancel")) getWindow().close();
		else if(command.equals("ok")) {
			SV21Document document = getParentWindow().getDocument();
			
			if(this.removeCrossEntry.isSelected()) document.getCrossEntries().remove(this.selected);
			else {
				document.getCrossEntries().remove(this.selected);
				
				LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
				// Example: a cross entry of 50 from A (debit) to B (credit). Removed from B, it
				// leaves the amount cloned as is on B, labelled with the "from" text and A's
				// description. Removed from A, it leaves the negated amount on A, labelled with
				// the "to" text and B's description. Any affected account whose ID differs from
				// the credit account's ID takes the second branch.
				if(this.beAffected.getID() == this.selected.getCreditAccount().getID()) {
					this.beAffected.add(new SimpleEntry(this.selected.getAmount().clone(), this.selected.getDate(), langData.getLanguageEntry("from") + " " + this.selected.getDebitAccount().getDescription(), this.beAffected.createNewID()));
				} else {
					this.beAffected.add(new SimpleEntry(this.selected.getAmount().cloneNegative(), this.selected.getDate(),langData.getLanguageEntry("to") + " " + this.selected.getCreditAccount().getDescription(), this.beAffected.createNewID()));
				}
			}
			
			getWindow().close();	
		}
	}
}
