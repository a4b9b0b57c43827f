/*
 * Base class for the cross entry edits. It holds the entry and the administration that subclasses
 * act on, refuses null for either, and drops both references when the edit dies.
 */
package norroren.undo.edits;

import javax.swing.undo.AbstractUndoableEdit;

import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;

public class CrossEntryUndoableEdit extends AbstractUndoableEdit{

	private static final long serialVersionUID = 832416787256248404L;
	
	protected CrossEntry crossEntry;
	protected CrossEntryAdministration administration;

	public CrossEntryUndoableEdit(CrossEntry crossEntry, CrossEntryAdministration administration) {
		if(crossEntry == null) throw new NullPointerException("Given entry is not allowed to be null!");
		if(administration == null) throw new NullPointerException("Given CrossEntryAdministration is not allowed to be null!");
		
		this.crossEntry = crossEntry;
		this.administration = administration;
	}
	
	/**
	 * Once dead, super.undo() and super.redo() throw, so the subclass methods fail before they
	 * reach the nulled fields.
	 */
	@Override
	public void die() {
		super.die();
		
		this.crossEntry = null;
		this.administration = null;
	}

}
