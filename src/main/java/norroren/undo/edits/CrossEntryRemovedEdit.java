/*
 * Reverses the removal of a cross entry: undo puts the removed entry back into its administration
 * and redo removes it again. Each runs only after the superclass has checked and flipped the done
 * state.
 */
package norroren.undo.edits;

import norroren.application.NorrorenApplication;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;

public class CrossEntryRemovedEdit extends CrossEntryUndoableEdit{
	private static final long serialVersionUID = -3285036681485539437L;

	public CrossEntryRemovedEdit(CrossEntry crossEntry,
			CrossEntryAdministration administration) {
		super(crossEntry, administration);
	}

	@Override
	public void undo() {
		super.undo();
		// The object kept since construction is re-added, not a copy of it.
		administration.add(crossEntry);
	}

	@Override
	public void redo() {
		super.redo();
		administration.remove(crossEntry);
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		// The localized label serves both undo and redo.
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("removal_of_cross_entry");
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
