package ms.gui.di.swing.components;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import ms.gui.di.swing.Arrangeable;
import ms.gui.di.swing.data.DIData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.data.DataContainer;
import ms.gui.media.PicEditor;
import ms.gui.media.PicGetter;

/**<p>
 * This class is a platform independent implementation
 * of a tool bar. Rows are added without layout information.
 * </p>
 * 
 */
public abstract class DIToolBar extends JComponent implements DataContainer,Arrangeable
{
    private static final long serialVersionUID = 634656412879532613L;
    
    /** Data object. */
    protected DIToolBarData data;
    
    /** Stored icon height. */
    private int iconHeight;
    
    /** Hashtable used to store icons in order to create resized icons. */
    private Hashtable<AbstractButton, Object> icons;
    
    /** Standard grid bag constraints. */
    private GridBagConstraints contraints;
    
    /** Component that gets the buttons. */
    private JComponent puttingComponent;
    
    /**<p>
     * This method scales the icon of the given <code>AbstractButton</code>
     * to the given <code>iconHeight</code>.
     * </p>
     * 
     * @param button <code>AbstractButton</code>.
     * @param icon Icon to be scaled.
     */
    private void scaleAbstractButton(AbstractButton button,Icon icon)
    {
        // The width keeps the aspect ratio. For example a 32 high, 48 wide icon at iconHeight 16
        // becomes 16 * 48 / 32 = 24 wide.
        int width=Math.round(((float)iconHeight/(float)icon.getIconHeight())*icon.getIconWidth());
        icon = PicEditor.scale(icon,iconHeight,width);
        
        button.setIcon(icon);
    }
    
    /**<p>
     * This method stores the given icon in the <code>icons</code> hashtable
     * for further usage.
     * </p>
     * 
     * @param button <code>AbstractButton</code> which icon is to be stored.
     */
    private void storeIcon(AbstractButton button)
    {
        // Only the first icon seen per button is stored, so every later rescale starts from the
        // original and not from an already scaled copy.
        if(!icons.containsKey(button))
        {
            Object value=null;
            
            if(data.areIconsStoredInRAM())
            {
                value = button.getIcon();
            } else {
                
                // When icons are read from disk, the button icon must be an ImageIcon whose
                // description is an existing file path. Otherwise this throws.
                String path = ((ImageIcon) button.getIcon()).getDescription();
                if(!new File(path).exists())
                {
                    throw new RuntimeException("DIToolBar: icons should be read from disk but the description of the icon is not a path!");
                }
                
                value = path;
            }
            icons.put(button, value);
        }
    }
    
    /**<p>
     * Indicates the height of icons in the receiver.
     * If less or equal to 0, the icons are removed.
     * </p>
     * 
     * @param iconHeight Height to be set.
     */
    public void setIconHeight(int iconHeight)
    {
        // store new icon height.
        this.iconHeight=iconHeight;
        
        // collect elements with icons.
        Vector<AbstractButton> iconComponents=new Vector<AbstractButton>();
        AbstractButton button=null;
        Component child=null;
        // Only direct children of the putting component with an ImageIcon, or with a stored original
        // whose icon was removed, are collected, and other icon types are left unchanged.
        for(int i=0;i<getPuttingComponent().getComponentCount();i++)
        {
            child=getPuttingComponent().getComponent(i);
            
            if(child instanceof AbstractButton)
            {
                button=(AbstractButton)child;
                if(button.getIcon()!=null)
                {
                    if(button.getIcon() instanceof ImageIcon)
                    {
                        iconComponents.add(button);
                    }
                } else if(icons.containsKey(button))
                {
                    // A button whose icon a height of 0 or less removed gets its stored original back.
                    iconComponents.add(button);
                }
            } 
        }
        
        // change size of icons of the collected components.
        Iterator<AbstractButton> iconIterator=iconComponents.iterator();
        ImageIcon icon=null;
        Object value=null;
        
        while(iconIterator.hasNext())
        {
            button=iconIterator.next();
            
            // store the original by saving...
            storeIcon(button);
            
            // set new icon or null if neccessary.
            if(this.iconHeight<=0)
            {
                // A height of 0 or less removes the icon, but the stored original is kept in
                // icons.
                button.setIcon(null);
            } else {
                
                icon=null;
                value=icons.get(button);
                if(data.areIconsStoredInRAM())
                {
                    icon=(ImageIcon)value;
                } else {
                 
                    // In disk mode the icon is reloaded from the stored path for every resize.
                    icon=PicGetter.getIcon((String)value);
                }
                scaleAbstractButton(button,icon);
            }
        }
    }
    
