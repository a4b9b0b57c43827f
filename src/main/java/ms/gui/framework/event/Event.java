package ms.gui.framework.event;

/**
 * Abstract super class for events thrown by sources of app, framework or gui.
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
 * public class ButtonTypeAEvent extends Event<NameOfTheButton>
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
public abstract class Event<E>
{
	/** The component that caused the event. */
  protected E source;

  /** Returns the source of the {@link Event}.
   * Because of different sources for different {@link Event}s
   * no specific source will be returned.
   *
   * @return The source of the event, especially the interface.
   */
  public E getSource() { return source; }

  /** Constructs a new {@link Event} with a source component.
   *
   * @param source The source this {@link Event} will be thrown on.
   * @throws IllegalArgumentException if {@code source} is {@code null}.
   */
  public Event(E source)
  {
    // Subclass constructors must pass a non-null source. This keeps getSource() non-null for every
    // event built here, as long as no subclass reassigns the protected field.
    if (source == null)
      throw new IllegalArgumentException("Event: Source cannot be null!");
    this.source = source;
  }
}
