package ms.gui.framework.windowcontrol;

import ms.gui.framework.event.EventListener;

/**
 * A listener for the {@link WindowController} that is notified if a state of the {@link WindowController}
 * has changed hence the {@link WindowController} has changed its list and should be notified about
 * this.
 *
 * <br><br>
 * Listener to be registered to a {@link WindowController}.
 */
public interface WindowControllerListener<E extends ControlableWindow> extends EventListener
{
  /**
   * This is invoked whenever a setting of the {@link WindowController} has been changed.
   */
  public void controlledWindowListChanged(WindowControllerEvent<E> e);
}
