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
 * Mac OS X. 
 * </p>
 * 
 */
public class MacHeaderComponent extends DIHeaderComponent
{
    private static final long serialVersionUID = -4440223702717414042L;

    /**<p>
     * Creates a new <code>MacHeaderComponent</code>.
     * </p>
     * 
     * @param data Data object.
     */
    public MacHeaderComponent(DIHeaderComponentData data)
    {
        super(data);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getDetailsFont()
     */
    protected Font getDetailsFont()
    {
        Font defaultFont=DIUtility.getOS().getDefaultFont();
        // These are the default font's family at a fixed 11 point plain, independent of the
        // default size.
        return new Font(defaultFont.getName(),Font.PLAIN,11);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getDefaultImageDimension()
     */
    protected Dimension getDefaultImageDimension()
    {
        return new Dimension(64,64);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.components.DIHeaderComponent#getTitleFont()
     */
    protected Font getTitleFont()
    {
        Font defaultFont=DIUtility.getOS().getDefaultFont();
        return new Font(defaultFont.getName(),Font.BOLD,13);
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.Arrangeable#arrangeComponents()
     */
    public void arrangeComponents()
    {
        this.setLayout(new GridBagLayout());

        // the first element is the icon.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor=GridBagConstraints.NORTHWEST;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.weighty=1d;
        // The image spans both rows, beside the title and the details.
        constraints.gridheight=2;
        constraints.insets=new Insets(16,21,0,0);
        this.add(imageLabel,constraints);
        // These insets apply to the title, which is added next, not to the image.
        constraints.insets=new Insets(16,21,9,18);

        // the second is the title.
        constraints.gridx++;
        constraints.gridheight=1;
        // The title gets no extra height, so the details row below absorbs it.
        constraints.weighty=0d;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        constraints.weightx=1d;
        this.add(titleLabel,constraints);
        constraints.insets=new Insets(0,21,0,18);

        // the third is the details text.
        constraints.gridy++;
        // The details fill the remaining width and height of column 1.
        constraints.fill=GridBagConstraints.BOTH;
        constraints.weighty=1d;
        this.add(detailsLabel,constraints);
    }
}
