/*
 * Shows a feedback dialog in which the user enters a name, an e-mail address and a message. The
 * report is then sent either directly through MailUtilities on a background thread, or by handing
 * a mailto URI to the desktop's default mail client. The constructor builds and opens the whole
 * dialog, and the class listens to its own buttons, dispatching in actionPerformed on the action
 * command. Configuration supplies the language keys for the header, an icon key, the subject title
 * and the starting message text. getSubject and getBody read the fields at send time, so both send
 * paths produce the same report format.
 */
package norroren.gui.dialog;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.components.ProgressViewer;
import norroren.gui.components.ProgressViewerContainer;
import norroren.gui.document.dialog.DialogUtils;

import util.mail.MailUtilities;

public class ReportDialog implements ActionListener
{
    /**
     * Caller-supplied settings: titleKey, detailsKey and iconKey are looked up in the
     * application's language data and image manager, while messageTitle goes into the mail subject
     * unchanged and messageTemplate becomes the starting message text.
     */
    public static class Configuration
    {
        public String titleKey;
        public String detailsKey;
        public String messageTitle;
        public String messageTemplate;
        public String iconKey;
    }

    /**
     * Kept so that getSubject can read messageTitle each time a report is sent.
     */
    private Configuration configuratiom;
    private DIAdvancedDialog dialog;
    /**
     * Supplies the progress viewer shown while a direct send runs.
     */
    private ProgressViewerContainer pvContainer;

    private JTextField nameField;
    private JTextField emailAddressField;
    private JTextArea messageTextArea;
    private JButton addSystemInformation;

    public ReportDialog(Window parent, Configuration configuration, ProgressViewerContainer pvContainer)
    {
        this.pvContainer = pvContainer;
        this.configuratiom = configuration;

        // fields
        nameField = new JTextField(10);
        emailAddressField = new JTextField(10);
        messageTextArea = new JTextArea(10, 10);
        messageTextArea.setWrapStyleWord(true);
        messageTextArea.setLineWrap(true);
        // Turns each literal two-character backslash-n sequence into a real line break, so a
        // template stored as Hello\nThanks shows on two lines; a null messageTemplate throws a
        // NullPointerException here.
        messageTextArea.setText(configuratiom.messageTemplate.replace("\\n", "\n"));
        addSystemInformation = DialogUtils.createButton(this, "add_system_information");
        // The field keeps whatever makeButtonTyped returns, and that is the component added to the
        // layout below.
        addSystemInformation = (JButton) DIUtility.getInstance().getButtonFactory().makeButtonTyped(addSystemInformation,
                DIButtonFactory.TYPE_GRADIENT);

        // dialog creation
        DIAdvancedDialogData dialogData = new DIAdvancedDialogData(new DIHeaderComponentData(), new DIButtonRowData(
                new JButton[]
                {
                DialogUtils.createButton(this, "cancel"),
                        DialogUtils.createButton(this, "send")
                }, DialogUtils.createButton(this, "send_using_default_mail_client")));

        // Cancel and Send form the main button row, and the default-mail-client button is passed
        // separately; actionPerformed compares action commands against these same keys.
        dialog = DIUtility.getInstance().createAdvancedDialog(parent, dialogData);

        // header panel
        DIHeaderComponent headerComp = dialog.getHeaderComponent();
        LanguageData data = NorrorenApplication.getInstance().getLanguageData();
        headerComp.setTitle(data.getLanguageEntry(configuratiom.titleKey));
        headerComp.setDetails(data.getLanguageEntry(configuratiom.detailsKey));
        // Only on Mac OS is the header icon sized to 48 by 48; other systems keep the header's
        // default icon size.
        if (OSUtility.getCurrentOS().equals(OS.MAC_OS))
            headerComp.setIconDimension(new Dimension(48, 48));
        headerComp.setIcon(NorrorenApplication.getInstance().getImageManager().getImage(configuratiom.iconKey));

        // content panel
        JPanel content = dialog.getContentPanel();
        content.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // One constraints object is reused for every cell, so each later add must reset any field
        // changed for an earlier cell, such as weightx and gridwidth after the separator.
        constraints.insets = dialog.getDefaultInsets();

        // (x,y) = (0,y) -- labels
        content.add(DialogUtils.createColonedJLabelFromKey("your_name"), constraints);
        constraints.gridy++;
        content.add(DialogUtils.createColonedJLabelFromKey("your_email"), constraints);
        constraints.gridy++;
        constraints.weightx = 1.0;
        // The separator in row 2 spans all three columns and takes the extra width.
        constraints.gridwidth = 3;
        content.add(new JSeparator(JSeparator.HORIZONTAL), constraints);
        constraints.weightx = 0.0;
        constraints.gridwidth = 1;
        constraints.gridy++;
        constraints.anchor = GridBagConstraints.WEST;
        content.add(DialogUtils.createColonedJLabelFromKey("your_message"), constraints);

        // (x,y) = (0~2,y) -- fields etc.
        constraints.gridy++;
        constraints.gridwidth = 3;
        constraints.weightx = 1.0;
        // Row 4 holds the message area across all three columns; weighty 1.0 gives it all extra
        // vertical space on resize, because no other cell has a vertical weight.
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.BOTH;
        content.add(new JScrollPane(messageTextArea), constraints);

        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weighty = 0.0;

        // Column 1 is filled again from row 0, so the name and e-mail fields span columns 1 and 2
        // beside their labels.
        constraints.gridwidth = 2;
        constraints.gridx++;
        constraints.gridy = 0;
        content.add(nameField, constraints);
        constraints.gridy++;
        content.add(emailAddressField, constraints);

        // (x,y) = (2,y) -- add system information button
        constraints.gridy += 2;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.gridwidth = 1;
        constraints.gridx++;
        content.add(addSystemInformation, constraints);

        // present
        dialog.open();
    }

