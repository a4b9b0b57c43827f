package ms.gui.di.swing;

import java.awt.Font;

import javax.swing.JLabel;

public class MacOS extends SwingOS {

	@Override
	public Font getDefaultFont() {
		// A new JLabel on every call, so the font follows the look and feel active at that moment.
		return new JLabel().getFont();
	}

	/**
	 * Moves menu bars into the screen menu bar at the top of the screen.
	 */
	@Override
	public void setSystemProperties() {
		System.setProperty("apple.laf.useScreenMenuBar", "true");
	}
}
