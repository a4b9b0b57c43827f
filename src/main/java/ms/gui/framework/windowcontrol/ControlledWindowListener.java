package ms.gui.framework.windowcontrol;

import ms.gui.framework.event.EventListener;

/**
 * Interface to implement a listener to an {@link ControlableWindow}.
 */
public interface ControlledWindowListener extends EventListener
{
  /**
   * Triggered if the source window has just openend.
   * <br><br>
   */
  public void windowOpened(ControlledWindowEvent e);
  
  /**
   * Triggered if the source window has just closed.
   * <br><br>
   */
  public void windowClosed(ControlledWindowEvent e);
  
  /**
   * Triggered if the title of the window has changed.
   * <br><br>
   */
  public void windowRenamed(ControlledWindowEvent e);
}
