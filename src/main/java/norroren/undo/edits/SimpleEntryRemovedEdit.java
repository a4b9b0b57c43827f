/*
 * Reverses the removal of a simple entry: undo adds that entry back to its account and redo
 * removes it again. The label joins a localized phrase with the entry's usage text.
 */
package norroren.undo.edits;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

public class SimpleEntryRemovedEdit extends SimpleEntryUndoableEdit{

	private static final long serialVersionUID = -6247595913691241368L;

	public SimpleEntryRemovedEdit(Account account, SimpleEntry entry){
		super(account, entry);
	}
	
	@Override
	public void undo() {
		super.undo();
		// The same object removed earlier is re-added, not a copy of it.
		this.account.add(this.entry);
	}

	@Override
	public void redo() {
		super.redo();
		this.account.remove(this.entry);
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		// This text is used for both the undo and the redo label.
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("removal_of_entry") +
				": " + this.entry.getUsage();
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
