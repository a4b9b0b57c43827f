/*
 * Mac version of the advanced dialog. It stacks header, separator, content panel, separator and
 * button row in one GridBag column, and makeAlert turns it into a sheet.
 */
package ms.gui.di.swing.windows;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import ms.gui.di.swing.data.DIAdvancedDialogData;

public class MacAdvancedDialog extends DIAdvancedDialog
{
	private static final long serialVersionUID = -360934364435102159L;

	public MacAdvancedDialog(Window parent, DIAdvancedDialogData data)
	{
		super(parent, data);
	}
	
	public void makeAlert()
	{
		MacUtils.makeDialogSheet(this);
	}
	
	/**
	 * Runs inside the DIAdvancedDialog constructor, after the header, content panel and button row
	 * fields are filled in.
	 */
	public void arrangeComponents()
	{
		this.getRootPane().setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.setLayout(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		g.gridx = 0;
		g.gridy = 0;
		g.anchor = GridBagConstraints.NORTHWEST;
		g.fill = GridBagConstraints.HORIZONTAL;
		g.weightx = 1.0;
		g.insets = new Insets(0, 0, 0, 0);
		this.add(this.headerComp, g);
		g.gridy++;
		// These insets stay in g for the content panel and second separator, until the button row
		// resets them to zero.
		g.insets = new Insets(9, 13, 0, 13);
		this.add(new JSeparator(), g);
		g.gridy++;
		// Only the content row has vertical weight, so any extra height goes to it.
		g.weighty = 1.0;
		g.fill = GridBagConstraints.BOTH;
		this.add(this.contentPanel, g);
		g.gridy++;
		g.fill = GridBagConstraints.HORIZONTAL;
		g.weighty = 0.0;
		this.add(new JSeparator(), g);
		g.gridy++;
		g.weightx = 1.0;
		g.insets = new Insets(0, 0, 0, 0);
		this.add(this.rowComponent, g);
	}
	
	public Insets getDefaultInsets()
	{
		return(new Insets(0, 0, 0, 0));
	}
}
