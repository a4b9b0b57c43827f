package ms.gui.di.swing;

import java.awt.Font;

public abstract class SwingOS {

	/**
	 * Gibt den Standardschrifttyp zurück.
	 */
	public abstract Font getDefaultFont();
	
	/**
	 * DIUtility.init calls this once, after choosing the subclass and setting the look and feel.
	 */
	public abstract void setSystemProperties();
}
