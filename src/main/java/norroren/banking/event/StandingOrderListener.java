package norroren.banking.event;

import ms.gui.framework.event.EventListener;

/**
 * This interface has to be implemented by classes which want get informed whenever an event occurs.
 * 
 */
public interface StandingOrderListener extends EventListener {
	/**
	 * The entry of a standing order has been changed. Reported changes are being reported by the event.
	 * 
	 * @param event
	 *            An event.
	 */
	public void entryChanged(StandingOrderEvent event);

	/**
	 * A standing order's administration has been changed, like the administration object itself as much as an element of it has changed. Reported changes are being reported by the
	 * event.
	 * 
	 * @param event
	 *            An event.
	 */
	public void administrationChanged(StandingOrderEvent event);

	/**
	 * The number of outstanding entries of a standing order has changed.
	 * 
	 * @param event
	 *            An event.
	 */
	public void numberOfOutstandingEntriesChanged(StandingOrderEvent event);

	/**
	 * A standing order's recurring mode has been changed.
	 * 
	 * @param event
	 *            An event.
	 */
	public void recurringModeChanged(StandingOrderEvent event);
}
