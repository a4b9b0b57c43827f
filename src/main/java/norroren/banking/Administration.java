package norroren.banking;

import java.util.Iterator;
import java.util.Vector;

import ms.gui.framework.event.EventListener;

import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.AdministrationListener;

/**
 * An ordered collection of {@link AdministrationListenableElement}s with ids.<br>
 * Every added element gets the {@link #getAutomaticallyAddedListener() automatically added listener}, so the administration hears of the changes of its elements. Adding,
 * removing and changing elements is told to the {@link AdministrationListener}s of this administration.<br>
 * Elements are found by identity, so two equal elements are still two elements.
 * 
 * @param <E>
 *            The type of the elements.
 * @param <F>
 *            The type of the listeners of the elements.
 * @param <G>
 *            The type of the listeners of this administration.
 */
public abstract class Administration<E extends AdministrationListenableElement<F>, F extends EventListener, G extends AdministrationListener<E, F>> extends
		AdministrationListenableElement<G> implements java.util.Collection<E> {
	/**
	 * The elements, in their order.
	 */
	protected Vector<E> elements;

	/**
	 * The highest id handed out by {@link #createNewID()}.
	 */
	private int lastCreatedID;

	/**
	 * Creates a new administration.
	 * 
	 * @param elements
	 *            The vector, in which the elements are kept.
	 */
	public Administration(Vector<E> elements) {
		this.elements = elements;
	}

	/**
	 * @return The listener, which is added to every element of this administration and removed from it, when it leaves.
	 */
	protected abstract F getAutomaticallyAddedListener();

	/**
	 * Returns the position an element is inserted at. Subclasses can choose another one than the end, e.g. to keep an order.
	 * 
	 * @param element
	 *            The element to insert.
	 * @return The position in the range from <code>0</code> to {@link #size()}.
	 */
	protected int getInsertPosition(E element) {
		return this.elements.size();
	}

	/**
	 * Creates the event for an added or removed element. Subclasses can return a subclass of {@link AdministrationEvent}.
	 * 
	 * @param element
	 *            The element.
	 * @param position
	 *            The position the element has (added) or had (removed).
	 * @param operation
	 *            The operation.
	 * @return The event.
	 */
	protected AdministrationEvent<E, F> createEvent(E element, int position, AdministrationEvent.Operation operation) {
		return new AdministrationEvent<E, F>(this, element, position, null, operation);
	}

	@Override
	public boolean add(E element) {
		if (element == null) {
			throw new IllegalArgumentException("Cannot add a null element to an administration!");
		}
		int position = this.getInsertPosition(element);
		this.elements.add(position, element);
		element.addListener(this.getAutomaticallyAddedListener());
		this.fireAddedEvent(this.createEvent(element, position, AdministrationEvent.Operation.ADD));
		return true;
	}

	@Override
	public boolean remove(Object element) {
		int position = this.indexOf(element);
		if (position < 0) {
			return false;
		}
		E removed = this.elements.remove(position);
		removed.removeListener(this.getAutomaticallyAddedListener());
		this.fireRemovedEvent(this.createEvent(removed, position, AdministrationEvent.Operation.REMOVED));
		return true;
	}

	/**
	 * Swaps two elements and informs the listeners about the change. A position outside the administration changes nothing, so the first element cannot move up nor the
	 * last one down.
	 * 
	 * @param i
	 *            The position of the first element.
	 * @param j
	 *            The position of the second element.
	 */
	public void swap(int i, int j) {
		if (Math.min(i, j) < 0 || Math.max(i, j) >= this.elements.size()) {
			return;
		}
		E first = this.elements.get(i);
		this.elements.set(i, this.elements.get(j));
		this.elements.set(j, first);
		this.fireChangedEvent(this.createEvent(first, j, AdministrationEvent.Operation.CHANGED));
	}

	protected void fireAddedEvent(AdministrationEvent<E, F> event) {
		for (G listener : new Vector<G>(this.listeners)) {
			listener.elementAdded(event);
		}
	}

	protected void fireRemovedEvent(AdministrationEvent<E, F> event) {
		for (G listener : new Vector<G>(this.listeners)) {
			listener.elementRemoved(event);
		}
	}

	protected void fireChangedEvent(AdministrationEvent<E, F> event) {
		for (G listener : new Vector<G>(this.listeners)) {
			listener.elementChanged(event);
		}
	}

	/**
	 * @param index
	 *            The position.
	 * @return The element at the position.
	 */
	public E get(int index) {
		return this.elements.get(index);
	}

	/**
	 * @param element
	 *            An element.
	 * @return The position of exactly this element or <code>-1</code>, if it is not in this administration.
	 */
	public int indexOf(Object element) {
		for (int i = 0; i < this.elements.size(); i++) {
			if (this.elements.get(i) == element) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @param id
	 *            An id.
	 * @return The element with this id or <code>null</code>, if there is none.
	 */
	public E getFromID(int id) {
		for (E element : this.elements) {
			if (element.getID() == id) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Creates an id, which neither an element of this administration has nor has been created before. <code>0</code> stands for no id and is never returned.
	 * 
	 * @return The new id.
	 */
	public int createNewID() {
		int id = this.lastCreatedID;
		for (E element : this.elements) {
			id = Math.max(id, element.getID());
		}
		this.lastCreatedID = id + 1;
		return this.lastCreatedID;
	}

	@Override
	public int size() {
		return this.elements.size();
	}

	@Override
	public boolean isEmpty() {
		return this.elements.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return this.indexOf(o) >= 0;
	}

	@Override
	public Iterator<E> iterator() {
		return new Vector<E>(this.elements).iterator();
	}

	@Override
	public Object[] toArray() {
		return this.elements.toArray();
	}

	@Override
	public <T> T[] toArray(T[] a) {
		return this.elements.toArray(a);
	}

	@Override
	public boolean containsAll(java.util.Collection<?> c) {
		for (Object o : c) {
			if (!this.contains(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean addAll(java.util.Collection<? extends E> c) {
		for (E element : c) {
			this.add(element);
		}
		return !c.isEmpty();
	}

	@Override
	public boolean removeAll(java.util.Collection<?> c) {
		boolean changed = false;
		for (Object o : c) {
			changed |= this.remove(o);
		}
		return changed;
	}

	@Override
	public boolean retainAll(java.util.Collection<?> c) {
		boolean changed = false;
		for (E element : this) {
			if (!c.contains(element)) {
				changed |= this.remove(element);
			}
		}
		return changed;
	}

	@Override
	public void clear() {
		for (E element : this) {
			this.remove(element);
		}
	}
}
