/*
 * Lays out the dialog in a single-column GridBagLayout: the header at the top, a separator, the
 * content panel, a second separator and the row component at the bottom. Every row stretches
 * across the full width. Only the content panel takes vertical weight, so any extra height goes to
 * it and the other rows keep their preferred height. getDefaultInsets adds a 3-pixel inset on
 * every side.
 */
package ms.gui.di.swing.windows;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JSeparator;

import ms.gui.di.swing.data.DIAdvancedDialogData;

/*
 * -- Java-include --
 * include java.awt.GridBagConstraints
 * include java.awt.GridBagLayout
 * include java.awt.Insets
 * include java.awt.Window
 * include javax.swing.JSeparator
 */

/**
 * The title says it all ...
 * 
 * -- Notes --
 * 	Use this class when the Dialogs begin to get more complex
 * 	and grow.
 * 
 */
public class WindowsAdvancedDialog extends DIAdvancedDialog {

	private static final long serialVersionUID = -3310995267014115087L;

	public WindowsAdvancedDialog(Window parentWindow, DIAdvancedDialogData data){
		super(parentWindow, data);
	}
	@Override
	public void arrangeComponents() {
		setLayout(new GridBagLayout());
		// One constraints object is reused for all five rows. GridBagLayout keeps its own copy for
		// each component, so changing the object after an add does not alter rows already placed.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1d;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(headerComp, constraints);
		constraints.gridy++;
		constraints.insets = new Insets(0, 7, 0, 7);
		add(new JSeparator(), constraints);
		constraints.gridy++;
		// The weight is reset to 0 before the lower separator, so the lower separator and the row
		// component stay at their natural height.
		constraints.weighty = 1d;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(7, 7, 7, 7);
		add(contentPanel, constraints);
		constraints.gridy++;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 7, 0, 7);
		constraints.weighty = 0d;
		add(new JSeparator(), constraints);
		constraints.gridy++;
		constraints.weightx = 1d;
		// Zero insets let the row component span the full width, like the header.
		constraints.insets = new Insets(0, 0, 0, 0);
		add(rowComponent, constraints);
	}
	@Override
	public Insets getDefaultInsets() {
		return new Insets(3, 3, 3, 3);
	}
	@Override
	public void makeAlert() {
		
	}
}
