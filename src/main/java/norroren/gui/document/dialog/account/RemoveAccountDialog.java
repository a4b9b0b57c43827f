package norroren.gui.document.dialog.account;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

/**
 * A simple dialog to confirm that the user wants to remove the
 * selected <code>Account</code>, the user also is able to select
 * how he wants to remove the account. If he has rows that refer
 * to the current account, he is able to choose whether he wants
 * to delete them or transfer the row information to a simple row.
 */
public class RemoveAccountDialog extends NorrorenModalAdvancedDialog implements ActionListener {
	
	// ---------------------- Fields ---------------------------
	
	/*
	 * The radio buttons the user can select out of.
	 */
	private JRadioButton deleteCrossEntries;
	private JRadioButton changeToSimpleEntries;
	
	// The group in which the radio buttons belong to.
	private ButtonGroup group;
	
	/*
	 * The account to remove, of course.
	 */
	private Account remove;
	
	// ------------------- Methods -----------------------------------
	
	/**
	 * Creates a Radio Button with one of the two options.
	 * @param lang
	 *        The language key for the label text of the radio button.
	 * @param start
	 *        The start state, this serves that we can set exactly one radio
	 *        button to be selected.
	 * @return
	 *        The new radio button.
	 */
	private JRadioButton initRadioButton(String lang, boolean start) {
		JRadioButton b = DIUtility.getInstance().getButtonFactory().createDefaultRadioButton();
		b.setText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(lang));
		b.setSelected(start);
		this.group.add(b);
		return b;
	}
	
	private void init() {
		// The group must exist before initRadioButton() adds the buttons to it. The group keeps
		// exactly one option selected.
		this.group = new ButtonGroup();
		this.deleteCrossEntries = this.initRadioButton("remove_cross_entries", false);
		// Replacing with simple entries is the preselected option, so a plain OK does not throw
		// away the row information.
		this.changeToSimpleEntries = this.initRadioButton("replace_cross_entries_with_simple_entries", true);
	}
	
	private void createGUI() {
		JPanel content = this.getWindow().getContentPanel();
		content.setLayout(new GridBagLayout());
		
		// The constraints.
		GridBagConstraints g = new GridBagConstraints();
		g.anchor = GridBagConstraints.WEST;
		
		// Each radio button is followed by an information label
		// to make clear what the radiobutton actually does.
		g.gridy = 0;
		g.fill = GridBagConstraints.HORIZONTAL;
		content.add(this.deleteCrossEntries, g);
		g.gridy++;
		// The left inset equals the radio button width, so the info text lines up under the
		// button's label. The bottom inset of 10 separates the two options.
		g.insets = new Insets(0, DIUtility.getInstance().getButtonFactory().getRadioButtonWidth(), 10, 0);
		content.add(DialogUtils.createJLabelFromKey("remove_cross_entries_info"), g);
		g.gridy++;
		// The inset is reset so the second radio button starts at the left edge again.
		g.insets = new Insets(0, 0, 0, 0);
		content.add(this.changeToSimpleEntries, g);
		g.gridy++;
		g.insets = new Insets(0, DIUtility.getInstance().getButtonFactory().getRadioButtonWidth(), 10, 0);
		content.add(DialogUtils.createJLabelFromKey("replace_cross_entries_with_simple_entries_info"), g);
	}
	
	// -------------------- Constructor --------------------------------
	
	public RemoveAccountDialog(SV21DocumentWindow parent, Account remove) {
		super(parent);
		if(remove == null) throw new IllegalArgumentException("RemoveAccountAlert: Account cannot be null!");
		this.remove = remove;
		
		// Set the used buttons. In this case there are only two buttons, for
	    // ordering a default OK and a default cancel button is used.
	    DIAdvancedDialogData data = new DIAdvancedDialogData(new DIHeaderComponentData(), new DIButtonRowData(DialogUtils.createOkAndCancelButton(this), null));
	    this.createAdvancedDialog(data);
	    
	    // Set the header of the dialog, that means to set the icon, the title
	    // with the description of the account to remove and the details text.
	    DIAdvancedDialog dialog = super.getWindow();
	    DIHeaderComponent header = dialog.getHeaderComponent();
	    LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
	    SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
	    header.setIcon(iManager.getImage("remove_account.png"));
	    header.setTitle(langData.getLanguageEntry("remove_account") + ": " + remove.getDescription());
	    header.setDetails(langData.getLanguageEntry("remove_account_details"));
	    
	    this.init();
	    this.createGUI();
	    dialog.open();
	}

	// ----------------- Action Listener ---------------------
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		String command = arg0.getActionCommand();
		// OK was pressed, remove the account and its
		// crud.
		if(command.equals("ok")) {
			// Collect all cross entries that refer to the selected account,
			// optionally replace them with simple entries, then delete the
			// cross entries and remove the account from the document.
			SV21Document document = this.getParentWindow().getDocument();
			
			// Get all cross entries that reference this account.
			Vector<CrossEntry> crossEntries = new Vector<CrossEntry>();
			// Only entries that are CrossAble belong to a cross entry. Each one adds its parent
			// CrossEntry to the collected list.
			for(int i = 0; i <= this.remove.size() - 1; i++) {
				SimpleEntry test = this.remove.get(i);
				if(test instanceof CrossAble) crossEntries.add(((CrossAble) test).getParent());
			}
			
			// The second radio button was selected (change to simple entries)
			if(changeToSimpleEntries.isSelected()) {
				for(int i = 0; i <= crossEntries.size() - 1; i++) {
					CrossEntry entry = crossEntries.elementAt(i);
					Account affectedAccount;
					SimpleEntry insteadEntry;
					// The account on the other side of the cross entry keeps the booking as a
					// simple entry. For example, a cross entry of 50 whose credit account is the
					// removed one gives the debit account a simple entry of -50 described as "to"
					// plus the removed account's description. If the removed account is the debit
					// account, the credit account gets +50 described as "from".
					boolean credit = entry.getCreditAccount().equals(this.remove);
					if(credit) {
						affectedAccount = entry.getDebitAccount();
						// The ID comes from the account that receives the entry, not from the
						// document.
						insteadEntry = new SimpleEntry(entry.getAmount().cloneNegative(), entry.getDate(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("to") + " " + entry.getCreditAccount().getDescription(), affectedAccount.createNewID());
					}
					else {
						affectedAccount = entry.getCreditAccount();
						insteadEntry = new SimpleEntry(entry.getAmount().clone(), entry.getDate(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("from") + " " + entry.getDebitAccount().getDescription(), affectedAccount.createNewID());
					}
					affectedAccount.add(insteadEntry);
				}
			}
			
			// In any case, remove all cross entries and then remove the account
			// itself.
			for(int i = 0; i < crossEntries.size(); i++)
				document.getCrossEntries().remove(crossEntries.elementAt(i));
			// Standing orders that book on the account go with it, as its cross entries do.
			for(StandingOrder order : document.getStandingOrders()) {
				Entry<?> entry = order.getEntry();
				if(order.getAdministration() == (Object) this.remove || entry instanceof CrossEntry
						&& (((CrossEntry) entry).getCreditAccount() == this.remove || ((CrossEntry) entry).getDebitAccount() == this.remove))
					document.getStandingOrders().remove(order);
			}
		
			document.remove(this.remove);
			this.getWindow().close();
			
			// If the document is now empty, open the add account dialog
			// to enable the user to create a new account.
			if(document.size() == 0) document.add(new AccountDialog(this.getParentWindow(), null, false, false).getAccount());
		}
		// Cancel button, closing this dialog and do nothing else.
		if(command.equals("cancel")) this.getWindow().close();
	}
}
