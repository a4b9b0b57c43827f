package norroren.gui.document.dialog;

import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.swing.DocumentBasedAdvancedDialog;

import norroren.application.NorrorenApplication;
import norroren.gui.document.SV21DocumentWindow;

/**
 * This class provides useful static functions for creating and handling
 * dialog elements
 */
public class DialogUtils {

    /**
     * Creates a new JLabel with the given text
     *
     * @param data	the text to display inside the JLabel
     * @param style	the style of the Font.
     * @param size	the size that gets added to the default size of the Font
     */
    public static JLabel createJLabel(String data, int style, int size) {
        JLabel label = new JLabel(data);

        // if necessary, change font style/size
        if (style != -1 || size != 0) {
            Font oldFont = label.getFont();
            String newName = oldFont.getName();
            int newStyle = oldFont.getStyle();
            int newSize = oldFont.getSize();

            if (style != -1) { // it is necessary to change style
                newStyle = style;
            }

            // The size is an offset from the label's default font size, not an absolute size. For
            // example, a 12pt default with size 2 gives 14pt, and with size -2 gives 10pt. Nothing
            // bounds the result.
            newSize += size;

            label.setFont(new Font(newName, newStyle, newSize));
        }

        return label;
    }

    /**
     * Creates a new JLabel with the given language key
     *
     * @param key	the key to get the text from
     * @param style	the style of the Font.
     * @param size	the size that gets added to the default size of the Font
     */
    public static JLabel createJLabelFromKey(String key, int style, int size) {
        return (createJLabel(NorrorenApplication.getInstance().getLanguageData().
                getLanguageEntry(key), style, size));
    }

    /**
     * Creates a new colon followed JLabel with the given language key
     *
     * @param key	the key to get the text from
     * @param style	the style of the Font.
     * @param size	the size that gets added to the default size of the Font
     */
    public static JLabel createColonedJLabelFromKey(String key, int style, int size) {
        return (createColonedJLabel(NorrorenApplication.getInstance().getLanguageData().
                getLanguageEntry(key), style, size));
    }

    /**
     * Creates a new colon followed JLabel with the given language key
     *
     * @param key	the key to get the text from
     */
    public static JLabel createColonedJLabelFromKey(String key) {
        // Passing -1 and 0 leaves the label's default font unchanged.
        return (createColonedJLabelFromKey(key, -1, 0));
    }

    /**
     * Creates a new JLabel with the given language key
     *
     * @param key	the key to get the text from
     */
    public static JLabel createJLabelFromKey(String key) {
        return (createJLabelFromKey(key, -1, 0));
    }

    /**
     * Creates a new JLabel with the given text followed by a colon
     *
     * @param data	the text to display inside the JLabel
     * @param style	the style of the Font.
     * @param size	the size that gets added to the default size of the Font
     */
    public static JLabel createColonedJLabel(String data, int style, int size) {
        // The colon is appended to the text before any font change. A null data string becomes
        // "null:" through Java string concatenation.
        return (createJLabel(data + ":", style, size));
    }

    /**
     * Creates a new JLabel with the given text followed by a colon
     *
     * @param data	the text to display inside the JLabel
     */
    public static JLabel createColonedJLabel(String data) {
        return (createColonedJLabel(data, -1, 0));
    }	

    /**
     * Creates a new JButton with the text of the given key
     *
     * @param listener	the ActionListener for this JButton
     * @param key	the key to get the text
     * @return the created button
     */
    public static JButton createButton(ActionListener listener, String key) {
        JButton button =
                DIUtility.getInstance().getButtonFactory().createDefaultButton();
        button.setText(NorrorenApplication.getInstance().getLanguageData().
                getLanguageEntry(key));
        // The action command is the language key, not the translated text. Listeners can therefore
        // test for "ok" or "cancel" whatever the current language is.
        button.setActionCommand(key);
        button.addActionListener(listener);
        return (button);
    }

    /**
     * Shows an error message with the text for "invalid_input" and the given entry
     *
     * @param window	the associated DocumentBaseDialog
     * @param entry		the available error-entry for the details
     */
    public static void showInvalidInputErrorMessage(DocumentBasedAdvancedDialog<SV21DocumentWindow> window, String entry) {
        LanguageData languageData = NorrorenApplication.getInstance().getLanguageData();
        JButton okButton =
                DIUtility.getInstance().getButtonFactory().createDefaultButton();
        okButton.
                setText(languageData.getLanguageEntry("ok"));
        // Both the title key "invalid_input" and the caller's entry are language keys that are
        // looked up here. The message window gets only an OK button.
        DIMessageWindowData data = new DIMessageWindowData(
                new DIHeaderComponentData(), new DIButtonRowData(
                new JButton[]{okButton}, null), languageData.
                getLanguageEntry("invalid_input"), languageData.
                getLanguageEntry(entry), DIMessageWindowType.ERROR);
        window.getWindow().showUserMessage(data);
    }

    /**
     * Opens the given dialog again, on the event thread, and says that its mail was not sent, so
     * that the user can send it again.
     *
     * @param dialog	the closed dialog whose mail failed
     */
    public static void reopenAfterFailedMail(final DIAdvancedDialog dialog) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                LanguageData data = NorrorenApplication.getInstance().getLanguageData();
                dialog.open();
                dialog.showErrorMessage(data.getLanguageEntry("sending_mail_failed"),
                        data.getLanguageEntry("sending_mail_failed_details"), data.getLanguageEntry("ok"));
            }
        });
    }

    /**
     * Creates a OK and a Cancel Button
     *
     * @param listener	the ActionListener which gets associated with the buttons
     * @return Array with the created buttons
     */
    public static JButton[] createOkAndCancelButton(ActionListener listener) {
        // The array holds cancel first and ok second, and callers pass it on to the dialog's
        // button row in that order. Both buttons share one listener and are told apart by their
        // key-based action commands.
        return (new JButton[]{DialogUtils.
                    createButton(listener, "cancel"), DialogUtils.createButton(
                    listener, "ok")});
    }
}
