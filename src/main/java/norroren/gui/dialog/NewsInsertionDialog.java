/*
 * Builds and opens a dialog that shows the HTML of a list of news insertions, one after another,
 * with a single close button. The constructor resolves each insertion's webpage for the
 * application locale and loads it through one shared downloader. It then strips the outer html
 * tags and joins the bodies, with rules between them, in one read-only text pane. The constructor
 * opens the dialog as its last step; actionPerformed, wired to the close button, closes it again.
 */
package norroren.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;
import norroren.web.LocalisedWebpage;
import norroren.web.NewsInsertion;
import norroren.web.Webpage;

import util.FileDownloader;

/**
 * A Dialog displaying News Insertions.
 * 
 */
public class NewsInsertionDialog implements ActionListener {

    /**
     * The Advanced Dialog.
     */
    private DIAdvancedDialog dialog;

    private JScrollPane scrollPane;

    private JTextPane pane;

    /**
     * Creates and displays a new NewsInsertionsDialog.
     * 
     * @param parent
     *            The parent {@link Window} of this dialog.
     * @param insertions
     *            The {@link NewsInsertion}s that will be displayed.
     */
    public NewsInsertionDialog(Window parent, ArrayList<NewsInsertion> insertions) {
        // Create dialog
        DIAdvancedDialogData dialogData = new DIAdvancedDialogData(new DIHeaderComponentData(),
                new DIButtonRowData(new JButton[] { DialogUtils.createButton(this, "close") }, null));

        // The dialog is created first, so its header component and content panel exist before they
        // are filled in.
        dialog = DIUtility.getInstance().createAdvancedDialog(parent, dialogData);

        // Add header component
        DIHeaderComponent headerComp = dialog.getHeaderComponent();
        LanguageData data = NorrorenApplication.getInstance().getLanguageData();

        headerComp.setTitle(data.getLanguageEntry("important_information"));
        headerComp.setDetails(data.getLanguageEntry("important_information_details"));

        // The icon size is fixed only on Mac OS; other systems keep the header's own size.
        if (OSUtility.getCurrentOS().equals(OS.MAC_OS))
            headerComp.setIconDimension(new Dimension(48, 48));

        headerComp.setIcon(NorrorenApplication.getInstance().getImageManager().getImage("warning.png"));

        // Create Content
        FileDownloader downloader = new FileDownloader();
        pane = new JTextPane();
        // The HTML content type makes the pane render the joined markup instead of showing the
        // tags.
        pane.setContentType("text/html");
        DIUtility.getInstance().getTextComponentModifier().setNativeFontToTextComponent(pane);
        pane.setEditable(false);
        String text = "<html>";
        for (int i = 0; i < insertions.size(); i++) {
            // An exception while resolving or loading one insertion skips only that insertion.
            // Nothing of it is added, because text is appended only after its page has loaded.
            try {
                NewsInsertion insertion = insertions.get(i);
                LocalisedWebpage locPage = insertion.getWebpage();
                // A page for the current locale is preferred; the default page is used when the
                // locale has none.
                Webpage webpage = locPage.getWebpage(NorrorenApplication.getInstance().getLanguageData().getLocale());
                if (webpage == null) {
                    webpage = locPage.getDefaultWebpage();
                }
                webpage.load(downloader);
                String content = webpage.getContent();
                // The outer html tags are removed so that each page body nests inside the single
                // html wrapper built here.
                content = content.replace("<html>", "");
                content = content.replace("</html>", "");
                text += content;
                // A separator goes only between pages: three pages give two rules, and one page
                // gives none.
                if (i < insertions.size() - 1) {
                    text += "<p></p><hr>";
                }
            } catch (Exception e) {
            }
        }
        text += "</html>";
        // An empty list yields only the html wrapper, so the pane shows nothing.
        pane.setText(text);
        scrollPane = new JScrollPane(pane);
        scrollPane.setPreferredSize(new Dimension(400, 250));

        JPanel panel = dialog.getContentPanel();
        panel.setLayout(new BorderLayout());
        panel.add(scrollPane, BorderLayout.CENTER);
        // Putting the caret at the start lets the scroll pane show the top of the text.
        pane.select(0, 0);
        // The dialog opens only after the header and content are complete.
        dialog.open();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog's only button is close, so every action closes the dialog.
        dialog.close();
    }
}
