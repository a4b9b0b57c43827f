package norroren.banking.event;

import ms.gui.framework.event.Event;

import norroren.banking.standing_order.StandingOrder;

/**
 * This is informed whenever a {@link StandingOrder standing order's} property changes.
 * 
 */
public class StandingOrderEvent extends Event<StandingOrder> {
	/**
	 * The flags are independent, so one event can report several changes at once; all false
	 * reports none.
	 */
	private boolean entryChanged;
	private boolean recurringModeChanged;
	private boolean administrationChanged;
	private boolean numOutstandingEntriesChanged;

	/**
	 * @return <code>true</code>, if the standing order's entry has changed.
	 */
	@Deprecated
	public boolean hasEntryChanged() {
		return this.entryChanged;
	}

	/**
	 * @return <code>true</code>, if the standing order's recurring mode has changed.
	 */
	@Deprecated
	public boolean hasRecurringModeChanged() {
		return this.recurringModeChanged;
	}

	/**
	 * @return <code>true</code>, if the standing order's administration has changed.
	 */
	@Deprecated
	public boolean hasAdministrationChanged() {
		return this.administrationChanged;
	}

	/**
	 * @return <code>true</code>, if the standing order's number of outstanding entries has changed.
	 */
	@Deprecated
	public boolean hasNumOutstandingEntriesChanged() {
		return this.numOutstandingEntriesChanged;
	}

	/**
	 * Each flag is stored as given, and no combination is rejected.
	 */
	public StandingOrderEvent(StandingOrder source, boolean entryChanged, boolean recurringModeChanged, boolean administrationChanged, boolean numOutstandingEntriesChanged) {
		super(source);
		this.entryChanged = entryChanged;
		this.recurringModeChanged = recurringModeChanged;
		this.administrationChanged = administrationChanged;
		this.numOutstandingEntriesChanged = numOutstandingEntriesChanged;
	}
}
