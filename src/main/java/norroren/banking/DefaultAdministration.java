/*
 * Abstract Administration subtype whose no-argument constructor passes a new, empty Vector of
 * elements to the Administration constructor.
 */
package norroren.banking;

import java.util.Vector;

import ms.gui.framework.event.EventListener;

import norroren.banking.event.AdministrationListener;

public abstract class DefaultAdministration<E extends AdministrationListenableElement<F>, F extends EventListener, G extends AdministrationListener<E, F>> extends Administration<E, F, G> {
	public DefaultAdministration() {
		super(new Vector<E>());
	}
}
