/*
 * Abstract source of icons for arrows, actions and settings panes, plus an icon lookup by file
 * extension. Subclasses return platform images, load bundled images through getInternalIcon, or
 * return null.
 */
package ms.gui.di.swing.factory;

import java.awt.Toolkit;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class DIImageFactory {

	public abstract ImageIcon getArrowUp();
	public abstract ImageIcon getArrowDown();
	public abstract ImageIcon getArrowLeft();
	public abstract ImageIcon getArrowRight();
	
	public abstract ImageIcon getAddIcon();
	public abstract ImageIcon getRemoveIcon();
	public abstract ImageIcon getEditIcon();
	public abstract ImageIcon getPreferencesIcon();
	
	public abstract ImageIcon getUpdateIcon();
	
	public abstract ImageIcon getUserIcon();
	public abstract ImageIcon getAppearanceIcon();
	public abstract ImageIcon getInternationalIcon();
	
	public abstract ImageIcon getPrinterIcon();
	
	/**
	 * Resolves path under /images/ on the classpath relative to this class and sets the icon
	 * description to the resource URL's file part. The path must name an existing resource,
	 * because the description is read from the URL that getResource returns.
	 */
	protected ImageIcon getInternalIcon(String path) {
		ImageIcon i = new ImageIcon( Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/" + path)));
		i.setDescription(getClass().getResource("/images/" + path ).getFile());
		return i;		
	}
	
	/**
	 * The extension is given without a leading dot; both subclasses prepend the dot themselves.
	 */
	public abstract Icon getIconForFile(String extension);
	
}
