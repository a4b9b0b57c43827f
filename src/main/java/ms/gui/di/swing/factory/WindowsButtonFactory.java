/*
 * Windows variant that styles buttons with plain Swing setters; its client-property typing,
 * segmenting and sizing methods return their argument unchanged. Every create method turns off
 * focus painting. Help buttons drop their content fill and show their text as HTML link text.
 * Toolbar buttons lose their border, margin and opacity, and bottom-bar buttons are styled exactly
 * like toolbar buttons.
 */
package ms.gui.di.swing.factory;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class WindowsButtonFactory extends DIButtonFactory {

	@Override
	public JButton createDefaultButton() {
		JButton button = new JButton();
		button.setFocusPainted(false);
		return button;
	}

	@Override
	public JToggleButton createDefaultToggleButton() {
		JToggleButton button = new JToggleButton();
		button.setFocusPainted(false);
		return button;
	}

	@Override
	public JCheckBox createDefaultCheckBox() {
		JCheckBox button = new JCheckBox();
		button.setFocusPainted(false);
		return button;
	}

	@Override
	public JButton createHelpButton(String text) {
		JButton b = createDefaultButton();
		b.setContentAreaFilled(false);
		// The text is placed into HTML as it is, so any markup characters in it are interpreted
		// rather than displayed.
		b.setText("<html><a>" + text + "</a></html>");
		return b;
	}

	@Override
	public AbstractButton makeToolBarButton(AbstractButton button) {
		button.setRolloverEnabled(true);
		button.setFocusPainted(false);
		button.setOpaque(false);
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setBorderPainted(false);
		// Check boxes and radio buttons keep their text beside the indicator. Other buttons, such
		// as a JToggleButton, get their text centred below the icon.
		if (!(button instanceof JCheckBox) && !(button instanceof JRadioButton)) {
			button.setVerticalTextPosition(SwingConstants.BOTTOM);
			button.setHorizontalTextPosition(SwingConstants.CENTER);
		}
		return button;
	}

	@Override
	public JComponent changeComponentSize(JComponent component, String size) {
		// Not implemented for this platform
		return component;
	}

	@Override
	public AbstractButton makeBottomBarButton(AbstractButton button) {
		// Delegates to makeToolBarButton, so any change there also changes bottom-bar buttons.
		return makeToolBarButton(button);
	}

	@Override
	public AbstractButton makeButtonTyped(AbstractButton b, String type) {
		// Not implemented for this platform
		return b;
	}

	@Override
	public AbstractButton makeButtonSegmented(AbstractButton b, String segment) {
		// Not implemented for this platform
		return b;
	}

	@Override
	public int getRadioButtonWidth() {
		return 20;
	}

	@Override
	public JRadioButton createDefaultRadioButton() {
		JRadioButton b = new JRadioButton();
		b.setFocusPainted(false);
		return b;
	}

	

}
