/*
 * Checks a remote descriptor for a newer release and, with the user's consent, replaces the
 * installation in place. The static checkForAndInstallUpdates runs the whole flow on a new thread.
 * checkForUpdate downloads the descriptor and compares versions, askUserForInstallation shows the
 * dialog, and checkForUpdateAccess tests write permission. installUpdate then backs up, downloads,
 * empties and unzips. The instance methods share updateConfiguration, so checkForUpdate must
 * succeed before askUserForInstallation or installUpdate runs.
 */
package norroren.gui.update;

import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;
import ms.gui.framework.application.Version;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.components.ProgressViewer;
import norroren.gui.document.SV21DocumentWindow;

import util.BackupUtilities;
import util.FileDownloader;
import util.InternetUtilities;
import util.NorrorenUtilities;
import util.ZIPUtilities;
import util.mail.MailUtilities;

public class Updater
{
	/**
	 * Stays null if the address fails to parse, as the static block only prints the error.
	 */
	private static URL UPDATE_XML;

	static
	{
		try
		{
			UPDATE_XML = new URL(
			        "http://www.updates.example/update/norroren/2.1/update3.xml");
		} catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The jar name is resolved against the working directory, so this is the working directory
	 * itself whether or not the jar exists there.
	 */
	private static final File NORROREN_DIRECTORY = new File("Norroren.jar").getAbsoluteFile().getParentFile();

	private Window parentWindow;
	private UpdateConfiguration updateConfiguration;
	/**
	 * Classes loaded before the installation is emptied, for the mail step that runs after
	 * extraction.
	 */
	private List<Class<?>> requiredClasses;

	public boolean checkForUpdate() throws IOException
	{
		if (!InternetUtilities.testInternetConnection())
			throw new IOException("Updater: no internet connection");

		File temp = File.createTempFile("update_norroren", ".xml");
		try
		{
			new FileDownloader().downloadFile(UPDATE_XML, temp, 4096);

			updateConfiguration = new UpdateConfiguration();
			updateConfiguration.load(temp);
		} finally
		{
			temp.delete();
		}

		Version internetVersion = updateConfiguration.getVersion();
		
		return internetVersion.isNewer(NorrorenApplication.getInstance().getVersion());
	}

	public boolean askUserForInstallation()
	{
		UpdateAvailableDialog dialog = new UpdateAvailableDialog(parentWindow, updateConfiguration);
		// Reads the choice right after construction; closing without installing gives false.
		return dialog.shouldUpdateBeInstalled();
	}

	public boolean checkForUpdateAccess()
	{
		// Writes and deletes a probe file in the installation directory; any exception, such as a
		// denied write, returns false.
		try
		{
			File f = new File(NORROREN_DIRECTORY, "test.txt");
			BufferedWriter writer = new BufferedWriter(new FileWriter(f));
			writer.append("Hello");
			writer.flush();
			writer.close();
			f.delete();
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	public void installUpdate() throws Exception
	{
		// Open update progress window
		UpdateProgressDialog progressDialog = new UpdateProgressDialog(parentWindow);

		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

		// Backuping installation
		progressDialog.showMessageString(langData.getLanguageEntry("backuping_installation") + " ...");
		
		// createTempFile reserves a unique name; deleting it and creating a directory at that path
		// gives a fresh backup directory.
		File backupDirectory = File.createTempFile("norroren_installation_backup", "");
		backupDirectory.delete();
		backupDirectory.mkdirs();
		
		boolean successful = BackupUtilities.backUp(NORROREN_DIRECTORY, backupDirectory);
		
		Thread.sleep(500l);
		
		// A failed backup stops here before anything is touched, as there would be nothing to
		// restore from.
		if(successful)
		{
			requiredClasses = new ArrayList<Class<?>>();
			requiredClasses.addAll(NorrorenUtilities.loadClass());
			requiredClasses.addAll(MailUtilities.loadClass());
			
			// download update file
			progressDialog.showMessageString(langData.getLanguageEntry("downloading_update") + " ...");
	
			File updateFile = File.createTempFile("norroren_update", ".zip");
			URL downloadUrl = updateConfiguration.getDownloadURL();
			FileDownloader downloader = new FileDownloader();
			downloader.addObserver(progressDialog);
			try
			{
				downloader.downloadFile(downloadUrl, updateFile, 4096);
			} catch(IOException e)
			{
				// The installation is still intact at this point, so no restore is needed.
				progressDialog.setUpdateFailed();
				return;
			}
			// Progress updates stop here; extraction shows an indeterminate bar instead.
			downloader.deleteObserver(progressDialog);
	
			// delete old version and extract new version
			progressDialog.showMessageString(langData.getLanguageEntry("extracting_update") + " ...");
			progressDialog.setIndenterminte(true);
			
			// From here the installation is gone until unzip completes; an extraction failure
			// copies the backup back in.
			BackupUtilities.emptyDirectory(NORROREN_DIRECTORY);
			
			try
			{
				ZIPUtilities.unzipFile(updateFile, NORROREN_DIRECTORY,
						4096);
			
				progressDialog.setUdpateInstalledCorrectly();
			} catch(Exception e)
			{
				BackupUtilities.restore(backupDirectory, NORROREN_DIRECTORY);
				progressDialog.setIndenterminte(false);
				progressDialog.setUpdateFailed();
				return;
			}

			// join waits for the mail thread to finish before success is reported.
			MailUtilities.sendMail(
	        		"Norroren Update",
	        		"From: " + NorrorenApplication.getInstance().getVersion().toVersionString() +
	        		"\nTo: " + updateConfiguration.getVersion().toVersionString() + 
	        		"\nNorroren ID: " +NorrorenUtilities.getComputerIdentifierFromMACAddress()).join();

			progressDialog.showMessageString(langData.getLanguageEntry("update_successful"));
			progressDialog.setIndenterminte(false);
		} else
		{
			progressDialog.setUpdateFailed();
		}
	}

	public static Thread checkForAndInstallUpdates(final SV21DocumentWindow parent,
	        final boolean forceNoUpdateAvailableMessage)
	{
		return checkForAndInstallUpdates(parent, forceNoUpdateAvailableMessage, false);
	}
	
	public static Thread checkForAndInstallUpdates(final SV21DocumentWindow parent,
	        final boolean forceNoUpdateAvailableMessage, final boolean forceInstall)
	{
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				final ProgressViewer progressViewer = parent.getProgressViewer();

				// Only a manual check (flag true) shows the progress viewer and the no-update and
				// failure messages; automatic checks stay silent unless an update is found.
				if (forceNoUpdateAvailableMessage)
				{
					progressViewer.getProgressBar().setIndeterminate(true);
					progressViewer.setProgressName(NorrorenApplication.getInstance().getLanguageData()
					        .getLanguageEntry("checking_for_updates"));

					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public void run()
						{
							progressViewer.open();
						}
					});
				}

				try
				{
					// Fixed two-second pause before checking; an interruption is ignored.
					Thread.sleep(2000l);
				} catch (Exception exc)
				{
				}

				// check for update
				Updater updater = new Updater(parent.getWindow());

				try
				{
					boolean updatesAvailable = updater.checkForUpdate();

					if (forceNoUpdateAvailableMessage)
						SwingUtilities.invokeLater(new Runnable()
						{
							@Override
							public void run()
							{
								progressViewer.close();
							}
						});
					
					// forceInstall skips the version test but still asks the user and checks write
					// access.
					if (updatesAvailable || forceInstall)
					{
						if (updater.askUserForInstallation())
						{
							if(updater.checkForUpdateAccess())
							{
								updater.installUpdate();
							} else
							{
								// show error dialog
								showMessage(parent.getWindow(), "update_require_admin", "update_require_admin_message",
										DIMessageWindowType.ERROR);
							}
						}
					} else if (forceNoUpdateAvailableMessage)
					{
						// show message to user that there are no updates available
						showMessage(parent.getWindow(), "no_updates_available", "no_updates_available_details",
								DIMessageWindowType.INFORMATION);
					}
				} catch (Exception e)
				{
					// Covers a missing connection and any exception escaping installUpdate, not
					// only the check itself.
					e.printStackTrace();

					if (forceNoUpdateAvailableMessage)
					{
						SwingUtilities.invokeLater(new Runnable()
						{
							@Override
							public void run()
							{
								progressViewer.close();
							}
						});

						// show message to user that the update check failed
						showMessage(parent.getWindow(), "update_failed", "update_failed_details", DIMessageWindowType.ERROR);
					}
				}
			}
		};

