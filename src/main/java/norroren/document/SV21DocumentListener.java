package norroren.document;

import norroren.banking.account.Account;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationListener;

/**
 * A class which implements this interfaces is listening to this SV21Document.
 * This listenes both to Account changes and the additional notesChanged event
 */
public interface SV21DocumentListener extends AdministrationListener<Account, AccountListener>{

	/**
	 * Indicates, that the notes field of the document has been changed
	 * @param event the notes document event
	 */
	public abstract void notesChanged ( SV21DocumentEvent event );	
}
