package ms.gui.di.swing.components;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

import ms.gui.di.EmptyJComponent;
import ms.gui.di.swing.data.DIButtonRowData;

/**<p>
 * This class is a platform dependent implementation
 * of a button row component for Mac OS X. 
 * </p>
 * 
 */
public class MacButtonRowComponent extends DIButtonRowComponent
{
    private static final long serialVersionUID = 787947204979720484L;

    /**<p>
     * Creates a new <code>MacButtonRowComponent</code>.
     * </p>
     * 
     * @param data Data object.
     */
    public MacButtonRowComponent(DIButtonRowData data)
    {
        super(data);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#getButtonLayoutInsets()
     */
    protected Insets getButtonLayoutInsets()
    {
        // Subtracting the look-and-feel button margin keeps the visible spacing fixed. With a
        // margin of 3 on every side the result is (6, -10, 11, 12).
        Insets margin = UIManager.getDefaults().getInsets ("Button.margin");

        // The negative left inset lets buttons move left into their neighbour's margin. The base
        // class swaps left and right for the left button.
        return new Insets(
                18-margin.top-9,
                -2-margin.left-5,
                7-margin.bottom+7,
                7-margin.right+8);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#createSeparator()
     */
    protected JComponent createSeparator()
    {
        JComponent separator = new EmptyJComponent();
        separator.setPreferredSize(new Dimension(24,2));
        
        return separator;
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#getMinimumButtonWidth()
     */
    protected int getMinimumButtonWidth()
    {
        Insets margin = UIManager.getDefaults().getInsets ("Button.margin");
        // For example, a margin of 3 on every side gives 86 + 3 + 3 + 6 = 98 pixels.
        return 86+margin.left+margin.right+6;
    }
    
}
