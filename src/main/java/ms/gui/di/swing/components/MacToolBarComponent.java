package ms.gui.di.swing.components;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.SwingUtilities;

import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.windows.MacUtils;
import ms.gui.di.swing.windows.mainframe.MacBottomBarUI;
import ms.gui.di.swing.windows.mainframe.MacSecondToolBarUI;
import ms.gui.di.swing.windows.mainframe.MacToolBarUI;
import ms.gui.di.swing.windows.mainframe.WindowDragger;

/**<p>
 * The MacToolBarComponent is a special DIToolBarComponent
 * for Mac OS X based systems. 
 * </p>
 * 
 */
public class MacToolBarComponent extends DIToolBarComponent
{
    private static final long serialVersionUID = 1168927242068956924L;
    
    /**<p>
     * Creates a new <code>MacToolBarComponent</code>.
     * </p>
     * 
     * @param data DIToolBarComponentData object.
     */
    public MacToolBarComponent(DIToolBarComponentData data)
    {
        super(data);
        
        // modify the content panel.
        content.setOpaque(true);
        // This runs after the base constructor has already called arrangeComponents, so only
        // colours change here, not the layout.
        content.setBackground(MacUtils.BACKGROUND);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBarComponent#setMainToolBarVisible(boolean)
     */
    public void setMainToolBarVisible(boolean visible)
    {
        // apply new UIs to components.
        mainToolBar.setUI(MacToolBarUI.getUI());
        // All three bars get their Mac UI on every call, not only the main bar.
        secondToolBar.setUI(MacSecondToolBarUI.getUI());
        bottomToolBar.setUI(MacBottomBarUI.getUI());
        
        // set main tool bar visible and 
        // make BrushedMetalLookEnabled if neccessary.
        mainToolBar.setVisible(visible);
        // getRootPane() is null until this component is in a root pane, so this must be called
        // after it is added to a window. The look stays on while either upper bar is visible.
        getRootPane().putClientProperty("apple.awt.brushMetalLook",mainToolBar.isVisible()||secondToolBar.isVisible());
        
        // add window dragger.
        if(visible)
        {
            // Each call with true creates another WindowDragger for the same bar.
            new WindowDragger(SwingUtilities.getWindowAncestor(this),mainToolBar);
        }
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBarComponent#setSecondToolBarVisible(boolean)
     */
    public void setSecondToolBarVisible(boolean visible)
    {
        // set second tool bar visible and make 
        // BrushedMetalLookEnabled if neccessary.
        secondToolBar.setVisible(visible);
        // Non-short-circuit | gives the same result as || for these two booleans.
        getRootPane().putClientProperty("apple.awt.brushMetalLook",mainToolBar.isVisible()|secondToolBar.isVisible());
        
        // add window dragger.
        if(visible)
        {
            new WindowDragger(SwingUtilities.getWindowAncestor(this),secondToolBar);
        }
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBarComponent#setBottomToolBarVisible(boolean)
     */
    public void setBottomToolBarVisible(boolean visible)
    {
        bottomToolBar.setVisible(visible);
        
        // add window dragger.
        if(visible)
        {
            // The bottom bar does not change the brushed metal property, which depends only on the
            // upper bars.
            new WindowDragger(SwingUtilities.getWindowAncestor(this),bottomToolBar);
        }
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.Arrangeable#arrangeComponents()
     */
    public void arrangeComponents()
    {
        this.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.fill=GridBagConstraints.BOTH;
        constraints.weightx=1d;
        this.add(mainToolBar,constraints);
        
        constraints.gridy++;
        this.add(secondToolBar,constraints);
        
        constraints.gridy++;
        // Only the content row takes extra height, and the bars above and below keep their
        // preferred height.
        constraints.weighty=1d;
        this.add(content,constraints);
        
        constraints.gridy++;
        // weighty is reset so the bottom bar stays at its preferred height.
        constraints.weighty=0d;
        this.add(bottomToolBar,constraints);
    }    
}
