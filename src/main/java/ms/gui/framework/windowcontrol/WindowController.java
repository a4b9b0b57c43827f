package ms.gui.framework.windowcontrol;

import java.util.Iterator;
import java.util.Vector;

/**
 * Handles multiple controlled windows, stores them in a collection and handles
 * events defined by this collection.
 *
 * <br><br>
 * The controller stores all window that will be controlled.
 * The registers as {@link ControlledWindowListener} to the windows and can therewith
 * create an open-menu for windows.
 *
 * <br><br>
 *@param E The window that the controller will handle.
 */
public class WindowController<E extends ControlableWindow> implements
    ControlledWindowListener
{
  /** List of all frames controlled by this controller. */
  private Vector<E> controlledWindows = new Vector<E>();

  /** The behavior of the controller defined by the user. */
  private WindowControllerBehavior behavior;

  /** The listeners for this controller. */
  private Vector<WindowControllerListener<E>> controllerListener = new Vector<WindowControllerListener<E>>();

  /**
   * Adds a controllable window to the controller. It cannot be added twice!
   * 
   * @param w
   *          The window to be added.
   */
  public void addControlableWindow(E w)
  {
    if (w != null)
    {
      // doControlAction runs after the window is stored and this listener registered, so events
      // it fires reach this controller. Nothing checks for duplicates, so adding twice stores the
      // window and registers this listener twice.
      controlledWindows.add(w);
      w.addControlledWindowListener(this);
      w.doControlAction();
    }
    else throw new IllegalArgumentException(
        "WindowController: ControlableWindow cannot be null!");
  }

  /**
   * Removes a controllable window to the controller.
   * 
   * @param w
   *          The window to be removed.
   */
  public void removeControlableWindow(E w)
  {
    if (w != null)
    {
      // Removal here notifies neither the behavior nor the listeners; only windowClosed does. An
      // unknown window is ignored.
      w.removeControlledWindowListener(this);
      controlledWindows.remove(w);
    }
    else throw new IllegalArgumentException(
        "WindowController: ControlableWindow cannot be null!");
  }

  /**
   * Returns the interator to the collection of controlled windows.
   * 
   * @return Returns the windows as iterator.
   */
  public Iterator<E> getControlledWindows()
  {
    // The iterator is live and fail-fast, so changing the list while iterating throws
    // ConcurrentModificationException.
    return controlledWindows.iterator();
  }

  /**
   * Adds a listener to the class.
   * 
   * @param l
   *          The listener to be added.
   */
  public void addWindowControllerListener(WindowControllerListener<E> l)
  {
    if (l != null) controllerListener.add(l);
    else throw new IllegalArgumentException(
        "WindowController: WindowControllerListener cannot be null!");
  }

  /**
   * Removes a listener from the class.
   * 
   * @param l
   *          The listener to be removed.
   */
  public void removeWindowControllerListener(WindowControllerListener<E> l)
  {
    if (l != null) controllerListener.remove(l);
    else throw new IllegalArgumentException(
        "WindowController: WindowControllerListener cannot be null!");
  }

  /**
   * Creates a new controller and set the behavior for the controller.
   * 
   * @param behavior
   *          The behavior as interface to implement for the controller.
   */
  public WindowController(WindowControllerBehavior behavior)
  {
    // This is not checked for null, yet every window event calls it, so it must be non-null.
    this.behavior = behavior;
  }

  /**
   * Calls all registered listener on this class.
   */
  private void notifyListener()
  {
    WindowControllerEvent<E> e = new WindowControllerEvent<E>(this);
    for (int i = 0; i < controllerListener.size(); i++)
    {
      controllerListener.elementAt(i).controlledWindowListChanged(e);
    }
  }

  /**
   * Removes the closed window and notifies the behavior and the listeners.
   */
  public void windowClosed(ControlledWindowEvent e)
  {
    // Only the first entry of the window is removed. allWindowsRemoved follows windowRemoved, and
    // only when the list becomes empty.
    controlledWindows.remove(e.getSource());
    behavior.windowRemoved();
    if (controlledWindows.size() == 0) behavior.allWindowsRemoved();
    // Listeners run last, so they see the list and the behavior already updated.
    notifyListener();
  }

  public void windowOpened(ControlledWindowEvent e)
  {
    behavior.windowOpened();
    notifyListener();
  }

  public void windowRenamed(ControlledWindowEvent e)
  {
    notifyListener();
  }
}
