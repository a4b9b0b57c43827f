/*
 * Forwards month-count changes from the spinner's UI view into the statistics model, which then
 * notifies its own listeners.
 */
package norroren.gui.document.account.statistics;

import ms.gui.framework.controller.Controller;

public class AccountStatisticsController extends Controller<AccountStatisticsModel, AccountStatisticsView> implements AccountStatisticsListener {


	public AccountStatisticsController(AccountStatisticsModel model, AccountStatisticsView presenterView) {
		super(model, presenterView);
	}

	public void numberOfMonthsChanged(AccountStatisticsEvent e) {
		// Events arriving while no model is attached are ignored.
		if (model != null) {
			model.setNumberOfMonths(e.getNumberOfMonths());
		}
	}

}
