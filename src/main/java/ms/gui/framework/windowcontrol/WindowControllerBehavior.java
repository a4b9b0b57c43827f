package ms.gui.framework.windowcontrol;

/**
 * GUI specific method implementation.
 * 
 * The {@link WindowController} uses this interface for managing special behavior,
 * thus it is able to handle different windows.
 *
 * <br><br>
 * 
 */
public interface WindowControllerBehavior
{
  /**
   * The window was opened.
   */
  public void windowOpened();
  
  /**
   * The window was removed from the list.
   * 
   * Can be used for notifying other applications, ...
   * 
   * Attentio! Do not remove or add windows here! This will lead to an exception.
   */
  public void windowRemoved();
  
  /**
   * All windows, that were added to the controller, are removed.
   * 
   * Can be used hide any view representation of the windows, ... 
   * 
   * Attentio! Do not remove or add windows here! This will lead to an exception.
   */
  public void allWindowsRemoved();
}