		// Returned after starting so callers may join or ignore it.
		thread.start();
		
		return thread;
	}

	public Updater(Window parentWindow)
	{
		// Rejected because both dialogs built by the instance methods use it as their parent.
		if (parentWindow == null)
			throw new IllegalArgumentException("Updater: parent window is not allowed to be null");

		this.parentWindow = parentWindow;
	}

	/**
	 * Opens a message window with an OK button over the given window.
	 * 
	 * @param parent
	 *            the window the message belongs to
	 * @param titleKey
	 *            language key of the message's title
	 * @param detailsKey
	 *            language key of the message's details
	 * @param type
	 *            the kind of message
	 */
	static void showMessage(Window parent, String titleKey, String detailsKey, DIMessageWindowType type)
	{
		JButton okButton = DIUtility.getInstance().getButtonFactory().createDefaultButton();
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		okButton.setText(langData.getLanguageEntry("ok"));
		DIMessageWindowData messageData = new DIMessageWindowData(
				new DIHeaderComponentData(),
				new DIButtonRowData(new JButton[]{okButton}, null),
				langData.getLanguageEntry(titleKey),
				langData.getLanguageEntry(detailsKey),
				type);

		// Also called by UpdateProgressDialog.setUpdateFailed, with the progress frame as parent.
		DIUtility.getInstance().createMessageWindow(parent, messageData).open();
	}
}
