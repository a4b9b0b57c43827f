package ms.gui.di.swing.windows;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar that pads menu titles with spaces on OS version 6.x.
 * 
 */
public class WindowsMenuBar extends JMenuBar {
	
	private static final long serialVersionUID = -6896164819089044056L;

	/**
	 * Pads the title with one space on each side. Any os.version containing "6." matches, because
	 * this is a substring test. A null menu is passed on unchanged.
	 */
	@Override
	public JMenu add(JMenu menu) {
		if(System.getProperty("os.version").contains("6.") && menu != null) menu.setText(" " + menu.getText() + " ");
		return super.add(menu);
	}
}
