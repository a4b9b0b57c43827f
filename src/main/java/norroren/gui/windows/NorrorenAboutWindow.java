package norroren.gui.windows;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.Application;
import ms.gui.framework.application.ApplicationWindow;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.swing.SwingAbstractControlableWindow;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

public class NorrorenAboutWindow extends SwingAbstractControlableWindow implements
		ApplicationWindow {

	/**
	 * The one frame built in the constructor; open, close and getWindow all act on this same
	 * instance.
	 */
	private JFrame frame;

	public NorrorenAboutWindow() {
		this.frame = new JFrame();
		this.frame.setResizable(false);

		NorrorenApplication app = NorrorenApplication.getInstance();
		LanguageData langData = app.getLanguageData();
		SwingImageManager iManager = app.getImageManager();

		// For example, an "about" entry of "About" and an application name of "Norroren" give the
		// title "About Norroren".
		frame.setTitle(langData.getLanguageEntry("about") + " "
				+ app.getName());
		frame.setIconImage(iManager.getImage("norroren_big_frame_icon.png")
				.getImage());

		JLabel norrorenIcon = new JLabel(iManager.getImage("norroren_logo.png"));
		JLabel msLogoIcon = new JLabel(iManager.getImage("ms_logo.png"));

		JLabel norrorenLabel = DialogUtils.createJLabel(app.getName(), Font.BOLD,
				3);
		JLabel versionLabel = DialogUtils.createJLabel(app.getVersion()
				.toVersionString(), -1, 0);
		JLabel copyrightLabel = DialogUtils.createJLabelFromKey("copyright_text",
				Font.BOLD, 0);

		JTextPane aboutTextPane = new JTextPane();
		// With the HTML content type, the file read below is rendered as markup rather than shown
		// as plain text.
		aboutTextPane.setContentType("text/html");
		DIUtility.getInstance().getTextComponentModifier()
				.setNativeFontToTextComponent(aboutTextPane);
		JScrollPane aboutScrollPane = new JScrollPane(aboutTextPane);
		// The scroll pane asks for 500 by 300 pixels, so long about texts scroll instead of
		// growing the frame.
		aboutScrollPane.setPreferredSize(new Dimension(500, 300));

		// Control behavior
		doControlAction();

		frame.setIconImage(iManager.getImage("norroren_big_frame_icon.png")
				.getImage());
		frame.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 5;
		// Logo spans the five rows of the right column
		this.frame.add(norrorenIcon, constraints);
		constraints.gridheight = 1;
		// The remaining items go in column 1, one per row from 0 to 4, beside the logo that fills
		// column 0.
		constraints.gridx++;
		this.frame.add(msLogoIcon, constraints);
		constraints.gridy++;
		this.frame.add(norrorenLabel, constraints);
		constraints.gridy++;
		this.frame.add(versionLabel, constraints);
		constraints.gridy++;
		this.frame.add(copyrightLabel, constraints);
		constraints.gridy++;
		// Only the last row fills both ways, so the scroll pane takes up any extra space in its
		// cell.
		constraints.fill = GridBagConstraints.BOTH;
		this.frame.add(aboutScrollPane, constraints);

		try {
			BufferedReader input = null;
			// buffer starts as an empty string rather than null so the loop runs at least once;
			// its first pass appends nothing and reads the first line.
			String aboutText = "";
			String buffer = "";

			input = new BufferedReader(new FileReader(langData
					.getLanguageEntry("about_text_path")));

			// readLine drops line terminators, so the lines are joined with nothing between them,
			// and a word at the end of one line touches the first word of the next unless the file
			// has a space there.
			while (buffer != null) {
				aboutText += buffer;
				buffer = input.readLine();
			}

			aboutTextPane.setText(aboutText);

		} catch (Exception e) {
			// Any failure, such as a missing file or a missing path entry, is printed here and the
			// window is still built with an empty text pane.
			e.printStackTrace();
		}
	}

	public void open() {
		// pack comes before centering so the centering works from the frame's final size.
		this.frame.pack();
		// Center frame
		DIUtility.getInstance().getWindowModifier().centerWindow(frame);
		// Frame aufmachen
		this.frame.setVisible(true);
	}

	public void close() {
		this.frame.dispose();
		this.frame.setVisible(false);
	}

	public void setTitle(String title) {
		// Is not supported
	}

	public Window getWindow() {
		return this.frame;
	}

	public String getDescription() {
		// A fixed key, not passed through the language data, so it does not change with the chosen
		// locale.
		return "about";
	}

	public Application getApplication() {
		return NorrorenApplication.getInstance();
	}
	
	public void setVersionTitle(String version) {
		// Is not supported
	}
}
