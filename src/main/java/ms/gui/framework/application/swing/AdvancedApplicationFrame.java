/*
 * Builds an application's main window around a DIMainFrame that DIUtility creates from four menus,
 * the application's behavior and the subclass's default toolbar. The constructor first assembles
 * the help menu, then creates the frame, attaches window control to it, and finally writes the
 * application name and version. Language handling is layered: getRequiredKeys lists this class's
 * menu keys followed by the frame's own keys, and setLanguageData passes the data to the frame
 * before labelling the menus.
 */
package ms.gui.framework.application.swing;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIMainFrameData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.windows.DIMainFrame;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.language.LanguageDataRequirer;

public abstract class AdvancedApplicationFrame extends ApplicationFrame implements
		LanguageDataRequirer {
	protected DIMainFrame frame;
	protected JMenu fileMenu = new JMenu(), editMenu = new JMenu(),
			optionsMenu = new JMenu(), helpMenu = new JMenu();
	protected JMenuItem helpItem = new JMenuItem();

	/**
	 * Called from this class's constructor, before any subclass field initializers have run.
	 */
	protected abstract DIToolBarData getDefaultToolBarData();

	public AdvancedApplicationFrame() {
		// The help item is added before the menus go into DIMainFrameData, so the frame receives a
		// complete help menu.
		helpMenu.add(helpItem);
		frame = DIUtility.getInstance().createMainFrame(
				new DIMainFrameData(helpMenu, editMenu, fileMenu, optionsMenu,
						getApplication().getApplicationBehavior(),
						getDefaultToolBarData()));
		// doControlAction reaches the window through getWindow(), which returns frame, so it must
		// come after frame is assigned.
		doControlAction();
		frame.setApplicationName(getApplication().getName());
		frame.setVersion(getApplication().getVersion().toVersionString());
	}

	@Override
	public DIMainFrame getWindow() {
		return frame;
	}

	/**
	 * Merges the given arrays
	 * 
	 * @param s1
	 *            The first Array
	 * @param s2
	 *            The second Array
	 * @return The merged arrays from s1 and s2
	 */
	protected static String[] mergeArrays(String[] s1, String[] s2) {
		// Copies s1 first and then s2 behind it, e.g. lengths 4 and 2 give 6 slots with s2[0] at
		// index 4.
		String[] s = new String[s1.length + s2.length];
		for (int i = 0; i < s1.length; i++) {
			s[i] = s1[i];
		}
		for (int i = s1.length; i < s1.length + s2.length; i++) {
			s[i] = s2[i - s1.length];
		}

		return s;
	}

	@Override
	public String[] getRequiredKeys() {
		String[] s = { "edit", "file", "help", "tools" };
		return mergeArrays(s, frame.getRequiredKeys());
	}

	@Override
	public void setLanguageData(LanguageData data) {
		frame.setLanguageData(data);

		fileMenu.setText(data.getLanguageEntry("file"));
		editMenu.setText(data.getLanguageEntry("edit"));
		// The options menu is labelled with the "tools" entry.
		optionsMenu.setText(data.getLanguageEntry("tools"));

		String help = data.getLanguageEntry("help");
		helpMenu.setText(help);
		// The application name plus the help label, e.g. "Editor" and "Help" give "Editor Help".
		helpItem.setText(getApplication().getName() + " " + help);
	}

	@Override
	public void setVersionTitle(String version) {
		frame.setVersion(version);
		// The frame composes the title from its stored parts, and setTitle applies it and fires
		// the rename event.
		setTitle(frame.getTitle());
	}
}
