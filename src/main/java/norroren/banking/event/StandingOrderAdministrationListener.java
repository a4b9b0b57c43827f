package norroren.banking.event;

import norroren.banking.standing_order.StandingOrder;

/**
 * This interface has to be implemented by classes which want get informed whenever an event occurs.
 * 
 */
public interface StandingOrderAdministrationListener extends AdministrationListener<StandingOrder, StandingOrderListener> {
	// Nothing to add.
}
