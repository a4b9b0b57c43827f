package norroren.gui.document.dialog.account;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

/**
 * This class implements the window class for the dialog to initially create
 * or change a account. Do not use this class to remove a account, use
 * RemoveAccountDialog for that.
 * 
 * It extends the class NorrorenModalAdvancedDialog, so the dialog is modal to
 * its document window.<br>
 * A account is only modified if the dialog is editable, in which case the
 * given <code>norroren.banking.account.Account</code> instance must not be
 * <code>null</code>, otherwise the String fields will be empty.
 */
public class AccountDialog extends NorrorenModalAdvancedDialog implements ActionListener {

  // ------------------- Fields -------------------
  /*
   * The result input fields, bankCodeInput will contain the bank code of the
   * account, accountNumberInput the account number and descriptionInput a short
   * description about the account.
   */
  private JTextField bankCodeInput;
  private JTextField accountNumberInput;
  private JTextField descriptionInput;

  /**
   * The reference to the account this dialog processes. When creating a new
   * account, the reference stays <code>null</code> until the entered values
   * form a valid account.
   */
  private Account myAccount;

  /*
   *  The boolean value that signals if the user edits the account or creates a 
   *  new one.
   */
  private boolean editable;

  /*
   * The boolean value to specify whether this dialog may be canceled.
   */
  private boolean allowCancel;

  // ----------------- Getter/Setter ----------------

  /**
   * Returns either the account that was made by the input fields or the account
   * that was given onto the creation of this class. If the account is
   * <code>null</code> the user did not succeed in creating a valid account.
   * 
   * @return The newly created or modified account.
   */
  public Account getAccount() {
    // This stays null if a new account was being created and the dialog was closed by cancel
    // before OK succeeded.
    return this.myAccount;
  }

  // -------------- Methods ------------------
  /**
   * Initialize the member fields and values of the internal fields. If the
   * account is edited, set the values in the input fields to the already
   * known values.
   */
  private void init() {
    this.bankCodeInput = new JTextField(20);
    this.accountNumberInput = new JTextField(20);
    this.descriptionInput = new JTextField(20);

    // The constructor guarantees myAccount is not null here, so the fields show the account's
    // current values.
    if (this.editable) {
      this.bankCodeInput.setText(this.myAccount.getBankCode());
      this.accountNumberInput.setText(this.myAccount.getAccountNumber());
      this.descriptionInput.setText(this.myAccount.getDescription());
    }
  }

  /**
   * Create the GUI, that means this method will add the labels and the input
   * fields to the content panel of the DI dialog window. This dialog contains
   * multiple labels and input fields according to the values describing a
   * account.
   */
  private void createGUI() {
    JPanel content = this.getWindow().getContentPanel();
    content.setLayout(new GridBagLayout());

    GridBagConstraints g = new GridBagConstraints();

    // ----------- Bank code ---------------
    g.anchor = GridBagConstraints.EAST;
    // Because fill is HORIZONTAL, the labels also stretch to their cell width, and EAST has no
    // visible effect on them.
    g.fill = GridBagConstraints.HORIZONTAL;
    g.insets = this.getWindow().getDefaultInsets();
    g.gridx = 0;
    g.gridy = 0;
    content.add(DialogUtils.createColonedJLabelFromKey("bank_code"), g);
    g.gridx = 1;
    // Only the input column gets weight, so extra width goes to the text fields. weightx is reset
    // to 0 before each label because g is reused for every row.
    g.weightx = 1.0;
    content.add(this.bankCodeInput, g);

    // ------------- Account number ---------------
    g.gridx = 0;
    g.gridy++;
    g.weightx = 0.0;
    content.add(DialogUtils.createColonedJLabelFromKey("account_number"), g);
    g.gridx = 1;
    g.weightx = 1.0;
    content.add(this.accountNumberInput, g);

    // ------------- Description ---------------
    g.gridx = 0;
    g.gridy++;
    g.weightx = 0.0;
    content.add(DialogUtils.createColonedJLabelFromKey("description"), g);
    g.gridx = 1;
    g.weightx = 1.0;
    content.add(this.descriptionInput, g);
    g.gridx = 0;
    g.gridy++;
  }

