/*
 * Callback for month-count changes reported by the UI view; the controller implements it.
 */
package norroren.gui.document.account.statistics;

import ms.gui.framework.controller.UIViewListener;

public interface AccountStatisticsListener extends UIViewListener {
	
	public void numberOfMonthsChanged(AccountStatisticsEvent event);
	
}
