package ms.gui.di.swing.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JMenuBar;
import javax.swing.border.MatteBorder;

import ms.gui.di.swing.data.DIToolBarComponentData;

/**
 * WindowsToolBarComponent contains all three toolbars (in windows style).
 */
public class WindowsToolBarComponent extends DIToolBarComponent {

	private static final long serialVersionUID = 1420137292728375643L;

	public WindowsToolBarComponent(DIToolBarComponentData data) {
		super(data);
	}

	/**
	 * Arranges the components.
	 */
	@Override
	public void arrangeComponents() {
		// The rows are stacked in a menu bar with a grid bag layout. Its own border is cleared, so
		// only the toolbar lines drawn below are visible.
		JMenuBar parent = new JMenuBar();
		
		Color borderColor = new Color(160,160,160);
		
		// The top two toolbars get a one-pixel grey line on their bottom edge and the bottom
		// toolbar gets one on its top edge, so each line separates a toolbar from the content.
		mainToolBar.setBorder(new MatteBorder(0,0,1,0,borderColor));
		secondToolBar.setBorder(new MatteBorder(0,0,1,0,borderColor));
		bottomToolBar.setBorder(new MatteBorder(1,0,0,0,borderColor));
		
		parent.setBorder(null);
		parent.setLayout(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		g.gridx=0;
		g.gridy=0;
		// Every row spans the full width and takes spare horizontal space. Reusing one constraints
		// object is fine because GridBagLayout copies the constraints on add.
		g.fill=GridBagConstraints.BOTH;
		g.weightx = 1;
		
		parent.add(mainToolBar,g);
		g.gridy++;
		parent.add(secondToolBar,g);
		g.gridy++;
		// Only the content row gets vertical weight, so extra height goes to it. The toolbars keep
		// their preferred height, which is why weighty is reset before the bottom toolbar is
		// added.
		g.weighty = 1;
		parent.add(content,g);
		g.gridy++;
		g.weighty = 0;
		parent.add(bottomToolBar,g);

		// Without a constraint, BorderLayout places the panel in CENTER, so it fills this
		// component.
		this.setLayout(new BorderLayout());
		this.add(parent);
	}
	
	/**
	 * Makes the main toolbar of a component visible.
	 * 
	 * @param visible whether the component should be visible
	 */
	@Override
	public void setMainToolBarVisible(boolean visible) {
		mainToolBar.setVisible(visible);
	}
	
	/**
	 * Makes the second toolbar of a component visible.
	 * 
	 * @param visible whether the component should be visible
	 */
	@Override
	public void setSecondToolBarVisible(boolean visible) {
		secondToolBar.setVisible(visible);
	}
	
	/**
	 * Makes the bottom toolbar of a component visible.
	 * 
	 * @param visible whether the component should be visible
	 */
	@Override
	public void setBottomToolBarVisible(boolean visible) {
		bottomToolBar.setVisible(visible);
	}
}
