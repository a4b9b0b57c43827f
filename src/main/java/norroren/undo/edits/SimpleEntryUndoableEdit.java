/*
 * Base class for the simple entry edits. It holds the account and the entry that subclasses
 * change, refuses null for either, and clears both when the edit dies.
 */
package norroren.undo.edits;

import javax.swing.undo.AbstractUndoableEdit;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;

public class SimpleEntryUndoableEdit extends AbstractUndoableEdit {

	private static final long serialVersionUID = 207221839277803146L;
	
	protected Account account;
	protected SimpleEntry entry;
	
	public SimpleEntryUndoableEdit(Account account, SimpleEntry entry){
		if(account == null) throw new NullPointerException("The given account can not be null!");
		if(entry == null) throw new NullPointerException("The given entry cannot be null");
		
		this.account = account;
		this.entry = entry;
	}

	@Override
	public void die() {
		super.die();

		this.account = null;
		this.entry = null;
	}

}
