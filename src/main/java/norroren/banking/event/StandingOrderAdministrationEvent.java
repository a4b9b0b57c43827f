package norroren.banking.event;

import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.StandingOrderAdministration;

/**
 * This event is producible by a standing order administration, it informs about adding and removing of standing orders from an administration, it informs about which standing
 * order has been changed and what exactly has been changed about it.
 * 
 */
public class StandingOrderAdministrationEvent extends AdministrationEvent<StandingOrder, StandingOrderListener> {
	/**
	 * @param source
	 *            The event's originator.
	 * @param child
	 *            The event describing what has changed in the standing order.
	 */
	public StandingOrderAdministrationEvent(StandingOrderAdministration source, StandingOrderEvent child) {
		// This relays only a property change. No standing order is named, the position is -1 and
		// the operation is null, so the order has to be taken from the child event's source.
		super(source, null, -1, child, null);
	}

	/**
	 * Does directly specify which standing order has been {@link #getChild() changed} and what has been {@link #getChangedElementEvent() changed} about it.
	 * 
	 * @param source
	 *            The event's originator.
	 * @param order
	 *            The direct child or <code>null</code> if the child did not change but was added or removed.
	 * @param lastPosition
	 *            The child's (standing order's) last position in the administration or <code>-1</code>, if the {@link #getChild() child} did not exist before.
	 * @param childEvent
	 *            An event which contains information about what exactly has changed or <code>null</code>, if the child was added or removed.
	 * @param operation
	 *            The operation.
	 */
	public StandingOrderAdministrationEvent(StandingOrderAdministration source, StandingOrder order, int lastPosition, StandingOrderEvent childEvent, AdministrationEvent.Operation operation) {
		// For add or remove, pass the order and its last position; childEvent is then null.
		super(source, order, lastPosition, childEvent, operation);
	}
}
