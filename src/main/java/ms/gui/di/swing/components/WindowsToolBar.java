package ms.gui.di.swing.components;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

import ms.gui.di.EmptyJComponent;
import ms.gui.di.swing.data.DIToolBarData;

/**<p>
 * This class is a platform dependent implementation
 * of a tool bar for Windows qualitified operating
 * systems. Rows are added without layout information.
 * </p>
 * 
 */
public class WindowsToolBar extends DIToolBar
{
    private static final long serialVersionUID = 7911385506689444969L;
    
    /** Tool bar used to put the tool bar elements. */
    private JToolBar toolBar;
    
    /**<p>
     * Creates a new <code>WindowsToolBar</code>.
     * </p>
     * 
     * @param data DIToolBarData object.
     */
    public WindowsToolBar(DIToolBarData data)
    {
        super(data);
        
        // Both layers are non-opaque so the parent's background shows through the tool bar.
        this.setOpaque(false);
        // toolBar is non-null here because the superclass constructor created it through
        // getPuttingComponent. The field must stay without an initializer.
        toolBar.setOpaque(false);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBar#getPuttingComponent()
     */
    protected JComponent getPuttingComponent()
    {
        if(this.toolBar==null)
        {
            this.toolBar = new JToolBar();
            // A non-floatable JToolBar cannot be dragged out of its container.
            toolBar.setFloatable(false);
        }
        return this.toolBar;
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBar#createFixedWidthSeparator()
     */
    protected JComponent createFixedWidthSeparator()
    {
        return new JSeparator();
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBar#createVariableWidthSeparator()
     */
    protected JComponent createVariableWidthSeparator()
    {
        return new EmptyJComponent();
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.Arrangeable#arrangeComponents()
     */
    public void arrangeComponents()
    {
        this.setLayout(new BorderLayout());
        this.add(toolBar,BorderLayout.CENTER);
    }

}
