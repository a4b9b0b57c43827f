/*
 * Carries the month count picked in the UI view; the value is fixed when the event is created.
 */
package norroren.gui.document.account.statistics;

import ms.gui.framework.controller.UIViewEvent;

public class AccountStatisticsEvent extends UIViewEvent<AccountStatisticsUIView> {

	private int numberOfMonths;
	
	public int getNumberOfMonths() {
		return numberOfMonths;
	}

	public AccountStatisticsEvent(AccountStatisticsUIView source, int numMonths) {
		super(source);
		numberOfMonths = numMonths;
	}
}
