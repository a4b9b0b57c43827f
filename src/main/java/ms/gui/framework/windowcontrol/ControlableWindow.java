package ms.gui.framework.windowcontrol;

import ms.gui.framework.application.Window;

/**
 * The interface for all window that are given to the controller.
 *
 * <br><br>
 * Every frame (or another graphical container) that should by managed by a windowController
 * has to be implemented this interface.
 *
 */
public interface ControlableWindow extends Window
{
  /**
   * Adds a listener to this ControlableWindow.
   *
   * <br><br>
   * Every window that will be managed by a window controller will have to manage its listeners by itself.
   */
  public void addControlledWindowListener(ControlledWindowListener w);

  /**
   * Removes a listener from this ControlableWindow.
   *
   * <br><br>
   * Every window that will be managed by a window controller will have to manage its listeners by itself.
   */
  public void removeControlledWindowListener(ControlledWindowListener w);

  /**
   * This does the action that belongs to this control.
   *
   * Here the window should the action like bringing to front, if already open.
   */
  public void doControlAction();

  /**
   * Call this if you want to force the window to open.
   *
   * <br><br>
   * Here the frame is just created and shown.
   */
  public void open();

  /**
   * Call this if you want to force the window to close.
   *
   * <br><br>
   * Here you have to call {@code throwCloseEvent()} hence the listeners are
   * notified.
   */
  public void close();

  /**
   * Brings the window (eg. frame) to front.
   *
   * If the window is a modal window for example and just make the window visible.
   */
  public void bringToFront();
  
  /**
   * This method sets the title of the frame.
   *
   * @param title
   *          the title to be set on the frame.
   */
  public void setTitle(String title);
}
