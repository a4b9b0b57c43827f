package norroren.gui.document.dialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;

/**
 * This class represents a simple Login-Dialog with a JPasswordField and an OK
 * and Cancel- Button
 */
public class LoginDialog implements ActionListener {

    private DIAdvancedDialog dialog;
    private String password;
    private JPasswordField input;
    /**
     * Defaults to false, so closing the dialog without OK or Cancel also reports failure.
     */
    private boolean result;

    /**
     * Initializes all GUI elements and properties
     */
    private void init() {
        input = new JPasswordField(15);
    }

    /**
     * Creates the GUI
     */
    private void createGUI() {
        JPanel content = dialog.getContentPanel();
        content.setLayout(new GridBagLayout());

        GridBagConstraints g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 0;
        g.insets = dialog.getDefaultInsets();
        g.fill = GridBagConstraints.HORIZONTAL;
        g.weightx = 1.0;
        content.add(input, g);
    }

    /**
     * Returns the result of this dialog
     *
     * @return boolean	true = password was entered correctly, false = canceled
     * or invalid password
     */
    public boolean getResult() {
        return (result);
    }

    /**
     * Creates the dialog
     *
     * @param parent	the owner
     * @param password	the password to check
     */
    public LoginDialog(Window parent, String password) {
        // A null password is rejected up front, since it could never match any input.
        if (password == null) {
            throw (new IllegalArgumentException(
                    "LoginDialog: Given password cannot be null."));
        }

        if (parent == null) {
            throw (new IllegalArgumentException(
                    "LoginDialog: Given window is not allowed to be null."));
        }

        DIAdvancedDialogData data =
                new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this),
                null, null, new DIHeaderComponentData());
        this.dialog =
                DIUtility.getInstance().createAdvancedDialog(parent, data);
        // The dialog is modal, so input to the parent is blocked while it is open.
        this.dialog.setModal(true);

        // modify header component
        DIHeaderComponent header = dialog.getHeaderComponent();

        LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
        SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();

        // Only macOS gets a fixed 48x48 header icon. Other systems keep the default size.
        if (OSUtility.getCurrentOS().equals(OS.MAC_OS)) {
            header.setIconDimension(new Dimension(48, 48));
        }

        header.setIcon(iManager.getImage("login.png"));
        header.setTitle(langData.getLanguageEntry("login"));
        header.setDetails(langData.getLanguageEntry("login_details"));

        // set the password
        this.password = password;

        // init and create GUI
        this.init();
        this.createGUI();

        this.dialog.open();
    }

    /**
     * Method, which handles the button-actions (this ActionListener is for the
     * login-button)
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if (command.equals("ok")) { // OK is pressed
            // The comparison is exact and case-sensitive, with no trimming.
            result = new String(input.getPassword()).equals(password);
            if (!result) { // passwords do not match
                LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
                this.dialog.showErrorMessage(langData.
                        getLanguageEntry("wrong_password"), langData.
                        getLanguageEntry("wrong_password_details"), langData.
                        getLanguageEntry("ok"));
                // On a wrong password the field is cleared and the dialog stays open for another
                // try, with result left false.
                input.setText("");
            } else { // passwords match
                dialog.close();
            }
        } else if (command.equals("cancel")) { // Cancel is pressed
            result = false;
            dialog.close();
        }
    }
}