  // -------------- Constructor --------------
  /**
   * Create a new AccountDialog to create new accounts or change already
   * existing accounts. The dialog is opened immediately.
   * 
   * @param parentWindow
   *          The parent SV21DocumentWindow instance, which should of course not be
   *          null.
   * @param account
   *          The reference to the instance that shall be changed, may be null
   *          if a new account is created.
   * @param editable
   *          Whether the given account is edited instead of creating a new one.
   * @param allowCancel
   *          Whether this dialog will be cancelable. This is usually only true, 
   *          when there is at least one account created before.
   */
  public AccountDialog(SV21DocumentWindow parentWindow, Account account, boolean editable, boolean allowCancel) {
    super(parentWindow);
    // The edit mode needs an account, because init() and actionPerformed() read and change
    // myAccount without a null check whenever editable is true.
    if (editable && account == null) { throw new IllegalArgumentException("AccountWizard: account cannot be null if a account should be modified!"); }

    this.editable = editable;
    this.allowCancel = allowCancel;

    this.myAccount = account;

    // Set the used buttons. In this case there are only two buttons, for
    // ordering a default OK and a default cancel button is used.
    DIAdvancedDialogData data = new DIAdvancedDialogData(new DIHeaderComponentData(), new DIButtonRowData(DialogUtils.createOkAndCancelButton(this), null));
    this.createAdvancedDialog(data);
    // The window exists only after createAdvancedDialog(), so the modality can be set only after
    // that call. DOCUMENT_MODAL blocks just the windows of this document.
    super.getWindow().setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);

    // Set the header of the dialog, that means to set the title and text
    // according to the need ("change account", "add account"). So language
    // entries will be retrieved now according to the purpose.
    DIAdvancedDialog dialog = super.getWindow();
    DIHeaderComponent header = dialog.getHeaderComponent();
    LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
    SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();

    if (this.editable) {
      header.setIcon(iManager.getImage("edit_account.png"));
      header.setTitle(langData.getLanguageEntry("edit_account"));
      header.setDetails(langData.getLanguageEntry("edit_account_details"));

    } else {
      header.setIcon(iManager.getImage("account.png"));
      header.setTitle(langData.getLanguageEntry("add_account"));
      header.setDetails(langData.getLanguageEntry("add_account_details"));
    }

    // Without cancel, the dialog can only be left through OK with all three fields filled. This
    // forces the user to end up with an account.
    if (!this.allowCancel) {
      // Disable the cancel button, and also make it impossible to close this dialog window
      data.getRowData().getButtons()[0].setEnabled(false);
      super.getWindow().setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    // Create the GUI and open the dialog window, initially of course.
    this.init();
    this.createGUI();
    super.getWindow().open();
  }

  // --------------- Listener ------------------
  /**
   * This method will be called if one of the buttons in the advanced dialog
   * window was clicked (OK or cancel). According to the button, different
   * actions need to be performed. If no button was clicked, do nothing and keep
   * the dialog open.<br>
   * The OK button will check if the input is valid, that means showing an error
   * message if the user left one of the input fields empty. If the input was
   * wrong the dialog must still be open (don't close it).<br>
   * The cancel button on the other hand will close the dialog, without doing
   * anything else.
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    String command = event.getActionCommand();

    // ------------ OK button --------------
    if (command.equals("ok")) {
      String accountNumber = this.accountNumberInput.getText();
      String bankCode = this.bankCodeInput.getText();
      String description = this.descriptionInput.getText();
      SV21Document document = this.getParentWindow().getDocument();

      // Every input field must be filled in. Otherwise show an error message
      // and keep the dialog open.
      if (accountNumber.equals("") || bankCode.equals("") || description.equals("")) {
        DialogUtils.showInvalidInputErrorMessage(this, "missing_value_error_details");
        return;
      }

      // A new account takes the document's currency and a fresh ID from the document. This dialog
      // does not add it to the document. The caller gets it through getAccount().
      if (!this.editable) {
        this.myAccount = new Account(accountNumber, bankCode, document.getCurrency(), document.createNewID(), description);
      }

      // Copy input values to the account
      else {
        // Editing changes the given instance in place, so every holder of the reference sees the
        // new values. The currency and ID stay unchanged.
        this.myAccount.setBankCode(bankCode);
        this.myAccount.setAccountNumber(accountNumber);
        this.myAccount.setDescription(description);
      }

      this.getWindow().close();
    }

    // -------------- Cancel -------------
    else if (command.equals("cancel")) this.getWindow().close();
  }
}
