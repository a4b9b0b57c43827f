package norroren.banking.event;

import ms.gui.framework.event.Event;

import norroren.banking.account.AccountRawStatisticsCalculator;

/**
 * Information for the listeners of an {@link AccountRawStatisticsCalculator} that the values have changed.
 * 
 */
public class AccountRawStatisticsCalculatorEvent extends Event<AccountRawStatisticsCalculator> {
	/**
	 * Creates a new {@link AccountRawStatisticsCalculatorEvent}.
	 * 
	 * @param source
	 *            The statistics calculator which source has changed.
	 */
	public AccountRawStatisticsCalculatorEvent(AccountRawStatisticsCalculator source) {
		// The event holds no values; listeners receive only the calculator that changed.
		super(source);
	}
}
