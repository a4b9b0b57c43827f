package norroren.banking.account;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossSimpleEntry;
import norroren.banking.event.AccountEvent;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AccountRawStatisticsCalculatorEvent;
import norroren.banking.event.AccountRawStatisticsCalculatorListener;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.SimpleEntryListener;

import util.NorrorenUtilities;

/**
 * Kalkuliert auf Basis der Einträge in einem Konto Rohdaten für weiter Berechnungen, z.B. für Grafiken.
 */
public class AccountRawStatisticsCalculator implements AccountListener {

	/**
	 * Die maximale Anzahl der Monate, für die Rohdaten berechnet werden.
	 */
	public static final int MAX_NUMBER_OF_MONTHS = 24;

	/**
	 * Der Erste des jeweiligen Monats.<br />
	 * Das Array hat <code>MAX_NUMBER_OF_MONTHS + 1</code> Einträge.
	 */
	public static Date[] MONTH_BEGINNINGS = new Date[MAX_NUMBER_OF_MONTHS + 1];
	static {
		// Runs once at class load, so the month beginnings do not move if the program keeps
		// running into a new month.
		Calendar now = Calendar.getInstance();
		Calendar start = Calendar.getInstance();
		// The day is set to 1 before the month is shifted, so a day like the 31st cannot overflow
		// into the following month.
		start.set(Calendar.DAY_OF_MONTH, 1);
		NorrorenUtilities.setCalendarToMidnight(start);
		// Lenient Calendar rolls a negative month back into earlier years. With June (5) as the
		// current month, 5 - 24 + 1 = -18 lands on July two years earlier, 23 months back.
		start.set(Calendar.MONTH, now.get(Calendar.MONTH) - AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS + 1);

		for(int i = 0; i <= AccountRawStatisticsCalculator.MAX_NUMBER_OF_MONTHS; i++) {

			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, start.get(Calendar.YEAR));
			// Months past 11 roll into the following year. Index 0 is 23 months before the current
			// month, 23 is the current month and 24 is the first of next month.
			c.set(Calendar.MONTH, start.get(Calendar.MONTH) + i);
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			MONTH_BEGINNINGS[i] = c.getTime();
		}
	}

	/**
	 * Speichert, wieviel für die Monate in den MONTH_BEGINNINGS durch normale
	 * Einträge eingenommen wurde.
	 */
	private double[] creditAmounts = new double[MAX_NUMBER_OF_MONTHS];

	/**
	 * Speichert, wieviel für die Monate in den MONTH_BEGINNINGS durch normale
	 * Einträge ausgegeben wurde.
	 */
	private double[] debitAmounts = new double[MAX_NUMBER_OF_MONTHS];

	/**
	 * Speichert, wieviel für die Monate in den MONTH_BEGINNINGS durch Ziele, die
	 * {@link CrossAble} sind, eingenommen wurde.
	 */
	private double[] creditCrossAmounts = new double[MAX_NUMBER_OF_MONTHS];

	/**
	 * Speichert, wieviel für die Monate in den MONTH_BEGINNINGS durch Ziele, die
	 * {@link CrossAble} sind, ausgegeben wurde.
	 */
	private double[] debitCrossAmounts = new double[MAX_NUMBER_OF_MONTHS];

	/**
	 * Erstellt die Rohdaten für die Einträge des übergebenen Kontos.
	 * 
	 * @param account
	 *            Das Konto, dessen Einträge kalkuliert werden sollen.
	 */
	public AccountRawStatisticsCalculator(final Account account) {
		calculateAllEntries(account);
	}

	/**
	 * Kalkuliert die Beträge für alle übergebenen Ziele komplett neu. Die
	 * vorhandenen Beträge der Eingänge, Ausgänge, Überträge usw. werden
	 * zurückgesetzt.
	 * 
	 * @param account
	 *            Das Konto, dessen Einträge kalkuliert werden sollen.
	 */
	private void calculateAllEntries(final Account account) {

		// Werte reseten
		this.creditAmounts = new double[MAX_NUMBER_OF_MONTHS];
		this.debitAmounts = new double[MAX_NUMBER_OF_MONTHS];
		this.creditCrossAmounts = new double[MAX_NUMBER_OF_MONTHS];
		this.debitCrossAmounts = new double[MAX_NUMBER_OF_MONTHS];

		// Die Einträge die gebraucht werden, in einem neuen Vector speichern
		final Vector<SimpleEntry> entries = new Vector<SimpleEntry>();
		// The account is copied, so consumed entries are removed from the copy only. The loop
		// expects entries in ascending date order and ends a month at the first entry not before
		// its beginning.
		entries.addAll(account);

		// Jeder Monat wird Stück für Stück aufaddiert
		for(int i = 0; i < MONTH_BEGINNINGS.length; i++) {
			final Date monthBeginning = MONTH_BEGINNINGS[i];
			boolean after = false;
			// Nacheinander werden alle Einträge vor monthBeginning diesem Monat zugeordnet
			while(!after && entries.size() != 0) {
				SimpleEntry test = entries.elementAt(0);
				// Entries before MONTH_BEGINNINGS[0] are taken at i = 0 and dropped by
				// addEntryToMonth. Entries on or after the last beginning stay in the vector and
				// are never counted.
				if(test.getDate().before(monthBeginning)) {
					addEntryToMonth(test, test.getAmount().getDoubleValue(), i);
					entries.remove(test);
				} else after = true;
			}
		}

	}

	/**
	 * Addiert den Betrag zum Monat <code>month - 1</code>; Einträge vor dem
	 * ersten Monatsbeginn (month 0) werden ignoriert.
	 */
	private void addEntryToMonth(final SimpleEntry e, final double amount, final int month) {
		// Month i covers dates in [MONTH_BEGINNINGS[i-1], MONTH_BEGINNINGS[i]) and is stored at
		// index i - 1, so the 24 slots line up with the 25 beginnings.
		if(month > 0) {
			// The array is chosen by the entry's current sign, not by the amount passed. Debit
			// amounts are negative and get subtracted, so debit arrays hold positive totals: -40
			// then -10 give 50.
			if(e instanceof CrossAble) {
				if(e.isCreditEntry()) creditCrossAmounts[month - 1] += amount;
				else if(e.isDebitEntry()) debitCrossAmounts[month - 1] -= amount;
			} else if(e.isCreditEntry()) creditAmounts[month - 1] += amount;
			else if(e.isDebitEntry()) debitAmounts[month - 1] -= amount;
		}
	}

	

	/**
	 * Legt einen neuen Eintrag in die Rohdaten oder entfernt diesen und
	 * aktualisiert die Rohdaten damit.
	 * 
	 * @param e
	 *            Der Eintrag, der zu den Rohdaten hinzugefügt oder aus ihnen
	 *            entfernt werden soll.
	 * @param added
	 *            Bestimmt, ob Einträge aus den Rohdaten entfernt werden
	 *            (<i>false</i>) oder ob sie hinzugefügt werden (<i>true</i>).
	 */
	private void calculateSingleEntry(final SimpleEntry e, final boolean added) {
		for(int i = 0; i < MONTH_BEGINNINGS.length; i++) {
			// The first beginning after the date gives the month. Dates at i = 0 are before the
			// window, and dates past the last beginning match nothing, so both are ignored.
			if(e.getDate().before(MONTH_BEGINNINGS[i])) {
				if(i != 0) {
					double amount = e.getAmount().getDoubleValue();
					// Removal passes the negated amount, which undoes exactly what adding did.
					if(!added) amount = -amount;
					addEntryToMonth(e, amount, i);
				}
				// Man ist durch, aus der for-Schleife springen
				break;
			}
		}
	}

	/**
	 * Tauscht den Geldbetrag eines Eintrags in den Rohdaten aus.
	 * 
	 * @param e
	 *            Der Eintrag, der verändert wurde und dessen Rohdaten aktualisiert
	 *            werden sollen.
	 * @param oldAmount
	 *            Der Geldbetrag, der zuvor mit e verbunden war.
	 */
	private void calculateAmountChange(final SimpleEntry e, final Amount oldAmount) {
		for(int i = 0; i < MONTH_BEGINNINGS.length; i++) {
			if(e.getDate().before(MONTH_BEGINNINGS[i])) {
				if(i != 0) {
					// The old amount is backed out and the new one added in the same month, since
					// only the amount changed. The old amount is backed out under its own sign, so
					// -30 becoming 30 leaves the debit total and enters the credit total.
					addEntryToMonth(e instanceof CrossAble ? new CrossSimpleEntry(null, oldAmount, e.getDate(), "", 0) : new SimpleEntry(oldAmount, e.getDate(), "", 0),
							oldAmount.cloneNegative().getDoubleValue(), i);
					addEntryToMonth(e, e.getAmount().getDoubleValue(), i);
				}
				// Man ist durch, aus der for-Schleife springen
				break;
			}
		}
	}

	/**
	 * Tausch das Datum eines Eintrags in den Rodaten aus.
	 * 
	 * @param e
	 *            Der Eintrag, der verändert wurde und dessen Rohdaten aktualisiert
	 *            werden sollen.
	 * @param oldDate
	 *            Das Datum, das zuvor mit dem Eintrag gespeichert war.
	 */
	private void calculateDateChange(final SimpleEntry e, final Date oldDate) {
		for(int i = 0; i < MONTH_BEGINNINGS.length; i++) {
			if(oldDate.before(MONTH_BEGINNINGS[i])) {
				// The current amount is backed out of the old date's month and then added again
				// under the new date. This assumes the amount did not change in the same event.
				if(i != 0) addEntryToMonth(e, e.getAmount().cloneNegative().getDoubleValue(), i);
				// Man ist durch, aus der for-Schleife springen
				break;
			}
		}
		calculateSingleEntry(e, true);
	}

	// ----------------------------- VALUES CHANGED EVENT

	/**
	 * List aller Listener, die in Folge einer Änderung der Grundlage über ihren
	 * Wechsel informiert werden wollen.
	 */
	private ArrayList<AccountRawStatisticsCalculatorListener> listener = new ArrayList<AccountRawStatisticsCalculatorListener>();

	/**
	 * Fügt einen neuen {@link AccountRawStatisticsCalculatorListener} hinzu, der
	 * über einen Wechsel der Grundlage dieses Objekts informiert wird.
	 * 
	 * @param listener
	 *            Der Listener, der zur Liste der Listener hinzugefügt werden
	 *            soll.
	 */
	public void addListener(final AccountRawStatisticsCalculatorListener listener) {
		// A null listener throws only in debug mode and is ignored otherwise.
		if(listener == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("Cannot add a null listener to a AccountRawStatisticsCalculator.");
			return;
		}
		this.listener.add(listener);
	}

	/**
	 * Entfernt einen {@link AccountRawStatisticsCalculatorListener} aus der Liste
	 * der AccountRawStatisticsCalculatorListener.
	 * 
	 * @param listener
	 *            Der Listener, der von der Liste der AccountRawStatisticsCalculatorListener
	 *            entfernt werden soll.
	 */
	public void removeListener(final AccountRawStatisticsCalculatorListener listener) {
		if(listener == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("Cannot remove a null listener from a AccountRawStatisticsCalculator.");
			return;
		}
		this.listener.remove(listener);
	}

	/**
	 * Entfernt alle {@link AccountRawStatisticsCalculatorListener} aus der
	 * Liste der Listener.
	 */
	public void removeAllListener() {
		this.listener.clear();
	}

	/**
	 * Feuert ein Event, welches anzeigt, dass die zugrunde liegenden Werte gewechselt
	 * haben müssen.
	 * 
	 * @param event
	 *            Das zu feuernde Event.
	 */
	protected void fireValueChangedEvent(final AccountRawStatisticsCalculatorEvent event) {
		if(event == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("Cannot fire a null event!");
			return;
		}
		// Listeners are notified in registration order. One that adds or removes listeners during
		// notification makes the ArrayList iteration fail.
		for(AccountRawStatisticsCalculatorListener listener : this.listener)
			listener.valuesChanged(event);
	}

	/**
	 * @return the creditAmounts
	 */
	public double[] getCreditAmounts() {
		// Returns the live array, not a copy. calculateAllEntries replaces the arrays, so
		// references obtained before that keep the old values.
		return this.creditAmounts;
	}


	/**
	 * @return the debitAmounts
	 */
	public double[] getDebitAmounts() {
		return this.debitAmounts;
	}


	/**
	 * @return the creditCrossAmounts
	 */
	public double[] getCreditCrossAmounts() {
		return this.creditCrossAmounts;
	}


	/**
	 * @return the debitCrossAmounts
	 */
	public double[] getDebitCrossAmounts() {
		return this.debitCrossAmounts;
	}


	// ----------------------------- ACCOUNT LISTENER
	@Override
	public void elementAdded(final AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {
		// Any event that is not an AccountEvent raises ClassCastException.
		AccountEvent aevent = (AccountEvent) event;
		calculateSingleEntry(aevent.getEntry(), true);
		fireValueChangedEvent(new AccountRawStatisticsCalculatorEvent(this));
	}

	@Override
	public void elementRemoved(final AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {
		AccountEvent aevent = (AccountEvent) event;
		calculateSingleEntry(aevent.getEntry(), false);
		fireValueChangedEvent(new AccountRawStatisticsCalculatorEvent(this));
	}

	@Override
	public void nameChanged(final AccountEvent event) {

	}

	@Override
	public void accountNumberChanged(final AccountEvent event) {

	}

	@Override
	public void bankCodeChanged(final AccountEvent event) {

	}

	@Override
	public void accountBalanceChanged(final AccountEvent event) {

	}


	@SuppressWarnings("unchecked")
	@Override
	public void elementChanged(final AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {
		// Amount and date changes are handled separately. Each one whose old value is present
		// fires its own values-changed event.
		EntryEvent e = (EntryEvent) event.getChangedElementEvent();
		if(e.getOldAmount() != null) if(e.getSource() instanceof SimpleEntry) {
			SimpleEntry source = (SimpleEntry)e.getSource();
			calculateAmountChange(source, e.getOldAmount());
			fireValueChangedEvent(new AccountRawStatisticsCalculatorEvent(this));
		} else if(NorrorenApplication.DEBUG) throw new RuntimeException("Unexpected entry type!");
		if(e.getOldDate() != null) if(e.getSource() instanceof SimpleEntry) {
			SimpleEntry source = (SimpleEntry)e.getSource();
			calculateDateChange(source ,e.getOldDate());
			fireValueChangedEvent(new AccountRawStatisticsCalculatorEvent(this));
		} else if(NorrorenApplication.DEBUG) throw new RuntimeException("Unexpected entry type!");
	}

	@Override
	public void entryPositionChanged(final AccountEvent event) {

	}

}
