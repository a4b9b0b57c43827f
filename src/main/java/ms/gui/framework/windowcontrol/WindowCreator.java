package ms.gui.framework.windowcontrol;

/**
 * Creates a WIndow.
 *
 * <br><br>
 * This creator can be used by controller to create a new window if needed.
 *
 */
public interface WindowCreator
{
  /**
   * Creates a initalized window.
   * 
   * @return The newly created window.
   */
  ControlableWindow createWindow();
}
