/*
 * Mac variant that styles buttons by storing the DIButtonFactory keys and values as client
 * properties for the look and feel to read; its plain create methods return unmodified Swing
 * buttons. The composite methods chain those setters. The help button is typed help. Toolbar
 * buttons are typed toolbar, with text centred under the icon in an 11 point font. Bottom-bar
 * buttons are segmented textured, marked as the only segment, and small.
 */
package ms.gui.di.swing.factory;

import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class MacButtonFactory extends DIButtonFactory {

	public static final Font TOOLBAR_FONT = new Font("Lucida Grande", Font.PLAIN, 11);
	
	@Override
	public JButton createDefaultButton() {
		return new JButton();
	}

	@Override
	public JToggleButton createDefaultToggleButton() {
		return new JToggleButton();
	}

	@Override
	public JCheckBox createDefaultCheckBox() {
		return new JCheckBox();
	}

	@Override
	public JButton createHelpButton(String text) {
		JButton help = createDefaultButton();
		// The text argument is not applied here. The cast holds because makeButtonTyped returns
		// the same JButton it was given.
		help = (JButton) makeButtonTyped(help, TYPE_HELP);
		help.setFocusPainted(false);
		return help;
	}


	@Override
	public AbstractButton makeToolBarButton(AbstractButton button) {
		button = makeButtonTyped(button, TYPE_TOOLBAR);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setFont(TOOLBAR_FONT);
		button.setFocusPainted(false);
		return button; 
	}

	@Override
	public AbstractButton makeButtonTyped(AbstractButton b, String type) {
		// Storing a type replaces any earlier one, and a null type removes the property, as
		// JComponent.putClientProperty does.
		b.putClientProperty(DIButtonFactory.JBUTTON_TYPE, type);
		return b;
	}

	@Override
	public AbstractButton makeButtonSegmented(AbstractButton b, String segment) {
		b.putClientProperty(DIButtonFactory.JBUTTON_SEGMENT_POSITION, segment);
		return b;
	}

	@Override
	public JComponent changeComponentSize(JComponent component, String size) {
		component.putClientProperty(JCOMPONENT_SIZE_VARIANT, size);
		return component;		
	}

	@Override
	public AbstractButton makeBottomBarButton(AbstractButton button) {
		// Each step sets a different key, so the order of the three calls does not change the
		// result. The cast holds because changeComponentSize returns its argument.
		button = makeButtonTyped(button, DIButtonFactory.TYPE_SEGMENTED_TEXTURED);
		button = makeButtonSegmented(button, DIButtonFactory.SEGMENT_ONLY);
		button = (AbstractButton) changeComponentSize(button, DIButtonFactory.SIZE_SMALL);
		button.setFocusPainted(false);
		return button;
	}
	
	@Override
	public int getRadioButtonWidth() {
		return 27;
	}

	@Override
	public JRadioButton createDefaultRadioButton() {
		return new JRadioButton();
	}

	
}
