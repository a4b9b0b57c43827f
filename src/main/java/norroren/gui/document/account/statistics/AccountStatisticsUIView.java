/*
 * Wraps a spinner for choosing the number of months and passes each change on, as an
 * AccountStatisticsEvent, to the listeners kept by the superclass. The spinner is bounded from 1
 * to MAX_NUMBER_OF_MONTHS, starting at 5 in steps of 1. The constructor rejects a null spinner.
 */
package norroren.gui.document.account.statistics;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ms.gui.framework.controller.UserInteractorView;
import norroren.banking.account.AccountRawStatisticsCalculator;

public class AccountStatisticsUIView extends UserInteractorView<JSpinner, AccountStatisticsListener> implements ChangeListener {

    private JSpinner spinner;

    /**
     * 
     * @param spinner spinner for the number of months, must not be null
     */
    public AccountStatisticsUIView(JSpinner spinner) {
        super();
        if (spinner == null) {
            throw new IllegalArgumentException("AccountStatisticsUIVIew: spinner is not allowed to be null");
        }
        this.spinner = spinner;
        // Replaces any model the spinner already had. Integer bounds make the spinner values
        // Integers, which the cast in stateChanged depends on.
        this.spinner.setModel(new SpinnerNumberModel(5, 1, AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS, 1));
        this.spinner.addChangeListener(this);
    }

    @Override
    public void finalize() throws Throwable {
        // Detaches this listener before dropping the spinner reference.
        this.spinner.removeChangeListener(this);
        this.spinner.setModel(null);
        this.spinner = null;
        super.finalize();
    }

    /* (non-Javadoc)
     * @see ms.gui.framework.controller.UserInteractorView#getView()
     */
    public JSpinner getView() {
        return this.spinner;
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        this.listeners.iterator();
        AccountStatisticsEvent event = new AccountStatisticsEvent(this, (Integer)spinner.getValue());
        // An exception from one listener is printed and stops delivery to the listeners after it
        // for this change.
        try {
            for (AccountStatisticsListener listener : this.listeners) {
                listener.numberOfMonthsChanged(event);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
