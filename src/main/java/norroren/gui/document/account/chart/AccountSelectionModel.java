package norroren.gui.document.account.chart;

import norroren.banking.account.Account;
import norroren.banking.event.AccountRawStatisticsCalculatorListener;
import norroren.document.SV21Document;

/**
 * The Chart model contains the reference to the document and the account
 * selection of the document.
 */
public class AccountSelectionModel {
	/**
	 * The source of the account selection.
	 */
	private SV21Document source;
	/**
	 * The selected accounts.
	 */
	private Account[] accounts;

	/**
	 * Registers the listener on every selected account. The same listener must later be removed
	 * through this model to detach it.
	 */
	public void addObserverListener(AccountRawStatisticsCalculatorListener listener) {
		for (Account account : accounts) {
			account.getChartValueObserver().addListener(listener);
		}
	}
	
	public void removeObserverListener(AccountRawStatisticsCalculatorListener listener) {
		for (Account account : accounts) {
			account.getChartValueObserver().removeListener(listener);
		}
	}
	
	/**
	 * @return the selected accounts.
	 */
	public Account[] getAccounts() {
		return accounts;
	}

	/**
	 * Create a new instance of ChartModel.
	 * @param document the document which contains the accounts.
	 * @param selection the accounts selected.
	 */
	public AccountSelectionModel(SV21Document document, Account[] selection) {
		if (document == null)
			throw new IllegalArgumentException("ChartModel: Source document is not allowed to be null!");

		source = document;

		// A null or empty selection means every account of the document is used.
		if (selection != null && selection.length > 0) {
			this.accounts = selection;
		} else {
			this.accounts = source.toArray(new Account[0]);
		}
	}
}