    /**<p>
     * Creates a new <code>DIToolBar</code>.
     * </p>
     * 
     * @param data DIData object.
     */
    public DIToolBar(DIToolBarData data)
    {
        if(data==null)
        {
            throw new IllegalArgumentException("DIToolBar: Data object is not allowed to be null!");
        }
        
        this.data=data;
        this.icons= new Hashtable<AbstractButton, Object>();
        
        // prepare grid bag.
        puttingComponent=this.getPuttingComponent();
        this.puttingComponent.setLayout(new GridBagLayout());
        
        this.contraints = new GridBagConstraints();
        this.contraints.anchor=GridBagConstraints.WEST;
        this.contraints.fill=GridBagConstraints.HORIZONTAL;
        this.contraints.gridx=0;
        // gridy stays 0, so all elements form a single row, and gridx advances by one per added
        // element.
        this.contraints.gridy=0;
        
        // This runs after puttingComponent exists, which the subclass arrangeComponents adds to
        // this component.
        arrangeComponents();
    }

    /**<p>
     * @return component that shall get the components through putting.
     * </p>
     */
    protected abstract JComponent getPuttingComponent();
     
    /**<p>
     * Creates a fixed width separator.
     * </p>
     */
    protected abstract JComponent createFixedWidthSeparator();
    
    /**<p>
     * Creates a variable width separator.
     * <code>addVariableWidthSeparator(double weight)</code> will be used
     * instead to specify other weightings.
     * </p>
     */
    protected abstract JComponent createVariableWidthSeparator();
    
    /**<p>
     * This method adds a given element to the tool bar.<br>
     * If an <code>iconHeight</code> greater 0 is set and the
     * element is a button with an icon, the original icon is
     * stored in the <code>icons</code> <i>Hashtable</i> and
     * the icon is scaled.<br>
     * The element is added with the given <code>weightx</code>,
     * then the <code>gridx</code> counter is increased.
     * </p>
     * 
     * @param element <code>Component</code> to add to the tool bar.
     * @param weightx Weight to be used.
     */
    private void addComponent(Component element, double weightx)
    {
        // icon will only change if an
        // AbstractButton is added.
        if((this.iconHeight>0)&&(element instanceof AbstractButton))
        {
            AbstractButton button = (AbstractButton)element;
            if(button.getIcon()!=null)
            {
             
                // store the original by saving...
                storeIcon(button);
                
                // scale icon.
                scaleAbstractButton(button, button.getIcon());
            }
        }
        
        // add the component.
        this.contraints.weightx=weightx;
        this.puttingComponent.add(element,contraints);
        this.contraints.gridx++;
    }
    
    /**<p>
     * Use this to add an element. To specify;
     * the element <i>wants to be a separator</i>, use 
     * <code>addFixedWidthSeparator()</code> or
     * <code>addVariableWidthSeparator(double)</code>.
     * </p>
     * 
     * @param element <code>JComponent</code> to add.
     */
    public JComponent addToolBarElement(JComponent element)
    {
        addComponent(element,0d);
        return element;
    }
    
    /**<p>
     * Use this to add an element. To specify;
     * the element <i>wants to be a separator</i>, use 
     * <code>addFixedWidthSeparator()</code> or
     * <code>addVariableWidthSeparator(double)</code>.
     * </p>
     * 
     * <p>Note: to align the element to the right, use
     * weight 1d!</p>
     * 
     *  @param element <code>JComponent</code> to add.
     *  @param weight Size of the elements weight to be used.
     */
    public JComponent addToolBarElement(JComponent element, double weight)
    {
        addComponent(element,weight);
        return element;
    }
    
    /**<p>
     * Adds a fixed sized separator.
     * </p>
     */
    public JComponent addFixedWidthSeparator()
    {
        JComponent separator = createFixedWidthSeparator();
        addComponent(separator,0d);
        return separator;
    }
    
    /**<p>
     * Adds a variable sized separator.
     * </p>
     * 
     * @param weight The separators weight to be used.
     */
    public JComponent addVariableWidthSeparator(double weight)
    {
        JComponent separator = createVariableWidthSeparator();
        addComponent(separator,weight);
        return separator;
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.JComponent#setUI(javax.swing.plaf.ComponentUI)
     */
    public void setUI(ComponentUI ui)
    {
        // Overriding this makes setUI public, and the behaviour is the superclass's.
        super.setUI(ui);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.data.DataContainer#getData()
     */
    public DIData getData()
    {
        return data;
    }
}
