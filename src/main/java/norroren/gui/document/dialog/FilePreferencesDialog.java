/*
 * A document-modal dialog that either builds a new SV21Document from a username, a password typed
 * twice, a currency and two check boxes, or writes those same values back into an existing
 * document. The constructor builds the window through the inherited createAdvancedDialog, sets the
 * header text by mode, then calls init and createGUI in that order and opens the window.
 * actionPerformed receives the OK and Cancel buttons, checks the input, creates or updates the
 * document and closes the window. getDocument returns the field, which keeps the constructor's
 * value if Cancel is pressed.
 */
package norroren.gui.document.dialog;

import banking.account.Currency;
import banking.currency.CurrencyManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;

/**
 * This class creates a Dialog to enter or edit the parameters of a new file
 */
public class FilePreferencesDialog extends NorrorenModalAdvancedDialog implements ActionListener {

    // GUI
    private JTextField username;
    /**
     * Both fields must hold the same characters before OK goes on; only password1 is checked for
     * emptiness, since a mismatch with password2 is caught right after.
     */
    private JPasswordField password1;
    private JPasswordField password2;
    private JCheckBox rememberPassword;
    /**
     * Filled from CurrencyManager.currencies; the selected item is cast to Currency when the
     * document is created or edited.
     */
    private JComboBox currencies;
    private JCheckBox saveOnExit;
    /**
     * In edit mode this is the document changed in place; in create mode OK replaces it with a
     * newly built document.
     */
    private SV21Document document;
    /**
     * True means edit the given document, which the constructor then requires to be non-null;
     * false means create a new one.
     */
    private boolean editable;

    /**
     * Initializes all GUI elements and properties
     */
    @SuppressWarnings("unchecked")
    private void init() {
        DIUtility diUtil = DIUtility.getInstance();
        DIButtonFactory bFactory = diUtil.getButtonFactory();
        LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
        username = new JTextField();
        password1 = new JPasswordField();
        password2 = new JPasswordField();

        // Both check boxes start selected for a new file; in edit mode the block below overwrites
        // them from the document.
        rememberPassword = bFactory.createDefaultCheckBox();
        rememberPassword.setText(langData.getLanguageEntry("remember_password"));
        rememberPassword.setSelected(true);

        // The combo box is not editable, so the user can only pick listed items, which keeps the
        // Currency cast in actionPerformed on list entries.
        currencies = new JComboBox(CurrencyManager.currencies);
        currencies.setEditable(false);
        currencies.setFocusable(false);

        saveOnExit = bFactory.createDefaultCheckBox();
        saveOnExit.setText(langData.getLanguageEntry("save_on_exit"));
        saveOnExit.setSelected(true);

        // Both password fields get the stored password, so OK passes the equality check in edit
        // mode unless the user changes one field.
        if (editable) {
            username.setText(document.getUsername());
            password1.setText(document.getPassword());
            password2.setText(document.getPassword());
            rememberPassword.setSelected(document.isRememberingPassword());
            saveOnExit.setSelected(document.isSaveOnExit());
            // If the document's currency is not in the list, the uneditable combo box keeps its
            // current selection.
            currencies.setSelectedItem(document.getCurrency());
        }
    }

