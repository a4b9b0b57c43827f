/*
 * Makes an in-place change to a cross entry undoable by holding a second entry with its other
 * values. Undo and redo both exchange the values on the same entry object, so code holding a
 * reference to that entry sees each change. The superclass call in each method checks and flips
 * the done state first.
 */
package norroren.undo.edits;

import norroren.application.NorrorenApplication;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;

public class CrossEntryModificationEdit extends CrossEntryUndoableEdit{
	
	private static final long serialVersionUID = -7970535379944406595L;
	
	private CrossEntry oldCrossEntry;

	public CrossEntryModificationEdit(CrossEntry crossEntry,
			CrossEntryAdministration administration, CrossEntry oldCrossEntry) {
		super(crossEntry, administration);
		// Every swap reads the old values, so an edit without them is refused at construction.
		if(oldCrossEntry == null) throw new NullPointerException("Given old cross entry cannot be null!");
		
		this.oldCrossEntry = oldCrossEntry;
		
		System.out.println(this.crossEntry);
		System.out.println(this.oldCrossEntry);
	}
	
	/**
	 * Snapshot the current values, overwrite the entry with the stored ones, then keep the
	 * snapshot. For example, an entry with values A and stored B ends with B and stored A, and a
	 * second call restores A.
	 */
	private void swap(){
		CrossEntry newCrossEntry = this.crossEntry.clone();
		this.crossEntry.copyAttributes(this.oldCrossEntry);
		this.oldCrossEntry = newCrossEntry;
	}

	@Override
	public void undo() {
		super.undo();
		this.swap();
	}

	@Override
	public void redo() {
		super.redo();
		this.swap();
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("editing_of_cross_entry");
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
