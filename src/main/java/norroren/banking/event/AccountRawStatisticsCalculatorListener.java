package norroren.banking.event;

import ms.gui.framework.event.EventListener;

/**
 * This has to be implemented by classes, which want to listen to events.
 * 
 */
public interface AccountRawStatisticsCalculatorListener extends EventListener {
	/**
	 * Informs the listeners that the values of the statistics have been calculated new.
	 * 
	 * @param event
	 *            The appropriate event.
	 */
	public void valuesChanged(AccountRawStatisticsCalculatorEvent event);
}
