/*
 * Shows a modal dialog telling the user a newer release exists, and records whether they chose to
 * install it. The constructor builds the dialog and fills its header with the release date,
 * version and instructions. It then loads an HTML change description into a scrolling pane and
 * opens the dialog. actionPerformed stores the choice and closes the dialog. Updater reads
 * shouldUpdateBeInstalled directly after construction, so the answer must be set by the time the
 * constructor returns.
 */
package norroren.gui.update;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

public class UpdateAvailableDialog implements ActionListener
{
	private DIAdvancedDialog dialog;

	/**
	 * False until the install button fires, so closing the dialog any other way reports no
	 * install.
	 */
	private boolean installUpdate;

	public boolean shouldUpdateBeInstalled()
	{
		return installUpdate;
	}

	public UpdateAvailableDialog(Window parent, UpdateConfiguration updateConfig)
	{
		JButton buttons[] = new JButton[2];
		buttons[1] = DialogUtils.createButton(this, "install_update");
		buttons[0] = DialogUtils.createButton(this, "cancel");
		
		dialog = DIUtility.getInstance().createAdvancedDialog(parent, new DIAdvancedDialogData(
				new DIHeaderComponentData(), new DIButtonRowData(buttons, null)));
		// Set before open(), since the caller reads the choice as soon as the constructor returns.
		dialog.setModal(true);
	
		// get description
		JTextPane changesPane = new JTextPane();
		changesPane.setContentType("text/html");
		
		// Uses the description for the default locale's language when the descriptor lists it,
		// otherwise the English one; a failed download leaves the pane empty.
		if(updateConfig.containsDefaultLocale())
		{
			try
			{
				changesPane.setText(updateConfig.getUpdateDescription(Locale.getDefault()));
			} catch (Exception e)
			{
			}
		} else
		{
			try
			{
				changesPane.setText(updateConfig.getUpdateDescription(Locale.ENGLISH));
			} catch (Exception e)
			{
			}
		}

		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

		dialog.getHeaderComponent().setTitle(langData.getLanguageEntry("update_available"));
		
		dialog.getHeaderComponent().setDetails(langData.getLanguageEntry("release_date")
				+ ": " + DateFormat.getDateInstance(DateFormat.MEDIUM).format(updateConfig.getReleaseDate())
				+ "<br>"
				+ langData.getLanguageEntry("new_version") + ": " + updateConfig.getVersion().toVersionString()
		        + "<br>" + langData.getLanguageEntry("update_available_instructions"));
		dialog.getHeaderComponent().setIcon(DIUtility.getInstance().getImageFactory().getUpdateIcon());
		
		dialog.getContentPanel().setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(changesPane);
		scrollPane.setPreferredSize(new Dimension(400, 300));
		dialog.getContentPanel().add(scrollPane, BorderLayout.CENTER);
		
		dialog.open();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// True only for the install button's command; the cancel command yields false.
		installUpdate = e.getActionCommand().equals("install_update");
		dialog.close();
	}
}
