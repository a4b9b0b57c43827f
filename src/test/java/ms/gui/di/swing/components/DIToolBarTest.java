/*
 * Checks that the toolbar rescales its buttons' icons to a set height, and that an icon cleared by
 * height zero is rebuilt once a positive height is set.
 */
package ms.gui.di.swing.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import ms.gui.di.swing.data.DIToolBarData;

public class DIToolBarTest {

	@Test
	public void iconsRemovedByHeightZeroComeBackWithAPositiveHeight() {
		WindowsToolBar toolBar = new WindowsToolBar(new DIToolBarData(true));
		JButton button = new JButton(new ImageIcon(new BufferedImage(48, 32, BufferedImage.TYPE_INT_ARGB)));
		toolBar.addToolBarElement(button);

		toolBar.setIconHeight(0);
		assertNull(button.getIcon());
		toolBar.setIconHeight(16);

		assertEquals(16, button.getIcon().getIconHeight());
		// The width keeps the 48 by 32 aspect ratio: 48 * 16 / 32 = 24.
		assertEquals(24, button.getIcon().getIconWidth());
	}
}
