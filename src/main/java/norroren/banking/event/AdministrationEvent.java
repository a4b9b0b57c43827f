package norroren.banking.event;

import ms.gui.framework.event.Event;
import ms.gui.framework.event.EventListener;

import norroren.banking.Administration;
import norroren.banking.AdministrationListenableElement;

/**
 * This event is producible by any administration, it informs about adding and removing of {@link AdministrationListenableElement}s from an {@link Administration}, it informs
 * about which element has been changed and it informs about changes in the element directly (To prevent deep event nesting that all listeners of the elements are informed as
 * well). The event containing informations about what has changed is {@link #getChangedElementEvent() directly attached}.
 * 
 */
public class AdministrationEvent<E extends AdministrationListenableElement<F>, F extends EventListener> extends Event<Administration<E, F, ?>> {
	/**
	 * See {@link #getOperation()}.
	 * 
	 */
	public enum Operation {
		/**
		 * An element has been added to an administration.
		 */
		ADD,
		/**
		 * An element has been removed from an administration.
		 */
		REMOVED,
		/**
		 * An element has changed it's properties, but still exists in an administration.
		 */
		CHANGED;
	}

	/**
	 * Events from the two-argument constructor have elementPosition -1 and a null child and
	 * operation.
	 */
	private int elementPosition;
	private E child;
	private Event<?> childEvent;
	private Operation operation;

	/**
	 * Returns the element's position in the administration's list.<br>
	 * Does <b>not</b> return <code>-1</code> for added elements, has to be used in accordance with {@link #getOperation()}.
	 * 
	 * @return The last position or <code>-1</code>, if the event has not the appropriate operation.
	 */
	public int getElementPosition() {
		return this.elementPosition;
	}

	/**
	 * See {@link #getChangedElementEvent()}.
	 * 
	 * @return <code>true</code>, if {@link #getChangedElementEvent()} returns <code>null</code>.
	 * @deprecated Use the {@link #getChangedElementEvent()} ==null check instead.
	 */
	@Deprecated
	public boolean hasChildChanged() {
		// Returns true when no child event is attached, meaning the element itself was added or
		// removed rather than one of its properties changed.
		if (this.childEvent == null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns an event which can contain information about what exactly has been changed. This might be <code>null</code>, if an entity changed event was fired, which informs
	 * that the entity itself has been changed, but not it's properties (like for example if an entity is added or removed).
	 * 
	 * @return The event, which informs about what has been changed in the child or <code>null</code>, if no field changed.
	 */
	public Event<?> getChangedElementEvent() {
		return this.childEvent;
	}

	/**
	 * Returns the element the path leads to.
	 * 
	 * @return The last element or <code>null</code>, if the event has not the appropriate operation.
	 */
	public E getChild() {
		return this.child;
	}

	/**
	 * The operation applied to the objects.
	 * 
	 * @return The operation applied to the element.
	 */
	public Operation getOperation() {
		return this.operation;
	}

	/**
	 * Creates a new administration event.
	 * 
	 * @param source
	 *            An {@link Administration}. See {@link #getSource()}.
	 * @param childEvent
	 *            An event specifying what happened to the child or <code>null</code>, if the child has not been changed, but added or removed. See
	 *            {@link #getChangedElementEvent()}.
	 */
	public AdministrationEvent(Administration<E, F, ?> source, Event<?> childEvent) {
		// This relays a property change of an element. getOperation then returns null, not
		// CHANGED.
		this(source, null, -1, childEvent, null);
	}

	/**
	 * Creates a new administration event.
	 * 
	 * @param source
	 *            An {@link Administration}. See {@link #getSource()}.
	 * @param child
	 *            The element which changed. See {@link #getChild()}.
	 * @param lastPosition
	 *            If a child has been removed, use this to specify where it was. See {@link #getElementPosition()}.
	 * @param childEvent
	 *            An event specifying what happened to the child or <code>null</code>, if the child has not been changed, but added or removed. See
	 *            {@link #getChangedElementEvent()}.
	 * @param operation
	 *            The operation.
	 */
	public AdministrationEvent(Administration<E, F, ?> source, E child, int lastPosition, Event<?> childEvent, Operation operation) {
		// No argument is checked; a null child, child event or operation is stored as given.
		super(source);
		this.elementPosition = lastPosition;
		this.childEvent = childEvent;
		this.child = child;
		this.operation = operation;
	}
}
