/*
 * Records a simple entry added to an account: undo removes that entry from the account and redo
 * adds it again. The label joins a localized phrase with the entry's usage text.
 */
package norroren.undo.edits;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

public class SimpleEntryAddedEdit extends SimpleEntryUndoableEdit{

	private static final long serialVersionUID = 3352573556981435258L;

	public SimpleEntryAddedEdit(Account account, SimpleEntry entry){
		super(account, entry);
	}
	
	@Override
	public void undo() {
		// The superclass call throws if undo is not allowed, so the account is left unchanged in
		// that case.
		super.undo();
		
		this.account.remove(this.entry);
	}

	@Override
	public void redo() {
		super.redo();
		
		this.account.add(this.entry);
	}

	@Override
	public boolean isSignificant() {
		return true;
	}

	@Override
	public String getUndoPresentationName() {
		// For example, a usage of "Rent" gives the localized phrase followed by ": Rent".
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("addition_of_entry")
				+ ": " + this.entry.getUsage();
	}

	@Override
	public String getRedoPresentationName() {
		return getUndoPresentationName();
	}

}
