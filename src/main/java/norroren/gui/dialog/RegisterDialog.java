package norroren.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.components.ProgressViewer;
import norroren.gui.components.ProgressViewerContainer;
import norroren.gui.document.dialog.DialogUtils;

import util.NorrorenUtilities;
import util.mail.MailUtilities;

/**
 * The normal RegisterDialog.
 * 
 */
public class RegisterDialog implements ActionListener {

    /**
     * The Advanced Dialog.
     */
    private DIAdvancedDialog dialog;

    /**
     * Contains the text that should be sent for the registration.
     */
    private JTextArea sendInformationArea;

    /**
     * The {@link ProgressViewerContainer} that should be used to show the progress of the mail sending.
     */
    private ProgressViewerContainer pvContainer;

    /**
     * Creates and displays a new RegisterDialog.
     * 
     * @param parent
     *            The parent {@link Window} of this dialog.
     * @param pvContainer
     *            The {@link ProgressViewerContainer} that should be used to
     *            show the progress of the mail sending.
     */
    public RegisterDialog(Window parent, ProgressViewerContainer pvContainer) {
        this.pvContainer = pvContainer;
        this.sendInformationArea = new JTextArea();
        // The user may edit this text; it holds the app version, the OS name and version, the Java
        // version and an identifier derived from the MAC address.
        this.sendInformationArea.setText("Version: " + NorrorenApplication.getInstance().getVersion().toVersionString() + "\nOS: "
                + System.getProperty("os.name") + " " + System.getProperty("os.version") + "\n" + "Java version: "
                + System.getProperty("java.version") + "\n" + "Norroren ID: " + NorrorenUtilities.getComputerIdentifierFromMACAddress());

        // Create dialog
        DIAdvancedDialogData dialogData = new DIAdvancedDialogData(new DIHeaderComponentData(),
                new DIButtonRowData(new JButton[] { DialogUtils.createButton(this, "cancel"), DialogUtils.createButton(this, "send") },
                        DialogUtils.createButton(this, "send_using_default_mail_client")));

        dialog = DIUtility.getInstance().createAdvancedDialog(parent, dialogData);

        // Add header component
        DIHeaderComponent headerComp = dialog.getHeaderComponent();
        LanguageData data = NorrorenApplication.getInstance().getLanguageData();

        headerComp.setTitle(data.getLanguageEntry("register_norroren"));
        headerComp.setDetails(data.getLanguageEntry("register_norroren_details"));

        // Add Content
        JPanel panel = dialog.getContentPanel();
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(this.sendInformationArea));

        dialog.open();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Both send paths use the same subject.
        final String subject = "Norroren Registration";

        // Read when the button is pressed, so any edits the user made in the area are what gets
        // sent.
        final String body = sendInformationArea.getText();

        if (command.equals("send")) {
            // The dialog closes first; the send's progress is shown in the viewer from
            // pvContainer.
            dialog.close();

            final ProgressViewer progress = pvContainer.getProgressViewer();
            progress.setProgressName(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("sending_mail"));
            // Indeterminate, because the send reports no amount of progress.
            progress.getProgressBar().setIndeterminate(true);

            progress.open();

            // Sent on a separate thread so the event thread stays responsive while the mail goes
            // out.
            new Thread() {

                public void run() {
                    boolean sent = false;
                    try {
                        MailUtilities.MailThread mail = MailUtilities.sendMail(subject, body);
                        mail.join();
                        sent = mail.getFailure() == null;

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // Reached after a successful send and after a caught exception alike, so the
                    // viewer closes in both cases. A failure opens the dialog again and says that
                    // the registration was not sent.
                    progress.close();
                    if (!sent)
                        DialogUtils.reopenAfterFailedMail(dialog);

                }
            }.start();

        } else if (command.equals("cancel")) {
            this.dialog.close();

        } else if (command.equals("send_using_default_mail_client")) {
            this.dialog.close();

            try {

                final URI uri = MailUtilities.createMailtoURI("registration@mail.example", subject, body);
                Desktop.getDesktop().mail(uri);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Runs for every button, cancel included, and stores false under this key.
        NorrorenApplication.getInstance().getProperties().setProperty("open register dialog", Boolean.toString(false));
    }

}
