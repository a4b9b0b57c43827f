package ms.gui.di.swing.components;

import javax.swing.JComponent;

import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.di.swing.data.DataContainer;

/**<p>
 * This class provides a default implementation of a
 * preferences pane. It uses platform independent
 * calls to show the preferences. Preferences
 * are shown on a pane which can be used
 * in a JDialog or so.
 * </p>
 *    
 */
public abstract class DIPreferencesPane extends JComponent implements DataContainer   
{
    private static final long serialVersionUID = -2389202275341551507L;
    
    /** Data object. */
    protected DIPreferencesPaneData data;
    
    public abstract void updatePreferencesFromPane();
    public abstract void resetPaneFromPreferences();
    
    /**<p>
     * Creates a new <code>DIPreferencesPane</code>.
     * </p>
     */
    public DIPreferencesPane(DIPreferencesPaneData data)
    {
        if(data==null)
        {
            throw new IllegalArgumentException("DIPreferencesPane: the data object is not allowed to be null!");
        }
        this.data=data;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable
    {
        // Clearing the children and the data reference runs only when the garbage collector
        // finalises the pane.
        this.data=null;
        this.removeAll();
        
        super.finalize();
    }
    
    /*
     * (non-Javadoc)
     * @see ms.gui.di.swing.data.DataContainer#getData()
     */
    public DIPreferencesPaneData getData()
    {
        return this.data;
    }
}
