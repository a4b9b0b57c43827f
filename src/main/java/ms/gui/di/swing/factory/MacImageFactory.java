package ms.gui.di.swing.factory;

import ch.randelshofer.quaqua.osx.OSXFile;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class MacImageFactory extends DIImageFactory {

	public final static String NS_MENU_SUBMENU_LEFT = "NSMenuSubmenuLeft";
	public final static String NS_MENU_SUBMENU = "NSMenuSubmenu";
	public final static String NS_MENU_SCROLL_UP = "NSMenuScrollUp";
	public final static String NS_MENU_SCROLL_DOWN = "NSMenuScrollDown";

	public final static String NS_REMOVE_TEMPLATE = "NSRemoveTemplate";
	public final static String NS_ADD_TEMPLATE = "NSAddTemplate";
	public final static String NS_ACTION_TEMPLATE = "NSActionTemplate";
	public final static String NS_PREFERENCES_GENERAL = "NSPreferencesGeneral";

	public final static String NS_TOOLBAR_PRINT = "NSToolbarPrint";

	public final static String NS_USER = "NSUser";

	private ImageIcon getNSImage(String identifier) {
		return new ImageIcon(Toolkit.getDefaultToolkit().getImage("NSImage://" + identifier));
	}

	@Override
	public ImageIcon getArrowUp() {
		return getNSImage(NS_MENU_SCROLL_UP);
	}

	@Override
	public ImageIcon getArrowDown() {
		return getNSImage(NS_MENU_SCROLL_DOWN);
	}

	@Override
	public ImageIcon getArrowLeft() {
		return getNSImage(NS_MENU_SUBMENU_LEFT);
	}

	@Override
	public ImageIcon getArrowRight() {
		return getNSImage(NS_MENU_SUBMENU);
	}

	@Override
	public ImageIcon getAddIcon() {
		return getNSImage(NS_ADD_TEMPLATE);
	}

	@Override
	public ImageIcon getRemoveIcon() {
		return getNSImage(NS_REMOVE_TEMPLATE);
	}

	@Override
	public ImageIcon getEditIcon() {
		// The edit icon is mapped to the system action template image.
		return getNSImage(NS_ACTION_TEMPLATE);
	}

	@Override
	public ImageIcon getPreferencesIcon() {
		return getNSImage(NS_PREFERENCES_GENERAL);
	}

	@Override
	public ImageIcon getUpdateIcon() {
		return getInternalIcon("mac/update.png");
	}

	@Override
	public ImageIcon getUserIcon() {
		return getNSImage(NS_USER);
	}

	@Override
	public ImageIcon getAppearanceIcon() {
		return getInternalIcon("mac/appearance.png");
	}

	@Override
	public ImageIcon getInternationalIcon() {
		return getInternalIcon("mac/international.png");
	}

	@Override
	public ImageIcon getPrinterIcon() {
		return getNSImage(NS_TOOLBAR_PRINT);
	}
	
	@Override
	public Icon getIconForFile(String extension) {
		try {
			File file = File.createTempFile("icon", "."+extension);
			Icon icon = OSXFile.getIcon(file, 64);
			file.delete();
			return icon;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
