package norroren.gui.components;

/**
 * Abstract progress viewer container interface.
 * 
 * 
 */
public interface ProgressViewerContainer
{
    /**
     * Gets the contained progress viewer.
     * 
     * @return The contained progress viewer
     */
    public ProgressViewer getProgressViewer();
}
