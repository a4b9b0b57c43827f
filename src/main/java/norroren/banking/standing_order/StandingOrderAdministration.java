/*
 * Holds the standing orders, tracks the first day that still needs checking, and re-sends each
 * order's change events as an administration changed event. It names itself as the listener to add
 * automatically, and each of its four order callbacks wraps the order event. checkForNewEntries
 * lets every order queue entries from lastChecked up to now and then moves lastChecked to
 * tomorrow. getOutstandingEntries gathers each order's live outstanding list under its ID.
 */
package norroren.banking.standing_order;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import ms.gui.framework.event.EventListener;

import norroren.banking.DefaultAdministration;
import norroren.banking.account.entry.Entry;
import norroren.banking.event.StandingOrderAdministrationEvent;
import norroren.banking.event.StandingOrderAdministrationListener;
import norroren.banking.event.StandingOrderEvent;
import norroren.banking.event.StandingOrderListener;

public class StandingOrderAdministration
		extends
		DefaultAdministration<StandingOrder, StandingOrderListener, StandingOrderAdministrationListener>
		implements StandingOrderListener {

	private static final long serialVersionUID = 4359012409720373297L;

	/**
	 * First day the next check covers; it is kept one day after the day last checked.
	 */
	private Date lastChecked;

	public StandingOrderAdministration(Date lastChecked) {
		this.lastChecked = lastChecked;
		Calendar c = Calendar.getInstance();
		c.setTime(this.lastChecked);
		// The given date counts as already checked, so checking resumes the day after: a date of 5
		// May gives 6 May.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
		this.lastChecked = c.getTime();
	}

	public boolean outstandingEntriesExist() {
		for (Iterator<StandingOrder> orders = this.iterator(); orders
				.hasNext();) {
			StandingOrder order = orders.next();
			// Stops at the first order with any outstanding entry; with no orders the answer is
			// false.
			if (order.getOustandingEntries().size() > 0) {
				return true;
			}
		}
		return false;
	}

	public void checkForNewEntries() {
		for (Iterator<StandingOrder> iterator = this.iterator(); iterator
				.hasNext();) {
			StandingOrder order = iterator.next();
			order.checkForNewEntries(this.lastChecked);
		}
		// As in the constructor, the next check starts on the following day, so today's entries
		// are not queued twice.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
		this.lastChecked = c.getTime();
	}

	public Hashtable<Integer, Vector<Entry<? extends EventListener>>> getOutstandingEntries() {
		Hashtable<Integer, Vector<Entry<? extends EventListener>>> h = new Hashtable<Integer, Vector<Entry<? extends EventListener>>>();
		for (Iterator<StandingOrder> iterator = this.iterator(); iterator
				.hasNext();) {
			StandingOrder order = iterator.next();
			// The values are the orders' own lists, not copies, and an order whose ID repeats
			// overwrites the earlier one in the map.
			h.put(order.getID(), order.getOustandingEntries());
		}
		return h;
	}

	public int getID() {
		return 0;
	}

	@Override
	protected StandingOrderListener getAutomaticallyAddedListener() {
		return this;
	}

	public void entryChanged(StandingOrderEvent event) {
		// Entry, administration, outstanding-count and mode changes all turn into the same kind of
		// administration event wrapping the order event.
		this.fireChangedEvent(new StandingOrderAdministrationEvent(this, event));
	}

	public void administrationChanged(StandingOrderEvent event) {
		this.fireChangedEvent(new StandingOrderAdministrationEvent(this, event));
	}

	public void numberOfOutstandingEntriesChanged(StandingOrderEvent event) {
		this.fireChangedEvent(new StandingOrderAdministrationEvent(this, event));
	}

	public void recurringModeChanged(StandingOrderEvent event) {
		this.fireChangedEvent(new StandingOrderAdministrationEvent(this, event));
	}

}
