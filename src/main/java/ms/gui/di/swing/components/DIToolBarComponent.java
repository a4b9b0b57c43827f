package ms.gui.di.swing.components;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ms.gui.di.swing.Arrangeable;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIToolBarComponentData;

/**<p>
 * This class manages three instances of <code>DIToolBar</code>
 * and a content panel for users. It is a container for toolbars
 * and a content panel.
 * </p>
 * 
 */
public abstract class DIToolBarComponent extends JComponent implements Arrangeable
{
    private static final long serialVersionUID = -7931492669481490281L;
    
    /** The main tool bar. */
    protected DIToolBar mainToolBar;
    
    /** The second tool bar. */
    protected DIToolBar secondToolBar;
    
    /** The bottom tool bar. */
    protected DIToolBar bottomToolBar;
    
    /** The content panel. */
    protected JPanel content;
    
    /**<p>
     * Sets the main tool bars visibility.
     * </p>
     * 
     * @param visible The main tool bars visibility.
     */
    public abstract void setMainToolBarVisible(boolean visible);
    
    /**<p>
     * Sets the second tool bar's visibility.
     * </p>
     * 
     * @param visible Boolean telling whether to show the
     *                second tool bar or not.
     */
    public abstract void setSecondToolBarVisible(boolean visible);
    
    /**<p>
     * Sets the bottom bar's visibility.
     * </p>
     * 
     * @param visible <code>boolean</code> value indicating
     *                whether to make the bottom bar visible or not.
     */
    public abstract void setBottomToolBarVisible(boolean visible);
    
    /**<p>
     * @return the main tool bar.
     * </p>
     */
    public DIToolBar getMainToolBar()
    {
        return mainToolBar;
    }
    
    /**<p>
     * @return the second tool bar.
     * </p>
     */
    public DIToolBar getSecondToolBar()
    {
        return secondToolBar;
    }
    
    /**<p>
     * @return this components bottom tool bar.
     * </p>
     */
    public DIToolBar getBottomToolBar()
    {
        return bottomToolBar;
    }
    
    /**<p>
     * @return the content panel.
     * </p>
     */
    public JPanel getContentPanel()
    {
        return content;
    }
    
    /**<p>
     * Creates a new <code>DIToolBarComponent</code>.
     * </p>
     * 
     * @param data DIToolBarComponentData object.
     */
    public DIToolBarComponent(DIToolBarComponentData data)
    {
        // data is not null-checked, so a null argument throws NullPointerException here.
        DIUtility util = DIUtility.getInstance();
        
        // All three tool bars are built from the same DIToolBarData object.
        this.mainToolBar=util.createToolBar(data.getDIToolBarData());
        this.secondToolBar=util.createToolBar(data.getDIToolBarData());
        this.bottomToolBar=util.createToolBar(data.getDIToolBarData());
        
        this.content = new JPanel();
        
        // This runs after the bars and content exist, but before any subclass constructor body, so
        // subclass setup such as colours follows layout.
        arrangeComponents();
    }
}
