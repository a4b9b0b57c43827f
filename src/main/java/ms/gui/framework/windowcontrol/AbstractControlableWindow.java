package ms.gui.framework.windowcontrol;

import java.util.Vector;

/**
 * Super class for controlable windows.
 *
 * <br><br>
 * This class implements the management of the controller listeners.
 * They will be called if an action for the controller defined by
 * {@link ControlledWindowEvent} was made.
 *
 * <br><br>
 * If needed this class can be modified so that more listeners will be added.
 * This will extend this class so that this class will be not
 * reusable for other frameworks, which make it even more worthy/powerful
 * if reuse is omitted.
 *
 */
public abstract class AbstractControlableWindow implements ControlableWindow
{
  /**
   *List of all listeners for this window.
   */
  protected Vector<ControlledWindowListener> windowControllListeners =
    new Vector<ControlledWindowListener>();

  /**
   *Adds an listener to this class.
   *
   * <br><br>
   * @throws IllegalArgumentException if {@code w} is null.
   */
  public void addControlledWindowListener(ControlledWindowListener w)
  {
    // Null is rejected but duplicates are not, so a listener added twice is called twice per
    // event.
    if (w != null) windowControllListeners.add(w);
    else throw new IllegalArgumentException(
        "ControlledWindow: ControlledWindowListener cannot be null");
  }

  /**
   * Removes the listener from this class.
   *
   * <br><br>
   * @throws IllegalArgumentException if {@code w} is null.
   */
  public void removeControlledWindowListener(ControlledWindowListener w)
  {
    // Only the first matching entry is removed. An unknown listener is ignored.
    if (w != null) windowControllListeners.remove(w);
    else throw new IllegalArgumentException(
        "ControlledWindow: ControlledWindowListener cannot be null");
  }

  /**
   * Method to call, if this frame is closed and wants to notify the listeners.
   *
   */
  protected void throwCloseEvent()
  {
    // Each listener gets its own event. The size is read again on every pass, so a listener must
    // not remove itself in its callback, because the next listener would move into its index and
    // be skipped.
    ControlledWindowEvent e;
    for (int i = 0; i < windowControllListeners.size(); i++)
    {
      e = new ControlledWindowEvent(this);
      windowControllListeners.elementAt(i).windowClosed(e);
    }
  }

  /**
   * Method to call, if this frame is opened and wants to notify the listeners.
   *
   */
  protected void throwOpenedEvent()
  {
    ControlledWindowEvent e;
    for (int i = 0; i < windowControllListeners.size(); i++)
    {
      e = new ControlledWindowEvent(this);
      windowControllListeners.elementAt(i).windowOpened(e);
    }
  }

  /**
   * Method to call, if this frame is renamed and wants to notify the listeners.
   *
   */
  protected void throwRenameEvent()
  {
    ControlledWindowEvent e;
    for (int i = 0; i < windowControllListeners.size(); i++)
    {
      e = new ControlledWindowEvent(this);
      windowControllListeners.elementAt(i).windowRenamed(e);
    }
  }
}
