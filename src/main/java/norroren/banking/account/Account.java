package norroren.banking.account;

import banking.account.Currency;

import norroren.banking.Amount;
import norroren.banking.DefaultAdministration;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.event.AccountEvent;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.EntryListener;
import norroren.banking.event.SimpleEntryEvent;
import norroren.banking.event.SimpleEntryListener;

/**
 * Ein Konto, welches seine Einträge nach ihrem Datum sortiert verwaltet.
 */
public class Account extends DefaultAdministration<SimpleEntry, SimpleEntryListener, AccountListener> implements SimpleEntryListener {

	private String accountNumber;
	private String bankCode;
	private String description;
	private Currency currency;
	private int id;

	/**
	 * Kalkuliert die Rohdaten für die Grafiken dieses Kontos.
	 */
	private AccountRawStatisticsCalculator chartValueObserver;

	/**
	 * Erstellt ein neues, leeres Konto.
	 * 
	 * @param accountNumber
	 *            Die Kontonummer.
	 * @param bankCode
	 *            Die Bankleitzahl.
	 * @param currency
	 *            Die Währung, in der der Kontostand angegeben wird.
	 * @param id
	 *            Die ID des Kontos innerhalb des Dokuments.
	 * @param description
	 *            Die Bezeichnung des Kontos.
	 */
	public Account(String accountNumber, String bankCode, Currency currency, int id, String description) {
		this.accountNumber = accountNumber;
		this.bankCode = bankCode;
		this.currency = currency;
		this.id = id;
		this.description = description;
		this.chartValueObserver = new AccountRawStatisticsCalculator(this);
		this.addListener(this.chartValueObserver);
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		String old = this.accountNumber;
		this.accountNumber = accountNumber;
		AccountEvent event = new AccountEvent(this, old, null, null, null, null, -1, null);
		for (AccountListener listener : this.listeners.toArray(new AccountListener[0])) {
			listener.accountNumberChanged(event);
		}
	}

	public String getBankCode() {
		return this.bankCode;
	}

	public void setBankCode(String bankCode) {
		String old = this.bankCode;
		this.bankCode = bankCode;
		AccountEvent event = new AccountEvent(this, null, old, null, null, null, -1, null);
		for (AccountListener listener : this.listeners.toArray(new AccountListener[0])) {
			listener.bankCodeChanged(event);
		}
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		String old = this.description;
		this.description = description;
		AccountEvent event = new AccountEvent(this, null, null, null, old, null, -1, null);
		for (AccountListener listener : this.listeners.toArray(new AccountListener[0])) {
			listener.nameChanged(event);
		}
	}

	public Currency getCurrency() {
		return this.currency;
	}

	@Override
	public int getID() {
		return this.id;
	}

	/**
	 * @return Die Summe der Beträge aller Einträge in der Währung des Kontos.
	 */
	public Amount getBalance() {
		double value = 0;
		for (SimpleEntry entry : this.elements) {
			value += entry.getAmount().getDoubleValue();
		}
		return new Amount(value, this.currency);
	}

	/**
	 * @return Die Anzahl der Einträge, die nicht Teil eines Gegenkonto-Eintrags sind.
	 */
	public int getNumberOfDirectEntries() {
		int number = 0;
		for (SimpleEntry entry : this.elements) {
			if (!(entry instanceof CrossAble)) {
				number++;
			}
		}
		return number;
	}

	/**
	 * @param entry
	 *            Ein Eintrag.
	 * @return Die Position des Eintrags oder <code>-1</code>, wenn er nicht in diesem Konto ist.
	 */
	public int getEntryIndex(SimpleEntry entry) {
		return this.indexOf(entry);
	}

	/**
	 * @return Die Rohdaten der Grafiken dieses Kontos.
	 */
	public AccountRawStatisticsCalculator getChartValueObserver() {
		return this.chartValueObserver;
	}

	/**
	 * Einträge werden hinter allen Einträgen mit gleichem oder früherem Datum eingefügt.
	 */
	@Override
	protected int getInsertPosition(SimpleEntry entry) {
		int position = this.elements.size();
		while (position > 0 && entry.getDate() != null && this.elements.get(position - 1).getDate().after(entry.getDate())) {
			position--;
		}
		return position;
	}

	@Override
	protected SimpleEntryListener getAutomaticallyAddedListener() {
		return this;
	}

	@Override
	protected AdministrationEvent<SimpleEntry, SimpleEntryListener> createEvent(SimpleEntry element, int position, AdministrationEvent.Operation operation) {
		return new AccountEvent(this, element, position, operation);
	}

	@Override
	public boolean add(SimpleEntry entry) {
		Amount oldBalance = this.getBalance();
		boolean added = super.add(entry);
		this.fireBalanceChangedEvent(oldBalance);
		return added;
	}

	@Override
	public boolean remove(Object entry) {
		Amount oldBalance = this.getBalance();
		boolean removed = super.remove(entry);
		if (removed) {
			this.fireBalanceChangedEvent(oldBalance);
		}
		return removed;
	}

	protected void fireBalanceChangedEvent(Amount oldBalance) {
		AccountEvent event = new AccountEvent(this, null, null, oldBalance, null, null, -1, null);
		for (AccountListener listener : this.listeners.toArray(new AccountListener[0])) {
			listener.accountBalanceChanged(event);
		}
	}

	/**
	 * Informiert die Listener über einen geänderten Eintrag.
	 */
	private void fireEntryChangedEvent(SimpleEntry entry, EntryEvent<?> event) {
		this.fireChangedEvent(new AccountEvent(this, null, null, null, null, entry, this.indexOf(entry), event));
	}

	@Override
	public void dateChanged(EntryEvent<EntryListener> event) {
		SimpleEntry entry = (SimpleEntry) event.getSource();
		int oldPosition = this.indexOf(entry);
		if (oldPosition >= 0) {
			// Der Eintrag wird an die Stelle verschoben, die sein neues Datum verlangt.
			this.elements.remove(oldPosition);
			int newPosition = this.getInsertPosition(entry);
			this.elements.add(newPosition, entry);
			if (newPosition != oldPosition) {
				AccountEvent positionEvent = new AccountEvent(this, null, null, null, null, entry, newPosition, oldPosition, null, null);
				for (AccountListener listener : this.listeners.toArray(new AccountListener[0])) {
					listener.entryPositionChanged(positionEvent);
				}
			}
		}
		this.fireEntryChangedEvent(entry, event);
	}

	@Override
	public void amountChanged(EntryEvent<EntryListener> event) {
		SimpleEntry entry = (SimpleEntry) event.getSource();
		this.fireEntryChangedEvent(entry, event);
		Amount oldBalance = new Amount(this.getBalance().getDoubleValue() - entry.getAmount().getDoubleValue() + event.getOldAmount().getDoubleValue(), this.currency);
		this.fireBalanceChangedEvent(oldBalance);
	}

	@Override
	public void usageChanged(SimpleEntryEvent event) {
		this.fireEntryChangedEvent((SimpleEntry) event.getSource(), event);
	}

	@Override
	public String toString() {
		return this.description;
	}
}