    /**
     * Creates the GUI
     */
    private void createGUI() {
        // Two-column grid: labels in column 0 with weightx 0, inputs in column 1 with weightx 1,
        // so only the inputs widen; each row resets gridx to 0 and increments gridy.
        JPanel content = this.getWindow().getContentPanel();
        content.setLayout(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();

        g.insets = this.getWindow().getDefaultInsets();
        g.fill = GridBagConstraints.HORIZONTAL;
        g.anchor = GridBagConstraints.WEST;
        g.gridx = 0;
        g.gridy = 0;
        content.add(DialogUtils.createColonedJLabelFromKey("username"), g);
        g.gridx++;
        g.weightx = 1.0;
        content.add(username, g);

        g.gridy++;
        g.gridx = 0;
        g.weightx = 0.0;
        content.add(DialogUtils.createColonedJLabelFromKey("password"), g);
        g.gridx++;
        g.weightx = 1.0;
        content.add(password1, g);

        g.gridx = 0;
        g.gridy++;
        g.weightx = 0.0;
        content.add(DialogUtils.createColonedJLabelFromKey("retype_password"), g);
        g.gridx++;
        g.weightx = 1.0;
        content.add(password2, g);

        g.gridx = 0;
        g.gridy++;
        // The check box rows (gridy 3 and 5) span both columns; gridwidth goes back to 1 before
        // the currency label row.
        g.gridwidth = 2;

        content.add(rememberPassword, g);

        g.gridy++;
        g.gridwidth = 1;
        g.weightx = 0.0;
        content.add(DialogUtils.createColonedJLabelFromKey("currency"), g);
        g.gridx++;
        g.weightx = 1.0;
        content.add(currencies, g);

        g.gridx = 0;
        g.gridy++;
        g.gridwidth = 2;
        content.add(saveOnExit, g);

    }

    /**
     * Returns the created document
     *
     * @return SV21Document the document
     */
    public SV21Document getDocument() {
        return (document);
    }

    /**
     * Creates the dialog
     */
    public FilePreferencesDialog(SV21DocumentWindow parent, SV21Document document, boolean editable) {
        super(parent);
        // Edit mode reads from and writes into the document, so a null one is rejected before any
        // window is built.
        if (document == null && editable) {
            throw (new IllegalArgumentException(
                    "NewFileWizard: Cannot edit a null document!"));
        }

        // The buttons carry the action commands "cancel" and "ok", which actionPerformed compares
        // against.
        DIAdvancedDialogData data =
                new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this),
                null, null, new DIHeaderComponentData());
        // Must run before getWindow, since it creates the window that the header changes below
        // use.
        this.createAdvancedDialog(data);

        // modify header component
        DIAdvancedDialog dialog = this.getWindow();
        DIHeaderComponent header = dialog.getHeaderComponent();

        LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
        SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();

        // init reads both fields, so they are set before it is called.
        this.editable = editable;
        this.document = document;

        if (this.editable) {
            header.setTitle(langData.getLanguageEntry("edit_file_title"));
            header.setDetails(langData.getLanguageEntry("edit_file_details"));
        } else {
            header.setTitle(langData.getLanguageEntry("create_file_title"));
            header.setDetails(langData.getLanguageEntry("create_file_details"));
        }
        header.setIcon(iManager.getImage("file.png"));

        // init and create GUI
        this.init();
        // createGUI adds the components that init creates, so init must come first or null
        // components would be added.
        this.createGUI();

        // open
        username.requestFocusInWindow();
        // The window is document-modal, as set in NorrorenModalAdvancedDialog.
        dialog.open();
    }

    /**
     * Method which handles the button-actions
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // The command is the button's language key, which DialogUtils.createButton sets as its
        // action command.
        String command = event.getActionCommand();
        if (command.equals("ok")) {
            // An empty username or first password shows the missing-value error. For example, "a"
            // and "a" pass on, while "a" and "" fail at the equality check below.
            if (!username.getText().equals("") && !new String(password1.getPassword()).
                    equals("")) {
                if (new String(password1.getPassword()).
                        equals(new String(password2.getPassword()))) {
                    // create the document
                    if (!editable) {
                        // A new document is built from the current field values, with new Date()
                        // as its date argument.
                        this.document =
                                new SV21Document(new String(password1.getPassword()),
                                username.getText(), (Currency) currencies.getSelectedItem(),
                                new Date());
                        document.setSaveOnExit(saveOnExit.isSelected());
                        document.setRememberPassword(rememberPassword.isSelected());
                        this.getWindow().close();
                    } else { // just edit
                        // Edit mode changes the existing document object in place instead of
                        // creating one.
                        document.setUsername(username.getText());
                        document.setPassword(new String(password1.getPassword()));
                        document.setSaveOnExit(saveOnExit.isSelected());
                        document.setRememberPassword(rememberPassword.isSelected());
                        document.setCurrency((Currency) currencies.getSelectedItem());
                        this.getWindow().close();
                    }
                } else {
                    // On an error the window stays open and the typed values are kept, so the user
                    // can correct them.
                    DialogUtils.showInvalidInputErrorMessage(this, "passwords_not_equal");
                }
            } else { // there are missing inputs
                DialogUtils.showInvalidInputErrorMessage(this, "missing_value_error_details");
            }
        } else if (command.equals("cancel")) {
            // Cancel closes the window without touching the document.
            this.getWindow().close();
        }
    }

}
