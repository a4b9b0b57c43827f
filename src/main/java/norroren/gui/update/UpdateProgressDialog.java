/*
 * Shows install progress in an always-on-top frame that the user cannot close. The frame holds a
 * message line, a progress bar and a button that stays disabled until installation succeeds or
 * fails. Updater creates it and sets its messages. It also registers it as an observer of the
 * download, so progress fractions move the bar, and switches the bar to indeterminate during
 * extraction. The button then quits the application on Windows or relaunches it elsewhere.
 */
package norroren.gui.update;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIMessageWindowType;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.media.PicEditor;

import norroren.application.NorrorenApplication;

public class UpdateProgressDialog implements Observer, ActionListener
{
	private JFrame frame;

	private JLabel messageLabel;
	private JLabel iconLabel;
	private JProgressBar progressBar;
	private JButton relaunchButton;

	public void showMessageString(String message)
	{
		messageLabel.setText(message);
	}

	public void setIndenterminte(boolean indeterminate)
	{
		progressBar.setIndeterminate(indeterminate);
	}

	public void setUdpateInstalledCorrectly()
	{
		relaunchButton.setEnabled(true);
	}

	public void setUpdateFailed()
	{
		// Failure also enables the button, since closing the frame is disabled and the button is
		// the only way out.
		relaunchButton.setEnabled(true);

		Updater.showMessage(frame, "update_failed", "update_failed_details", DIMessageWindowType.ERROR);

	}
	
	public UpdateProgressDialog(Window parent)
	{
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		
		frame = new JFrame(langData.getLanguageEntry("updating") + " " + NorrorenApplication.getInstance().getName());
		frame.setAlwaysOnTop(true);
		frame.setResizable(false);
		// Ignoring the close box keeps the window up while files are being replaced.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.getRootPane().setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		relaunchButton = DIUtility.getInstance().getButtonFactory().createDefaultButton();
		relaunchButton.setText(langData.getLanguageEntry("relaunch"));
		
		// The label must match actionPerformed, which quits on Windows instead of relaunching.
		if(OSUtility.getCurrentOS().equals(OS.WINDOWS))
			relaunchButton.setText(langData.getLanguageEntry("quit"));
		
		relaunchButton.setEnabled(false);
		relaunchButton.addActionListener(this);

		messageLabel = new JLabel();
		// Blank text gives the label a width before pack(), so later messages fit in the
		// non-resizable frame.
		messageLabel.setText("                                                                                ");

		iconLabel = new JLabel(PicEditor.scale(NorrorenApplication.getInstance().getImageManager()
		        .getImage("norroren_logo.png"), 64, 64));

		progressBar = new JProgressBar();

		frame.setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		// The icon spans the left column; the message, bar and button stack in the right column at
		// rows 0, 1 and 2.
		constraints.gridheight = 4;
		constraints.insets = new Insets(0, 0, 0, 10);
		frame.add(iconLabel, constraints);

		constraints.gridheight = 1;
		constraints.gridx++;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1;
		constraints.insets = new Insets(0, 0, 0, 0);
		frame.add(messageLabel, constraints);

		constraints.gridy++;
		frame.add(progressBar, constraints);

		constraints.gridy++;
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 0;
		constraints.anchor = GridBagConstraints.SOUTHEAST;
		constraints.insets = new Insets(20, 0, 0, 0);
		frame.add(relaunchButton, constraints);

		frame.pack();
		DIUtility.getInstance().getWindowModifier().centerWindow(frame);
		frame.setVisible(true);
	}

	@Override
	public void update(Observable observable, Object arg)
	{
		// Expects a Double fraction from 0 to 1, scaled to the bar's default 0 to 100 range: 0.456
		// becomes 45.6 and rounds to 46.
		double progress = ((Double) arg).doubleValue() * 100.0d;
		progressBar.setValue((int) Math.round(progress));
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(OSUtility.getCurrentOS().equals(OS.WINDOWS))
			NorrorenApplication.getInstance().getApplicationBehavior().handleQuit();
		else
			NorrorenApplication.getInstance().getApplicationBehavior().handleRelaunch();
	}
}
