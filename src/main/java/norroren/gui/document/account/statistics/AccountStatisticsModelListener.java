/*
 * Receives month-count changes from the model; the statistics view recomputes on them.
 */
package norroren.gui.document.account.statistics;

public interface AccountStatisticsModelListener {

    public void numberOfMonthsChanged(AccountStatisticsModelEvent event);
}
