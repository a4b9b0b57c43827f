package norroren.gui.windows.propertiespanes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * A button that shows a colour as a swatch. Clicking it opens a {@link JColorChooser} dialog; the
 * picked colour replaces the shown one, cancelling keeps it.
 */
public class ColorEditor extends JButton {

	private static final long serialVersionUID = 4162718536702213478L;

	/** Width and height of the colour swatch in pixels. */
	private static final int SWATCH_WIDTH = 40, SWATCH_HEIGHT = 14;

	/** The text describing what the colour is used for. */
	private final String description;

	/** The colour currently shown, may be null. */
	private Color color;

	/**
	 * Creates a new ColorEditor.
	 * 
	 * @param description
	 *            Describes what the colour is used for; also the title of the chooser dialog.
	 */
	public ColorEditor(String description) {
		this.description = description;
		setIcon(new SwatchIcon());
		setToolTipText(description);
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Color chosen = JColorChooser.showDialog(ColorEditor.this, ColorEditor.this.description,
						ColorEditor.this.color);
				if (chosen != null) {
					setColor(chosen);
				}
			}
		});
	}

	/**
	 * @return The text describing what the colour is used for.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return The colour currently shown.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Sets the colour to show.
	 * 
	 * @param color
	 *            The new colour.
	 */
	public void setColor(Color color) {
		this.color = color;
		repaint();
	}

	/**
	 * Paints the current colour as a filled rectangle with a dark outline.
	 */
	private class SwatchIcon implements Icon {

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			if (color != null) {
				g.setColor(color);
				g.fillRect(x, y, SWATCH_WIDTH, SWATCH_HEIGHT);
			}
			g.setColor(Color.DARK_GRAY);
			g.drawRect(x, y, SWATCH_WIDTH - 1, SWATCH_HEIGHT - 1);
		}

		@Override
		public int getIconWidth() {
			return SWATCH_WIDTH;
		}

		@Override
		public int getIconHeight() {
			return SWATCH_HEIGHT;
		}
	}
}
