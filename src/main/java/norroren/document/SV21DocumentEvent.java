package norroren.document;

import ms.gui.framework.event.Event;

import norroren.banking.account.Account;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;

public class SV21DocumentEvent extends AdministrationEvent<Account, AccountListener> {

	// null is always okay for changes as this is an accumulated event, so a single
	// element is not responsible

	public SV21DocumentEvent ( SV21Document source, Event<Account> childEvent ) {
		// An accumulated event names no element, uses position -1 and has no operation. Only the
		// child event carries detail.
		super ( source, null, -1, childEvent, null );
	}
	
	/**
	 * Full form, for events that do concern one account at a known position.
	 */
	public SV21DocumentEvent ( SV21Document source, Account account,
		int elementPosition, Event<Account> childEvent, Operation operation ) {
		super ( source, account, elementPosition, childEvent, operation );
	}
	
}
