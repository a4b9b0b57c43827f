/*
 * Abstract element that holds a list of event listeners, which subclasses loop over to fire
 * events; adding or removing a null listener throws an IllegalArgumentException.
 */
package norroren.banking;

import java.util.ArrayList;

import ms.gui.framework.event.EventListener;

public abstract class AdministrationListenableElement<E extends EventListener> extends AdministrationElement {
	public void addListener(E listener) {
		if(listener == null) throw new IllegalArgumentException("Listener is not allowed to be null!");
		// Duplicates are kept, so a listener added twice is stored twice and gets each event
		// twice.
		listeners.add(listener);
	}

	public void removeListener(E listener) {
		if(listener == null) throw new IllegalArgumentException("Listener is not allowed to be null!");
		listeners.remove(listener);
	}

	public void removeAllListener() {
		listeners.clear();
	}

	/**
	 * Liste aller Listener, die Ereignisse von diesem Objekt empfangen möchten.
	 */
	protected ArrayList<E> listeners = new ArrayList<E>();
}
