package ms.gui.framework.event;

/**
 * An interface for listeners.
 * <br><br>
 * An {@link EventListener} 
 * registers at a {@link Event}s owner.
 * Listeners added to this will be called 
 * in every case the owner has posted an event.
 * <br>
 * Listeners are called in implicit unordered way.
 * <br><br>
 * A {@link EventListener} is called over the implementation of an interface.
 * Each listener will have an listener interface, which has to be implemented
 * and the listening object of this interface has to be added to the
 * owner of the event as listener.
 * <br><br>
 * The registration of a listener needs to be done by the class 
 * that wants to handle the events.
 */
public interface EventListener extends java.util.EventListener
{
}
