package norroren.gui.components;

import javax.swing.JProgressBar;

/**
 * Interface for creating progress viewer.
 * 
 * 
 */
public interface ProgressViewer
{
    /**
     * Returns the progress bar of this viewer.
     * 
     * @return The progress bar of this viewer.
     */
    JProgressBar getProgressBar();
    
    /**
     * Sets the name for the current progress displayed by this
     * viewer.
     * 
     * @param title The progress name.
     */
    void setProgressName( String title );
    
    /**
     * Opens this progress viewer.
     */
    void open();
    
    /**
     * Closes this progress viewer.
     */
    void close();
}
