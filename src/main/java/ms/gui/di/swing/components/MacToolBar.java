package ms.gui.di.swing.components;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JSeparator;

import ms.gui.di.EmptyJComponent;
import ms.gui.di.swing.data.DIToolBarData;

/**<p>
 * This class is a Mac OS dependent implementation
 * of a tool bar. Rows are added without layout information.
 * </p>
 * 
 */
public class MacToolBar extends DIToolBar
{
    private static final long serialVersionUID = -2285191950771203143L;
    
    /** JComponent used to put the tool bar elements. */
    private JComponent component;
    
    /**<p>
     * Creates a new <code>MacToolBar</code>.
     * </p>
     * 
     * @param data DIToolBarData object.
     */
    public MacToolBar(DIToolBarData data)
    {
          super(data);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBar#getPuttingComponent()
     */
    protected JComponent getPuttingComponent()
    {
        // This is first called from the superclass constructor, so the field must keep having no
        // initializer or the created component would be lost.
        if(this.component==null)
        {
            this.component=new EmptyJComponent();
        }
        return this.component;
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIToolBar#createFixedWidthSeparator()
     */
    protected JComponent createFixedWidthSeparator()
    {
        // The fixed separator is a horizontal JSeparator, and the variable one below is an empty
        // filler sized by its weight.
        return new JSeparator(JSeparator.HORIZONTAL);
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
        // component is non-null here because the superclass constructor already called
        // getPuttingComponent.
        this.add(component,BorderLayout.CENTER);
    }

}
