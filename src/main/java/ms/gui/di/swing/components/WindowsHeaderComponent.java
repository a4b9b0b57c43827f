package ms.gui.di.swing.components;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIHeaderComponentData;

/**<p>
 * This class is a platform dependent 
 * implementation of a header component for 
 * Microsoft Windows (TM) operating-systems.
 * </p>
 * 
 */
public class WindowsHeaderComponent extends DIHeaderComponent
{
    private static final long serialVersionUID = -129446129296054359L;

    /**<p>
     * Creates a new <code>WindowsHeaderComponent</code>.
     * </p>
     * 
     * @param data Data object.
     */
    public WindowsHeaderComponent(DIHeaderComponentData data)
    {
        super(data);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getDetailsFont()
     */
    protected Font getDetailsFont()
    {
        return DIUtility.getOS().getDefaultFont();
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getDefaultImageDimension()
     */
    protected Dimension getDefaultImageDimension()
    {
        return new Dimension(32,32);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getTitleFont()
     */
    protected Font getTitleFont()
    {
        Font defaultFont=DIUtility.getOS().getDefaultFont();
        // This is 3 points larger than the default font, so an 11 point default gives a 14 point
        // bold title.
        return new Font(defaultFont.getName(),Font.BOLD,defaultFont.getSize()+3);
    }
 
    /**<p>
     * This method changes the style of this header components
     * to the style used by Windows message 
     * windows.
     * </p>
     */
    public void makeMessageWindowStyle()
    {
        // change title label font.
        Font defaultFont=DIUtility.getOS().getDefaultFont();
        // The message style uses a bold title at the default size, without the +3 from
        // getTitleFont.
        titleLabel.setFont(new Font(defaultFont.getName(),Font.BOLD,defaultFont.getSize()));
        
        // add new components.
        this.removeAll();
        this.setLayout(new GridBagLayout());
        
        // setup layout constraints.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.anchor=GridBagConstraints.NORTHWEST;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        // These insets apply to the image, title and details alike.
        constraints.insets=new Insets(7,7,0,7);
        constraints.gridheight=2;
        this.add(imageLabel,constraints);
        
        constraints.gridx++;
        constraints.gridheight=1;
        constraints.weightx=1d;
        this.add(titleLabel,constraints);
        
        constraints.weightx=1d;
        constraints.gridy++;
        constraints.weighty=1d;
        this.add(detailsLabel, constraints);
    }
    
    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.Arrangeable#arrangeComponents()
     */
    public void arrangeComponents()
    {
        // setup components.
        this.setLayout(new GridBagLayout());
        
        // setup layout constraints.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.anchor=GridBagConstraints.NORTHWEST;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        constraints.weightx=1d;
        constraints.insets=new Insets(7,7,7,0);
        // The title and details go in column 0, and the image goes to their right.
        this.add(titleLabel,constraints);
        
        constraints.gridy++;
        constraints.weighty=1d;
        this.add(detailsLabel,constraints);
        
        constraints.gridx++;
        // The image returns to row 0 and spans both rows in column 1.
        constraints.gridy--;
        // weightx 0 keeps the image column at its preferred width, so the text column gets the
        // extra space.
        constraints.weightx=0d;
        constraints.gridheight=2;
        constraints.insets=new Insets(7,7,7,7);
        this.add(imageLabel,constraints);
    }
}
