/*
 * Records that a cross entry was added to an administration, so that undo removes that same entry
 * object and redo adds it back.
 */
package norroren.undo.edits;

import norroren.application.NorrorenApplication;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;

public class CrossEntryAddedEdit extends CrossEntryUndoableEdit{

	private static final long serialVersionUID = 1443571891611886631L;

	public CrossEntryAddedEdit(CrossEntry crossEntry,
			CrossEntryAdministration administration) {
		super(crossEntry, administration);
	}

	@Override
	public void undo() {
		// super.undo() throws CannotUndoException when undo is not allowed and otherwise marks the
		// edit as undone, so it must run before the administration is changed.
		super.undo();
		administration.remove(crossEntry);
	}

	@Override
	public void redo() {
		super.redo();
		administration.add(crossEntry);
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		// The label comes from the application's language data, and redo reuses the same text.
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("addition_of_cross_entry");
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
