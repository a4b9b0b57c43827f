/*
 * Sums the monthly credit and debit amounts of a set of accounts over the most recent months,
 * optionally adding cross-entry amounts as well. Callers set the accounts, call
 * calculateRawValues, and then read the two arrays. Each calculation replaces both arrays with new
 * ones. The cross-entry flag starts from an application property when the object is created.
 */
package norroren.gui.document.account.statistics;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.AccountRawStatisticsCalculator;

/**
 * Calculates the account statistics, i.e. sum of credits and sum of debits
 * respectively.
 * 
 */
public class AccountStatisticsCalculator  {
	
	private Account accounts[];
	
	private double[] creditData;
	
	private double[] debitData;
	
	public Account[] getAccounts() {
		return accounts;
	}

	public void setAccounts(Account[] accounts) {
		this.accounts = accounts;
	}

	public double[] getCreditData() {
		return creditData;
	}

	public double[] getDebitData() {
		return debitData;
	}
	
	public boolean areCrossEntriesIncluded() {
		return this.includeCrossEntries;
	}
	
	public void setIncludeCrossEntries(boolean includeCrossEntries) {
		this.includeCrossEntries = includeCrossEntries;
	}
	
	/**
	 * Requires setAccounts first, and numberOfMonths between 0 and MAX_NUMBER_OF_MONTHS. The
	 * window covers the last numberOfMonths slots of each observer's arrays. With numberOfMonths
	 * 3, indices MAX-3 to MAX-1 are added into slots 0 to 2, summed over all accounts.
	 */
	public void calculateRawValues(int numberOfMonths) {
		this.creditData = new double[numberOfMonths];
		this.debitData = new double[numberOfMonths];
		for (Account account: this.accounts) {
			AccountRawStatisticsCalculator observer = account.getChartValueObserver();
			int firstMonth = AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS - numberOfMonths;
			for (int i=firstMonth; i<AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS; i++) {
				this.creditData[i-firstMonth] += observer.getCreditAmounts()[i];
				this.debitData[i-firstMonth] += observer.getDebitAmounts()[i];
				if (this.includeCrossEntries) {
					this.creditData[i-firstMonth] += observer.getCreditCrossAmounts()[i];
					this.debitData[i-firstMonth] += observer.getDebitCrossAmounts()[i];
				}
			}
		}
	}
	
	/**
	 * Read once at construction; the property value is a Boolean that gets unboxed here.
	 */
	private boolean includeCrossEntries = NorrorenApplication.getInstance().getProperties().getProperty("cross entries included", Boolean.class).booleanValue();
}
