package ms.gui.media;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Edits pictures, e.g. scales icons to a new size.
 */
public class PicEditor {
	/**
	 * Scales an icon to the given size, smoothly and without keeping the aspect ratio.
	 * <br>
	 * Note the order of the arguments: height first, then width.
	 * A null icon, or one without a size (e.g. an image that could not be loaded), gives a blank,
	 * transparent icon of the asked size. A size below 1 is raised to 1.
	 *
	 * @param icon The icon to scale, may be null.
	 * @param height The new height in pixels.
	 * @param width The new width in pixels.
	 * @return A new icon of the given size, never null.
	 */
	public static ImageIcon scale(Icon icon, int height, int width) {
		height = Math.max(height, 1);
		width = Math.max(width, 1);
		if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0)
			return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));

		Image source = icon instanceof ImageIcon ? ((ImageIcon) icon).getImage() : null;
		if (source == null) {
			// Any other icon is painted once at its own size first.
			BufferedImage painted = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = painted.createGraphics();
			icon.paintIcon(new JLabel(), g, 0, 0);
			g.dispose();
			source = painted;
		}
		// ImageIcon waits until the scaled image is complete.
		return new ImageIcon(source.getScaledInstance(width, height, Image.SCALE_SMOOTH));
	}
}
