/*
 * Signals that a model's month count changed; the only payload is the model itself.
 */
package norroren.gui.document.account.statistics;

import ms.gui.framework.event.Event;

public class AccountStatisticsModelEvent extends Event<AccountStatisticsModel> {

    public AccountStatisticsModelEvent(AccountStatisticsModel  source) {
        super(source);

    }




}
