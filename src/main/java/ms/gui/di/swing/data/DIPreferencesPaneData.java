package ms.gui.di.swing.data;

import javax.swing.Icon;

/**
 * Stores the required objects for a preferences pane
 *
 */
public class DIPreferencesPaneData extends DIData {

	private Icon icon;
	private String title;

	/**
	 * @return the icon
	 */
	public Icon getIcon() {
		return icon;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Constructor preferences pane data
	 * 
	 * @param icon the icon for preferences pane
	 * @param title the title of the preferences pane
	 */
	public DIPreferencesPaneData(Icon icon, String title) {
		
		// The title is required and throws on null. The icon is optional and may be null.
		if(title == null)
			throw new IllegalArgumentException("DIPreferencesPaneData: the title is not allowed to be null!");
		
		this.icon = icon;
		this.title = title;
	}
	
	/**
	 * Drops both references, then runs the superclass finalizer.
	 */
	@Override
	public void finalize() throws Throwable {
		icon = null;
		title = null;
		
		super.finalize();
	}
	
}
