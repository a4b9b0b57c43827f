package ms.gui.di.swing.components;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;

import ms.gui.di.EmptyJComponent;
import ms.gui.di.swing.data.DIButtonRowData;

/**<p>
 * This class is a platform dependent implementation
 * of a button row component for 
 * Microsoft Windows (TM) operating systems. 
 * </p>
 * 
 */
public class WindowsButtonRowComponent extends DIButtonRowComponent
{
    private static final long serialVersionUID = -5544913483112995828L;

    /**<p>
     * Creates a new <code>WindowsButtonRowComponent</code>.
     * </p>
     * 
     * @param data Data object.
     */
    public WindowsButtonRowComponent(DIButtonRowData data)
    {
        super(data);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#getButtonLayoutInsets()
     */
    protected Insets getButtonLayoutInsets()
    {
        // The left button gets these mirrored as left 7 and right 1.
        return new Insets(7,1,7,7);
    }  
    
    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#createSeparator()
     */
    protected JComponent createSeparator()
    {
        JComponent separator = new EmptyJComponent();
        // The separator adds a 20 pixel gap and is 2 high.
        separator.setPreferredSize(new Dimension(20,2));
        
        return separator;
    }
 
    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIButtonRowComponent#getMinimumButtonWidth()
     */
    protected int getMinimumButtonWidth()
    {
        // Narrower buttons are widened to 75 pixels by DIButtonRowComponent.doLayout.
        return 75;
    }
}
