/*
 * Extends the account selection with a month count and tells registered listeners synchronously
 * whenever setNumberOfMonths is called. The event carries only the model, so listeners read the
 * new count back through getNumberOfMonths. The constructor sets the initial count without
 * notifying anyone, so a view picks it up when it is attached.
 */
package norroren.gui.document.account.statistics;

import java.util.ArrayList;

import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.gui.document.account.chart.AccountSelectionModel;

public class AccountStatisticsModel extends AccountSelectionModel {


    private int numberOfMonths;

    private ArrayList<AccountStatisticsModelListener> listener;
    
    public void addListener(AccountStatisticsModelListener listener) {
        this.listener.add(listener);
    }

    public void removeListener(AccountStatisticsModelListener listener) {
        this.listener.remove(listener);
    }

    private void fireNumberMonthsChangedEvent(AccountStatisticsModelEvent event) {
        for (AccountStatisticsModelListener l : listener) {
            l.numberOfMonthsChanged(event);    
        }    
    }

    /**
     * Notifies listeners even when the value is unchanged, so each call triggers a recalculation
     * in listening views.
     */
    public void setNumberOfMonths(int numMonths) {
        this.numberOfMonths = numMonths;
        fireNumberMonthsChangedEvent(new AccountStatisticsModelEvent(this));
    }

    public int getNumberOfMonths() {
        return numberOfMonths;
    }

    /**
     * Creates the listener list here; addListener relies on it.
     */
    public AccountStatisticsModel(SV21Document document, Account[] selection, int numberOfMonths) {
        super(document, selection);
        this.numberOfMonths = numberOfMonths;
        this.listener = new ArrayList<AccountStatisticsModelListener>();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.listener.clear();
        this.listener = null;
    }
}
