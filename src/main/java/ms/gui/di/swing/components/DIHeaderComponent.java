package ms.gui.di.swing.components;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ms.gui.di.swing.Arrangeable;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DataContainer;
import ms.gui.media.PicEditor;

/**<p>
 * This class provides a default implementation of a header component
 * and is to be used to derive by platform dependent header
 * components. It presumes that the derived header components
 * use the components provided by the base class. Derive and
 * ignore this rule if your header components use a different
 * kind of arrangement.
 * </p>
 * 
 * <p>Normally, your header components will add the 
 * <code>imageLabel</code>, <code>titleLabel</code> and <br><code>detailsLabel</code>
 * in <i>arrangeComponents()</i> step by step. To make it easier,
 * <code>getDetailsFont()</code> and <code>getTitleFont()</code>
 * are provided.<br>
 * If you want to bring the title in another font, overwrite 
 * <code>setTitle(String)</code>.
 * </p>
 *    
 */
public abstract class DIHeaderComponent extends JComponent implements Arrangeable,DataContainer
{
    private static final long serialVersionUID = -5717640602722447409L;
    
    /** Data object. */
    protected DIHeaderComponentData data;
    
    private Dimension imageDimension;
    
    /** Label holding the image. */
    protected JLabel imageLabel;
    
    /** Label holding the title. */
    protected JLabel titleLabel;
    
    /** Label holding the details text. */
    protected JLabel detailsLabel;
    
    /**<p>
     * @return the font that is to be used for the details text.
     * </p>
     */
    protected abstract Font getDetailsFont();
    
    /**<p>
     * @return the font that is to be used for the titel text.
     * </p>
     */
    protected abstract Font getTitleFont();
    
    /**<p>
     * @return the default image dimensions.
     * </p>
     */
    protected abstract Dimension getDefaultImageDimension();
    
    /**<p>
     * Sets a new title.<br>
     * The default implementation sets the title to the 
     * <code>titleLabels</code> text.
     * </p>
     *   
     * @param title New title to be set.
     */
    public void setTitle(String title)
    {
        this.titleLabel.setText(title);
    }
    
    /**<p>
     * Sets a new details text.<br>
     * The default implementation prefixes the text
     * with <code>&lt;html&gt;</code> if it does not start with it.
     * </p>
     * 
     * @param details New details text to be set.
     */
    public void setDetails(String details)
    {
        // A null details string throws NullPointerException here.
        String text = new String(details);
        if(!text.startsWith("<html>"))
        {
            // The prefix makes JLabel render the text as HTML, so long details wrap. For example
            // "Saved" becomes "<html>Saved".
            text = "<html>".concat(text);
        }
        this.detailsLabel.setText(text);
    }
    
    /**<p>
     * Sets a new image dimension. Ignored if <code>null</code>.
     * </p>
     * 
     * @param dim New image dimensions.
     */
    public void setIconDimension(Dimension dim)
    {
        if(dim!=null)
        {
            this.imageDimension=dim;
        }
    }
    
    /**<p>
     * Sets a the image.<br>
     * The default implementation sets the image of the 
     * <code>imageLabel</code>.
     * </p>
     * 
     * @param image New image icon.
     */
    public void setIcon(Icon image)
    {
        // The dimension is passed as height, then width. It is the default from the constructor
        // unless setIconDimension replaced it.
        this.imageLabel.setIcon(PicEditor.scale(image,this.imageDimension.height,this.imageDimension.width));
    }

    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.data.DataContainer#getData()
     */
    public DIHeaderComponentData getData()
    {
        return data;
    }

    /**<p>
     * Creates a new <code>DIHeaderComponent</code>.
     * </p>
     * 
     * @param data DIHeaderComponentData object.
     */
    public DIHeaderComponent(DIHeaderComponentData data)
    {
        if(data==null)
        {
            throw new IllegalArgumentException("DIHeaderComponent: Data object is not allowed to be null!");
        }
        
        this.data=data;
        
        // create header components.
        this.imageDimension=getDefaultImageDimension();
        // All three labels must exist before arrangeComponents runs, because the subclasses add
        // them there.
        this.imageLabel = new JLabel();
        
        this.detailsLabel = new JLabel();
        this.detailsLabel.setVerticalAlignment(SwingConstants.TOP);
        
        this.titleLabel = new JLabel();
        
        // arrange components.
        detailsLabel.setFont(getDetailsFont());
        titleLabel.setFont(getTitleFont());
        
        this.arrangeComponents();
    }
    
}
