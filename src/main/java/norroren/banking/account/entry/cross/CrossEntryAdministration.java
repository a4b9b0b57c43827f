/*
 * Keeps a list of cross entries and ties membership in the list to posting. Adding an entry
 * applies it to its two accounts, and removing one withdraws its postings. The administration is
 * itself a CrossEntryListener and turns each change an entry reports into a changed event of its
 * own.
 */
package norroren.banking.account.entry.cross;

import norroren.banking.DefaultAdministration;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.AdministrationListener;
import norroren.banking.event.CrossEntryEvent;
import norroren.banking.event.CrossEntryListener;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.EntryListener;

/**
 * This class is directly associated with an {@link CrossEntry}.<br>
 * <br>
 * It contains all {@link CrossEntry entry} {@link CrossEntryListener event listeners}, which have to be informed whenever an entry is changed.
 * 
 */
public class CrossEntryAdministration extends DefaultAdministration<CrossEntry, CrossEntryListener, AdministrationListener<CrossEntry, CrossEntryListener>> implements
CrossEntryListener {
	@Override
	public boolean add(CrossEntry e) {
		// Applying follows the list insertion, so both postings exist once add returns.
		boolean b = super.add(e);
		e.apply();
		return b;
	}

	@Override
	public boolean remove(Object e) {
		// Arguments that are not cross entries only go through the list removal.
		boolean b = super.remove(e);
		if (e instanceof CrossEntry) {
			((CrossEntry) e).remove();
		}
		return b;
	}

	@Override
	public int getID() {
		return 0;
	}

	@Override
	protected CrossEntryListener getAutomaticallyAddedListener() {
		// The administration offers itself as the listener here, matching its own
		// CrossEntryListener implementation.
		return this;
	}

	@Override
	public void dateChanged(EntryEvent<EntryListener> event) {
		// Each callback wraps the entry's event in an AdministrationEvent with no child, position
		// -1 and no operation, and fires it as a change.
		this.fireChangedEvent(new AdministrationEvent<CrossEntry, CrossEntryListener>(this, event));
	}

	@Override
	public void amountChanged(EntryEvent<EntryListener> event) {
		this.fireChangedEvent(new AdministrationEvent<CrossEntry, CrossEntryListener>(this, event));
	}

	@Override
	public void creditAccountChanged(CrossEntryEvent event) {
		this.fireChangedEvent(new AdministrationEvent<CrossEntry, CrossEntryListener>(this, event));
	}

	@Override
	public void debitAccountChanged(CrossEntryEvent event) {
		this.fireChangedEvent(new AdministrationEvent<CrossEntry, CrossEntryListener>(this, event));
	}

	@Override
	public void appliedStatusChanged(CrossEntryEvent event) {
		this.fireChangedEvent(new AdministrationEvent<CrossEntry, CrossEntryListener>(this, event));
	}
}
