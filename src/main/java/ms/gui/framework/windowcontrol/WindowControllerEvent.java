package ms.gui.framework.windowcontrol;

import ms.gui.framework.event.Event;

/**
 * Event that is thrown if the state of the WindowController has been changed.
 * 
 * The {@link ControlableWindow} throws a {@link ControlledWindowEvent} if state changes. The
 * {@link WindowController} demand which windows will be added or removed while
 * this will be created.
 *
 */
public class WindowControllerEvent<E extends ControlableWindow> extends
    Event<WindowController<E>>
{
  /**
   * The source is the controller, and listeners read its updated list through
   * getControlledWindows().
   */
  public WindowControllerEvent(WindowController<E> source)
  {
    super(source);
  }
}