    private String getSubject()
    {
        // String.valueOf turns a null title into "null" rather than throwing; the result reads
        // "<title> -- Norroren <version>".
        return new StringBuilder(String.valueOf(configuratiom.messageTitle)).append(" -- Norroren ")
                .append(NorrorenApplication.getInstance().getVersion().toVersionString()).toString();
    }

    private String getBody()
    {
        // Example: name Ann, an empty e-mail field and message Hi give Name: Ann, then E-Mail:
        // with nothing after it, then Message:, one blank line and Hi, each on its own line.
        return new StringBuilder("Name: ").append(nameField.getText()).append("\n").append("E-Mail: ")
                .append(emailAddressField.getText()).append("\nMessage: \n\n").append(messageTextArea.getText())
                .toString();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The compared strings are the keys given to DialogUtils.createButton in the constructor;
        // any other command is ignored.
        String command = e.getActionCommand();
        if (command.equals("add_system_information"))
        {
            // get system information
            Properties systemProps = System.getProperties();
            // Collects every system property as a key = value line; getProperty returns null for a
            // non-String value, and the builder appends that as the text null.
            Enumeration<Object> keys = systemProps.keys();
            Vector<String> strings = new Vector<String>();
            while (keys.hasMoreElements())
            {
                String key = keys.nextElement().toString();
                String value = systemProps.getProperty(key);
                strings.add(new StringBuilder(key).append(" = ").append(value).toString());
            }
            // Sorting the whole lines orders them mostly by key, because each line begins with its
            // key.
            Collections.sort(strings);

            // add them to text area
            String message = messageTextArea.getText();
            // Each press appends a fresh block to the text already present, so pressing twice adds
            // the properties twice.
            message = new StringBuilder(String.valueOf(message))
                    .append("\n\nSystem information:\n(feel free to delete information you do not want to send)\n\n")
                    .toString();

            // Each property line is preceded by a newline, so the header's two trailing newlines
            // plus this one put an extra blank line before the first property.
            for (String line : strings)
                message = new StringBuilder(message).append("\n").append(line).toString();

            messageTextArea.setText(message);
        } else if (command.equals("send"))
        {
            // Closing first keeps the dialog out of view while the progress viewer runs.
            dialog.close();

            // present a progress viewer indicating the sending
            final ProgressViewer progress = pvContainer.getProgressViewer();
            progress.setProgressName(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("sending_mail"));
            // The progress is indeterminate because the mail thread gives only completion and a
            // failure value, not steps.
            progress.getProgressBar().setIndeterminate(true);
            progress.open();

            // send mail by starting a thread
            new Thread()
            {
                @Override
                public void run()
                {
                    // Stays false unless the mail thread ended with no failure, so an exception
                    // thrown while building or sending also counts as a failed send.
                    boolean sent = false;
                    try
                    {
                        MailUtilities.MailThread mail = MailUtilities.sendMail(getSubject(), getBody());
                        // Waits on this worker thread, not on the event thread, until the mail
                        // thread ends, so the interface stays responsive while the progress viewer
                        // is shown.
                        mail.join();
                        sent = mail.getFailure() == null;
                    } catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }

                    // The progress viewer closes after both success and failure. A failure opens the
                    // dialog again with the report and says that it was not sent.
                    progress.close();
                    if (!sent)
                        DialogUtils.reopenAfterFailedMail(dialog);
                };
            }.start();
        } else if (command.equals("cancel"))
        {
            dialog.close();
        } else if (command.equals("send_using_default_mail_client"))
        {
            try
            {
                // recipient of the report
                URI uri = MailUtilities.createMailtoURI("feedback@mail.example", getSubject(), getBody());

                // Desktop.mail hands the mailto URI to the system's default mail client; if that
                // throws, the catch prints the trace and close is skipped, so the dialog stays
                // open.
                Desktop.getDesktop().mail(uri);

                dialog.close();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
