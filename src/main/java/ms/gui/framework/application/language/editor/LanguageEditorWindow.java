/*
 * Builds the editor window: a toolbar of five text buttons above a scrolled LanguageView, with
 * every button handled by actionPerformed according to its label. The view's LanguageModel is
 * loaded from a folder of XML language files. At construction the folder comes from the
 * LAST_DIRECTORY property; later it is the one picked with "Set working directory", which also
 * updates that property. The other buttons need a loaded model and add languages, add keys, import
 * keys from Java string literals, or save every language. Adding and saving update the frame's
 * modified flag, and closing the window quits the application.
 */
package ms.gui.framework.application.language.editor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.framework.application.Application;
import ms.gui.framework.application.swing.AdvancedApplicationFrame;

public class LanguageEditorWindow extends AdvancedApplicationFrame implements ActionListener {

	private LanguageView table;

	private DIToolBarComponent toolBarComp;

	/**
	 * Each button's label is also its action command, so the labels in the constructor must match
	 * the string comparisons in actionPerformed exactly.
	 */
	private JButton createTBButton(String text) {
		DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
		JButton button = bFactory.createDefaultButton();
		button = (JButton) bFactory.makeToolBarButton(button);

		button.setText(text);
		button.setActionCommand(text);
		button.addActionListener(this);
		return button;
	}

	public LanguageEditorWindow() {
		super();

		table = new LanguageView(getWindow());

		frame.setApplicationName(getApplication().getName());

		toolBarComp = DIUtility.getInstance().createToolBarComponent(new DIToolBarComponentData(new DIToolBarData(false)));

		frame.add(toolBarComp);

		toolBarComp.setMainToolBarVisible(true);
		toolBarComp.setSecondToolBarVisible(false);
		toolBarComp.setBottomToolBarVisible(false);

		toolBarComp.getContentPanel().setLayout(new BorderLayout());
		toolBarComp.getContentPanel().add(new JScrollPane(table.getView()));

		toolBarComp.getMainToolBar().addToolBarElement(createTBButton("Set working directory"));
		toolBarComp.getMainToolBar().addFixedWidthSeparator();
		toolBarComp.getMainToolBar().addToolBarElement(createTBButton("Save"));
		toolBarComp.getMainToolBar().addVariableWidthSeparator(1.0);
		toolBarComp.getMainToolBar().addToolBarElement(createTBButton("Add translation"));
		toolBarComp.getMainToolBar().addToolBarElement(createTBButton("New value"));
		toolBarComp.getMainToolBar().addVariableWidthSeparator(1.0);
		toolBarComp.getMainToolBar().addToolBarElement(createTBButton("Import JAVA file"));

		frame.createQuitHandler();

		File f = new File(getApplication().getProperties().getProperty(LanguageEditorApplication.LAST_DIRECTORY));
		if (f.exists()) {
			try {
				// The trailing slash is needed because LanguageDataManager joins the path and the
				// file name without a separator, so "/home/lang" becomes "/home/lang/" and files
				// resolve to names like "/home/lang/de_DE.xml".
				table.setModel(new LanguageModel(f.getAbsolutePath() + "/"));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	public String getDescription() {
		return "Language Editor";
	}

	public Application getApplication() {
		return LanguageEditorApplication.getInstance();
	}

	public void open() {
		frame.pack();
		frame.setLocationByPlatform(true);
		frame.setVisible(true);
	}

	public void close() {
		frame.dispose();
		frame.setVisible(false);
		// The file menu holding the quit item is not shown, so closing the window is the way to
		// quit; handleQuit stores the last directory with the properties.
		getApplication().getApplicationBehavior().handleQuit();
	}

	protected DIToolBarData getDefaultToolBarData() {
		return new DIToolBarData(false);
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals("Set working directory")) {
			DIFileChooserData data = new DIFileChooserData(getWindow(), DIFileChooserData.OPEN, null, null, true);
			DIFileChooser chooser = DIUtility.getInstance().createFileChooser(data);

			File f = chooser.openChooser();
			if (f != null) {
				// The property is stored before loading, so the folder is remembered even if
				// building the model fails, and handleQuit saves it.
				getApplication().getProperties().put(LanguageEditorApplication.LAST_DIRECTORY, f.getAbsolutePath());
				try {
					table.setModel(new LanguageModel(f.getAbsolutePath() + "/"));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} else if (table.getModel() == null) {
			// The other buttons work on the loaded folder's model.
			JOptionPane.showMessageDialog(frame, "Set a working directory first.");
		} else if (command.equals("Add translation")) {
			Locale[] locales = Locale.getAvailableLocales();
			Locale l;
			// Offers every locale the JVM knows, with English preselected; cancelling returns null
			// and nothing changes.
			l = (Locale) JOptionPane.showInputDialog(frame, "Select the locale to create the translation for:",
			                                         "Choose locale", JOptionPane.QUESTION_MESSAGE, null, locales, Locale.ENGLISH);

			if (l != null) {
				table.getModel().addTranslation(l);
				// Stays true until a Save succeeds.
				frame.setDocumentModified(true);
			}
		} else if (command.equals("New value")) {
			String key = JOptionPane.showInputDialog(frame, "Select the key value");
			// As in the import, a key already present is left alone, with its values in every
			// language.
			if (key != null && !table.getModel().contains(key)) {
				table.getModel().addKey(key);
				frame.setDocumentModified(true);
			}
		} else if (command.equals("Save")) {
			try {
				table.getModel().save();
				// Cleared only after every language is saved. If one save throws, the flag stays
				// set and the trace is printed, although the languages saved before it are already
				// written.
				frame.setDocumentModified(false);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (command.equals("Import JAVA file")) {
			DIFileChooserData data = new DIFileChooserData(getWindow(), DIFileChooserData.OPEN, "JAVA source file",
			                                               new String[] { "java" }, false);
			DIFileChooser chooser = DIUtility.getInstance().createFileChooser(data);

			File f = chooser.openChooser();

			if (f != null) {
				try (BufferedReader input = new BufferedReader(new FileReader(f))) {
					// Lines are joined without newlines, so the matcher sees the whole file as one
					// string. Comments are not skipped, so quoted text inside them also becomes
					// keys.
					String text = "";
					String temp = input.readLine();
					while (temp != null) {
						text += temp;
						temp = input.readLine();
					}
					// Every string literal is taken as a key; an escaped quote stays inside its
					// literal as a quote, and an empty literal "" is matched but adds no key.
					Matcher literal = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(text);

					// For a("x", "y") the literals are x and y, so x and y become keys.
					while (literal.find()) {
						// Only \" and \\ are unescaped: the literal a\"b gives the key a"b, while
						// \n stays as a backslash followed by n.
						String key = literal.group(1).replaceAll("\\\\([\"\\\\])", "$1");
						// addKey keeps the keys sorted and gives each language an empty value; a
						// literal that occurs again is skipped after its first occurrence.
						if (key.length() > 0 && !table.getModel().contains(key)) {
							table.getModel().addKey(key);
						}
					}
				} catch (Exception e1) {
				}
			}
		}
	}

}
