package ms.gui.framework.windowcontrol;

import ms.gui.framework.event.Event;

/**
 * Event that will be thrown by the {@link ControlableWindow}. 
 * 
 */
public class ControlledWindowEvent extends Event<ControlableWindow>
{
  /**
   * A null window fails with IllegalArgumentException from Event.
   */
  public ControlledWindowEvent(ControlableWindow source)
  {
    super(source);
  }
}
