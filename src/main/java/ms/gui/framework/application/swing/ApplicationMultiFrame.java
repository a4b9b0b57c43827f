/*
 * Adds a Window menu listing every window that the application's window controller manages. The
 * fixed items (minimize, maximize, bring all to front) all route through this object's
 * actionPerformed by their action command. The constructor subscribes to the controller, so
 * controlledWindowListChanged rebuilds the window list beneath the fixed items. getRequiredKeys
 * and setLanguageData extend the parent's versions with the Window menu keys.
 */
package ms.gui.framework.application.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.MultiWindow;
import ms.gui.framework.application.MultiWindowApplication;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.windowcontrol.WindowController;
import ms.gui.framework.windowcontrol.WindowControllerEvent;

public abstract class ApplicationMultiFrame extends AdvancedApplicationFrame
		implements MultiWindow, ActionListener {
	protected JMenu windowMenu = new JMenu();
	protected JMenuItem minimzeItem = createMenuItem("minimize"),
			maximizeItem, // This must be placed behind the minimzeItem
			bringAllToFrontItem; // And this too

	/**
	 * Every item made here has this object as its listener, so its action command picks the branch
	 * in actionPerformed; subclasses use this for their own items too.
	 */
	protected JMenuItem createMenuItem(String actionCommand) {
		JMenuItem item = new JMenuItem();
		item.setActionCommand(actionCommand);
		item.addActionListener(this);
		return item;
	}

	public ApplicationMultiFrame() {
		// Setup MenuItems
		minimzeItem.setAccelerator(DIUtility.getInstance()
				.getKeyStrokeFactory().createAccelerator(KeyEvent.VK_M));
		maximizeItem = createMenuItem("maximize");
		bringAllToFrontItem = createMenuItem("bring_all_to_front");
		// Setup window menu
		windowMenu.add(minimzeItem);
		windowMenu.add(maximizeItem);
		windowMenu.addSeparator();
		windowMenu.add(bringAllToFrontItem);
		// This trailing separator ends the fixed part; the rebuild in controlledWindowListChanged
		// removes items from the end until it reaches it.
		windowMenu.addSeparator();
		// Listen to Application
		getApplication().getWindowController().addWindowControllerListener(this);
	}

	@Override
	public abstract MultiWindowApplication getApplication();

	@Override
	public void controlledWindowListChanged(
			WindowControllerEvent<MultiWindow> e) {
		WindowController<MultiWindow> controller = e.getSource();

		// Clear multiWindowList (stops at the separator)
		JMenuItem temp = windowMenu.getItem(windowMenu.getItemCount() - 1);
		while (temp != null) {
			// Clear ActionListener in Menu
			ActionListener[] listener = temp.getActionListeners();
			for (int i = 0; i < listener.length; i++) {
				temp.removeActionListener(listener[i]);
			}
			windowMenu.remove(temp);
			temp = windowMenu.getItem(windowMenu.getItemCount() - 1);
		}
		Runtime.getRuntime().gc();
		// Reread List
		Iterator<MultiWindow> windows = controller.getControlledWindows();
		while (windows.hasNext()) {
			final MultiWindow window = windows.next();
			// Each window gets an item labelled with its description; clicking it raises that
			// captured window.
			JMenuItem item = new JMenuItem(window.getDescription());
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					window.bringToFront();
				}
			});
			windowMenu.add(item);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Commands not handled here are ignored, so subclasses can call super and then handle
		// their own commands.
		String command = e.getActionCommand();
		if (command.equals("minimize")) {
			frame.setExtendedState(JFrame.ICONIFIED);
		} else if (command.equals("maximize")) {
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		} else if (command.equals("bring_all_to_front")) {
			Iterator<MultiWindow> windows = getApplication()
					.getWindowController().getControlledWindows();
			while (windows.hasNext()) {
				windows.next().bringToFront();
			}
		}
	}

	@Override
	public String[] getRequiredKeys() {
		String[] s = { "window", "minimize", "maximize", "bring_all_to_front" };
		// The window menu's keys come first, followed by the parent's keys.
		return mergeArrays(s, super.getRequiredKeys());
	}

	@Override
	public void setLanguageData(LanguageData data) {
		// The parent labels the frame and base menus first; the keys read here are the ones added
		// in getRequiredKeys.
		super.setLanguageData(data);
		windowMenu.setText(data.getLanguageEntry("window"));
		minimzeItem.setText(data.getLanguageEntry("minimize"));
		maximizeItem.setText(data.getLanguageEntry("maximize"));
		bringAllToFrontItem
				.setText(data.getLanguageEntry("bring_all_to_front"));
	}
}
