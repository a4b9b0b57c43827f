/*
 * Non-Mac SwingOS: a new JLabel's font is the default, and no system properties are set.
 */
package ms.gui.di.swing;

import java.awt.Font;

import javax.swing.JLabel;

public class Windows extends SwingOS {

	@Override
	public Font getDefaultFont() {
		return new JLabel().getFont();
	}
	
	@Override
	public void setSystemProperties() { }


}
