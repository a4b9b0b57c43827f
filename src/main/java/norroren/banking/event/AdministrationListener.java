package norroren.banking.event;

import ms.gui.framework.event.EventListener;

import norroren.banking.AdministrationListenableElement;

/**
 * This interface has to be implemented by classes which want get informed whenever an event occurs.
 * 
 */
public interface AdministrationListener<E extends AdministrationListenableElement<F>, F extends EventListener> extends EventListener {
	/**
	 * Informs the listeners that an element has been added to an administration.
	 * 
	 * @param event
	 *            An event.
	 */
	public void elementAdded(AdministrationEvent<E, F> event);

	/**
	 * Informs the listeners that an element has been removed from an administration.
	 * 
	 * @param event
	 *            An event.
	 */
	public void elementRemoved(AdministrationEvent<E, F> event);

	/**
	 * Informs the listeners that an element in the administration has changed.
	 * 
	 * @param event
	 *            An event.
	 */
	public void elementChanged(AdministrationEvent<E, F> event);
}
