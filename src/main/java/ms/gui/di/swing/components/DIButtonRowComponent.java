package ms.gui.di.swing.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;

import ms.gui.di.EmptyJComponent;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIData;
import ms.gui.di.swing.data.DataContainer;

/**<p>
 * A button row consists of two components: a button row and an extra
 * button which is placed at a special place of the row, for example
 * at the rows beginning.<br>
 * A <code>null</code> entry in the buttons array is shown as a separator.
 * </p>
 * 
 */
public abstract class DIButtonRowComponent extends JComponent implements DataContainer
{
    private static final long serialVersionUID = -6755853583734077908L;
    
    /** Data object. */
    protected DIButtonRowData data;

    /**<p>
     * @return the default button.
     * </p>
     */
    public JButton getDefaultButton()
    {
        // The last array entry is the default button. An empty array throws
        // ArrayIndexOutOfBoundsException, and a trailing separator entry returns null.
        JButton[] buttons = data.getButtons();
        return buttons[buttons.length-1];
    }

    protected abstract Insets getButtonLayoutInsets();
    
    /**<p>
     * @return creates a separator.
     * </p>
     */
    protected abstract JComponent createSeparator();
    
    protected abstract int getMinimumButtonWidth();
    
    /**<p>
     * Creates a new <code>DIButtonRowComponent</code>.
     * </p>
     * 
     * @param data Data object.
     */
    public DIButtonRowComponent(DIButtonRowData data)
    {
        // Rejecting null here means every other method may use data without checking it.
        if (data==null)
        {
            throw new IllegalArgumentException("ButtonRowGroup: data object is not allowed to be null");
        }
        this.data = data;
        
        // The buttons are laid out left to right in array order, and a null entry becomes a
        // separator cell.
        final JButton[] buttons = this.data.getButtons();
        JButton leftButton  = this.data.getLeftButton();
        
        this.setLayout(new GridBagLayout());
        
        GridBagConstraints cons = new GridBagConstraints();
        // The insets object is mutated below, so getButtonLayoutInsets must return a new Insets on
        // every call, as both subclasses here do.
        cons.insets = getButtonLayoutInsets();
        
        // the left button uses mirrored insets.
        int temp=cons.insets.left;
        // The left and right insets are swapped for the left button only. With Windows insets
        // (7,1,7,7) the left button gets left 7 and right 1.
        cons.insets.left=cons.insets.right;
        cons.insets.right=temp;
        
        cons.gridx=0;
        cons.gridy=0;
        // The left button sits in column 0, anchored west, ahead of the filler cell.
        cons.anchor=GridBagConstraints.WEST;
        cons.fill=GridBagConstraints.HORIZONTAL;
        
        if(leftButton!=null)
        {
            this.add(leftButton, cons);
            cons.gridx++;
        }
        
        // This filler cell takes all spare width with weight 1, which pushes the buttons that
        // follow to the east edge.
        cons.weightx=1;
        // The insets are fetched again so the filler and the buttons get the unswapped values.
        cons.insets = getButtonLayoutInsets();
        this.add(new EmptyJComponent(),cons);
        cons.gridx++;
        // Buttons get weight 0, so they keep their preferred width and never absorb extra space.
        cons.weightx=0;
        cons.anchor=GridBagConstraints.EAST;
        
        for(int i=0;i<buttons.length;i++)
        {
            if(buttons[i]!=null)
            {
                this.add(buttons[i],cons);
                
            } else {
                
                this.add(createSeparator(),cons);
            }
            
            cons.gridx++;
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.JComponent#doLayout()
     */
    @Override
    public void doLayout()
    {
        // The first pass gives the buttons real widths, so those widths can be checked against the
        // minimum.
        super.doLayout();
        JButton[] buttons = data.getButtons();

        int MINIUM_WIDTH = getMinimumButtonWidth();
        for(int i=0;i<buttons.length;i++)
        {
            if((buttons[i]!=null)&&(buttons[i].getWidth()<MINIUM_WIDTH))
            {
                // A narrow button gets a larger preferred size, which persists. A second layout
                // pass is needed to apply it.
                buttons[i].setPreferredSize(new Dimension(MINIUM_WIDTH,buttons[i].getHeight()));
            }
        }
        super.doLayout();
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
