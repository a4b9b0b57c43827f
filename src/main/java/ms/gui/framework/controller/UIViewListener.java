package ms.gui.framework.controller;

import ms.gui.framework.event.EventListener;

/**
 * Interface to be implemented and registered by a class to listen on
 * a {@link UserInteractorView}.
 * <br><br>
 * A {@link UIViewListener} 
 * registers at a {@link UserInteractorView}.
 * Multiple listeners can be added or removed and will be called 
 * in every case the view's has thrown an event.
 * <br>
 * Listeners are called in implicit unordered way which can be ensured
 * by implementing significant listeners.
 * <br><br>
 * The registration of a listener needs to be done by the class 
 * that wants to handle the events.
 * A registered listener listens on the complete view and all its
 * events that happen.
 */
public interface UIViewListener extends EventListener
{
}
