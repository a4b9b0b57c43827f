/*
 * Keeps a template entry and a recurring mode, and turns each due day into cloned entries held in
 * an outstanding list until they are entered into the administration. checkForNewEntries walks day
 * by day over a date range at midnight, asks the mode how many entries fall on each day, clones
 * the template with a fresh ID from the administration and dates the clone. enterEntry hands an
 * outstanding entry to the administration and drops it from the list. Each setter and each change
 * to the outstanding list notifies the registered listeners through the matching fire method.
 */
package norroren.banking.standing_order;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import ms.gui.framework.event.EventListener;

import norroren.banking.Administration;
import norroren.banking.AdministrationListenableElement;
import norroren.banking.account.entry.Entry;
import norroren.banking.event.StandingOrderEvent;
import norroren.banking.event.StandingOrderListener;
import norroren.banking.standing_order.mode.RecurringMode;

import util.NorrorenUtilities;

public class StandingOrder extends AdministrationListenableElement<StandingOrderListener>
		implements Cloneable {

	private static final long serialVersionUID = -5623500547453031833L;

	private int id;
	private Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> administration;
	private RecurringMode mode;
	private Entry<? extends EventListener> entry;

	/**
	 * Generated entries not yet entered; getOustandingEntries returns this list itself, so callers
	 * see and can change the live list.
	 */
	private Vector<Entry<? extends EventListener>> oustandingEntries;

	public StandingOrder(
			Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> administration,
			RecurringMode mode, Entry<? extends EventListener> entry, int id) {
		super();
		this.administration = administration;
		this.mode = mode;
		this.entry = entry;
		this.oustandingEntries = new Vector<Entry<? extends EventListener>>();
		this.id = id;
	}

	protected void fireAdministrationChangedEvent(StandingOrderEvent event) {
		for (Iterator<StandingOrderListener> listeners = this.listeners
				.iterator(); listeners.hasNext();) {
			listeners.next().administrationChanged(event);
		}
	}

	public Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> getAdministration() {
		return administration;
	}

	public void setAdministration(
			Administration<Entry<? extends EventListener>, ? extends EventListener, ? extends AdministrationListenableElement<? extends EventListener>> administration) {
		this.administration = administration;
		// The four flags mark which part changed, in the order entry, mode, administration,
		// outstanding entries, as the setters below use them.
		this.fireAdministrationChangedEvent(new StandingOrderEvent(this, false,
				false, true, false));
	}

	protected void fireEntryChangedEvent(StandingOrderEvent event) {
		for (Iterator<StandingOrderListener> listeners = this.listeners
				.iterator(); listeners.hasNext();) {
			listeners.next().entryChanged(event);
		}
	}

	protected void fireRecurringModeChangedEvent(StandingOrderEvent event) {
		for (Iterator<StandingOrderListener> listeners = this.listeners
				.iterator(); listeners.hasNext();) {
			listeners.next().recurringModeChanged(event);
		}
	}

	protected void fireNumberOfOutstandingEntriesChangedEvent(
			StandingOrderEvent event) {
		for (Iterator<StandingOrderListener> listeners = this.listeners
				.iterator(); listeners.hasNext();) {
			listeners.next().numberOfOutstandingEntriesChanged(event);
		}
	}

	public RecurringMode getMode() {
		return mode;
	}

	public void setMode(RecurringMode mode) {
		this.mode = mode;
		this.fireRecurringModeChangedEvent(new StandingOrderEvent(this, false,
				true, false, false));
	}

	public Entry<? extends EventListener> getEntry() {
		return entry;
	}

	public void setEntry(Entry<? extends EventListener> entry) {
		this.entry = entry;
		this.fireEntryChangedEvent(new StandingOrderEvent(this, true, false,
				false, false));
	}

	public Vector<Entry<? extends EventListener>> getOustandingEntries() {
		return this.oustandingEntries;
	}

	public void removeFromOutstandingEntries(Entry<? extends EventListener> e) {
		this.oustandingEntries.remove(e);
		this.fireNumberOfOutstandingEntriesChangedEvent(new StandingOrderEvent(
				this, false, false, false, true));
	}

	public void enterEntry(Entry<? extends EventListener> e) {
		// The entry goes into the administration before it is taken off the outstanding list and
		// listeners are notified.
		this.administration.add(e);
		this.removeFromOutstandingEntries(e);

	}

	public void addOutstandingEntry(Entry<? extends EventListener> e) {
		this.oustandingEntries.add(e);
		this.fireNumberOfOutstandingEntriesChangedEvent(new StandingOrderEvent(
				this, false, false, false, true));
	}

	public void checkForNewEntries(Date fromDate) {
		// Checks up to the current moment, which the midnight rounding turns into today.
		this.checkForNewEntries(fromDate, new Date());
	}

	public void checkForNewEntries(Date fromDate, Date toDate) {
		Calendar today = Calendar.getInstance();
		today.setTime(toDate);
		// Both ends are rounded to midnight so the loop compares whole days, not times.
		NorrorenUtilities.setCalendarToMidnight(today);

		Calendar c = Calendar.getInstance();
		c.setTime(fromDate);
		NorrorenUtilities.setCalendarToMidnight(c);
		// Both the first and the last day are checked: from 1 March to 3 March the loop handles 1,
		// 2 and 3 March.
		while (!today.before(c)) {
			int number = this.mode.isAddingDate(c.getTime());
			Entry<? extends EventListener> e;
			// A count of 0 adds nothing; a count of 2 adds two clones with the same date.
			for (int i = 0; i <= number - 1; i++) {
				// Each clone takes a new ID from the administration, so it is not confused with
				// the template or other clones.
				e = this.entry.clone(this.administration.createNewID());
				e.setDate(c.getTime());
				this.addOutstandingEntry(e);
			}
			// A lenient Calendar rolls a day past the month's end into the next month, so 31
			// January plus one gives 1 February.
			c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
		}
	}

	public int getID() {
		return id;
	}

	/**
	 * The clone shares administration, mode and entry, gets the given ID and starts with an empty
	 * outstanding list.
	 */
	public StandingOrder clone(int id) {
		return new StandingOrder(administration, mode, entry, id);
	}

}
