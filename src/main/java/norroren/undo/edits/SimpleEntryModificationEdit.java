/*
 * Makes an edit to a simple entry undoable by keeping a second entry with its other values. Undo
 * and redo each exchange those values on the same entry object the account already holds, so the
 * account itself is never changed. The presentation label reads the entry's current usage, so it
 * shows whichever values are in place at the time.
 */
package norroren.undo.edits;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

public class SimpleEntryModificationEdit extends SimpleEntryUndoableEdit{
	private static final long serialVersionUID = 3619761068912855992L;
	
	private SimpleEntry oldEntry;

	public SimpleEntryModificationEdit(Account account, SimpleEntry entry, SimpleEntry oldEntry) {
		super(account, entry);
		// The swap always reads the old values, so a missing one is refused here.
		if(oldEntry == null) throw new NullPointerException("Given old entry is not allowed to be null.");
		
		this.oldEntry = oldEntry;
	}
	
	/**
	 * Clone first so the current values survive the overwrite. If the entry holds X and the stored
	 * entry holds Y, afterwards the entry holds Y and the stored clone holds X.
	 */
	private void swapCurrentAndOldEntry(){
		SimpleEntry buffer = this.entry.clone();
		this.entry.copyAttributes(this.oldEntry);
		this.oldEntry = buffer;
	}

	@Override
	public void undo() throws CannotUndoException {
		// The superclass throws CannotUndoException before any swap if undo is not allowed.
		super.undo();
		this.swapCurrentAndOldEntry();
	}
	
	@Override
	public void redo() throws CannotRedoException {
		super.redo();
		this.swapCurrentAndOldEntry();
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("editing_of_entry")
				+ ": " + this.entry.getUsage();
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
