package ms.gui.framework.controller;

import ms.gui.framework.event.Event;

/**
 * Abstract superclass of all UIViewEvents throw by the
 * UIInteractorView.
 * <br><br>
 * This class is responsible to create 
 * unambiguousness for events. Every event of a specific class
 * (inherited by this one) stands for exactly one situation
 * and can be handled in a different way than other events.
 * <br><br>
 * Example: If a button is pressed, an {@code ActionEvent} is 
 * created. On running an action this event has to be thrown and incorporated into this class.
 * <br><br>
 * Example of the implementation of an event:
 * <br>
 * <pre>
 * public class ButtonTypeAEvent extends UIViewEvent<NameOfTheButton>
 * {
 * 	  public ButtonTypeAEvent(NameOfTheButton source)
 * 	  {
 * 		  super(source);
 * 	  }
 * }
 * </pre>
 * <br><br>
 *
 * @param E The type of the source the event will be thrown on.
 */
public abstract class UIViewEvent<E extends UserInteractorView<?,?>> extends Event<E>
{
  /**
   * Constructs a new {@link UIViewEvent} with a source component.
   *
   * @param source The source this {@link UIViewEvent} will be thrown on.
   */
  public UIViewEvent(E source) { super(source); }
}
