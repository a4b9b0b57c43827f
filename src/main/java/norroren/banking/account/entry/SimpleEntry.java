package norroren.banking.account.entry;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.event.SimpleEntryEvent;
import norroren.banking.event.SimpleEntryListener;

/**
 * Stellt einen einfachen Eintrag dar, welcher durch einen Geldbetrag, ein Datum
 * und einen Verwendungszweck beschrieben wird.
 */
public class SimpleEntry extends Entry<SimpleEntryListener> {

	/**
	 * Der Verwendungszweck, für den der Betrag des Eintrags ist.
	 */
	protected String usage;

	/**
	 * Dieser Konstruktor erstellt einen neuen SimpleEntry.
	 * 
	 * @param amount
	 *            Der Geldbetrag, den das Konto durch diesen Eintrag erhält.
	 *            Beträge, die positiv sind, repräsentieren einen Geldzugang. Mit
	 *            negativen Beträgen werden hingegen Geldabgänge beschrieben.
	 * @param date
	 *            Das Datum, zu dem der Geldbetrag zum Konto hinzugefügt wird.
	 * @param usage
	 *            Der Verwendungszweck des Geldbetrags.
	 * @param id
	 *            Die ID, die dieses Ziel erhält.
	 */
	public SimpleEntry(final Amount amount, final Date date, final String usage, final int id) {
		// Amount and usage go through the setters, so null or zero values leave the field null
		// outside debug mode. No listener can be registered yet, so those events reach no one.
		// Date is assigned directly and may be null.
		setAmount(amount);
		setUsage(usage);
		this.date = date;
		this.id = id;
	}

	/**
	 * Diese Methode kopiert alle veränderbaren Parameter des übergebenen
	 * SimpleEntry-Objekts in dieses Objekts.
	 * 
	 * @param e
	 *            Das SimpleEntry-Objekt, dessen Attribute kopiert werden sollen.
	 */
	public void copyAttributes(final SimpleEntry e) {
		if(e == null) throw new NullPointerException("Cannot copy attributes from nul entry");
		// Fields are compared first and updated in the order amount, date, usage, each setter
		// firing its own event.
		if(!this.amount.equals(e.getAmount())) setAmount(e.getAmount());
		if(!Objects.equals(this.date, e.getDate())) setDate(e.getDate());
		if(!Objects.equals(this.usage, e.getUsage())) setUsage(e.getUsage());
	}

	/**
	 * Löst ein Verwendungszweckänderungsereignis aus.
	 * 
	 * @param event
	 *            Das auszulösende Ereignis.
	 */
	protected void fireUsageChangedEvent(final SimpleEntryEvent event) {
		for(SimpleEntryListener listener : this.listeners)
			listener.usageChanged(event);
	}

	/**
	 * @return Der Verwendungszweck dieses Eintrags.
	 */
	public String getUsage() {
		return this.usage;
	}

	/**
	 * Ändert den Verwendungszweck dieses Ziels.
	 * 
	 * @param usage
	 *            Der Verwendungszweck, der für das Target angenommen werden soll.
	 *            <br />
	 *            Der übergebene Verwendungszweck darf nicht null sein, andernfalls
	 *            wird die Änderung ignoriert (im Debug-Modus wird eine
	 *            NullPointerException geworfen).
	 */
	public void setUsage(final String usage) {
		if(usage == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("The usage of a simple entry is not allowed to be null!");
			return;
		}
		// Setting the same usage again fires no event. The first assignment reports a null old
		// usage.
		if(this.usage != null && this.usage.equals(usage)) return;

		final String oldUsage = this.usage;
		this.usage = usage;
		fireUsageChangedEvent(new SimpleEntryEvent(this, null, null, oldUsage));
	}

	/**
	 * Liefert, ob dieser Eintrag einen Geldzugang (positiven Betrag) darstellt.
	 * 
	 * @return <i>true</i>, wenn es sich um einen Kreditwert handelt, ansonsten
	 *         <i>false</i>
	 */
	public boolean isCreditEntry() {
		// Zero counts as neither credit nor debit, and setAmount keeps zero out.
		if(this.amount.getDoubleValue() > 0) return true;
		return false;
	}

	public boolean isDebitEntry() {
		if(this.amount.getDoubleValue() < 0) return true;
		return false;
	}

	@Override
	public String toString() {
		return getUsage() + ": " + (date == null ? date : DateFormat.getInstance().format(date)) + ": " + getAmount() + ": " + "ID: " + getID();
	}

	@Override
	public SimpleEntry clone() {
		// Date and usage are copied, while the amount clone shares its Currency. The id stays the
		// same, so the clone equals the original.
		return new SimpleEntry(amount.clone(), (date != null ? (Date)date.clone() : null), new String(usage), id);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds usage into the Entry hash so that equal entries stay hash-equal.
		result = prime * super.hashCode() + ((this.usage == null) ? 0 : this.usage.hashCode());
		return result;
	}


	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof SimpleEntry) {
			if(super.equals(obj) && Objects.equals(this.usage, ((SimpleEntry) obj).usage)) return true;
			else return false;
		} else return false;
	}
}
