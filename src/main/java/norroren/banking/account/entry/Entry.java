package norroren.banking.account.entry;

import java.util.Date;

import norroren.application.NorrorenApplication;
import norroren.banking.AdministrationListenableElement;
import norroren.banking.Amount;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.EntryListener;

/**
 * Ein Entry ist ein generischer Eintrag in einem Konto.<br />
 * Generische Elemente sind bspw. das Datum oder der Geldbetrag des Eintrags.
 * 
 * @param <E>
 *            Die Art der EventListener, die diesem Entry hinzugefügt werden
 *            können. Dieser Parameter muss von der Klasse {@link EntryListener}
 *            erben.
 * 
 */
public abstract class Entry<E extends EntryListener> extends AdministrationListenableElement<E> implements Cloneable {

	/**
	 * Das Datum des Entrys.
	 */
	protected Date date;

	/**
	 * Der Geldbetrag des Entrys.
	 */
	protected Amount amount;

	/**
	 * Die ID dieses Entrys.<br />
	 * Verwendet wird die ID für die Identifikation innerhalb des zugehörigen
	 * Kontos.
	 */
	protected int id;

	/**
	 * Löst ein Datumsänderungsereignis aus.
	 * 
	 * @param event
	 *            Das auszulösende Ereignis.
	 */
	protected void fireDateChangedEvent(final EntryEvent event) {
		// Listeners run in registration order. Changing the listener list during the loop makes
		// the ArrayList iteration fail.
		for(EntryListener listener : this.listeners)
			listener.dateChanged(event);
	}

	/**
	 * Löst ein Geldbetragsänderungsereignis aus.
	 * 
	 * @param event
	 *            Das auszulösende Ereignis.
	 */
	protected void throwAmountChangedEvent(final EntryEvent event) {
		for(EntryListener listener : this.listeners)
			listener.amountChanged(event);
	}

	/**
	 * @return id Die ID dieses Entrys.
	 */
	@Override
	public int getID() {
		return this.id;
	}

	/**
	 * @return Das Datum des Entrys
	 */
	public Date getDate() {
		return this.date;
	}

	/**
	 * @return Der Geldbetrag des Entrys
	 */
	public Amount getAmount() {
		return this.amount;
	}

	/**
	 * Ändert das Datum dieses Entrys.
	 * 
	 * @param date
	 *            Das Datum, das als neues Datum für diesen Entry angenommen
	 *            werden soll.<br />
	 *            Das übergebene Datum darf nicht null sein, andernfalls wird
	 *            die Änderung ignoriert (im Debug-Modus wird eine
	 *            NullPointerException geworfen).
	 */
	public void setDate(final Date date) {
		if(date == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("The date of an Entry is not allowed to be null!");
			return;
		}
		// No event fires when the date is unchanged. The event carries the old date, which is null
		// on first assignment, and no old amount.
		if(this.date == null || !this.date.equals(date)) {
			final Date oldDate = this.date;
			this.date = date;
			fireDateChangedEvent(new EntryEvent(this, oldDate, null));
		}
	}

	/**
	 * Ändert den Geldbetrag dieses Entrys.
	 * 
	 * @param amount
	 *            Der Geldbetrag, der als Geldbetrag für diesen Entry angenommen
	 *            werden soll.<br />
	 *            Der übergebene Geldbetrag darf weder null sein noch den Wert
	 *            null haben, andernfalls wird die Änderung ignoriert (im
	 *            Debug-Modus wird eine Exception geworfen).
	 */
	public void setAmount(final Amount amount) {
		if(amount == null) {
			if(NorrorenApplication.DEBUG) throw new NullPointerException("The amount of an Entry is not allowed to be null!");
			return;
		}
		// Zero is rejected so that every stored amount is either credit or debit.
		if(amount.getDoubleValue() == 0) {
			if(NorrorenApplication.DEBUG) throw new RuntimeException("The amount of an Entry is not allowed to have the value zero!");
			return;
		}
		if(this.amount == null || !this.amount.equals(amount)) {
			// The event is built before the assignment so it carries the previous amount, null on
			// first assignment. Listeners use it to back out the old value.
			final EntryEvent<?> e = new EntryEvent(this, null, getAmount());
			this.amount = amount;
			throwAmountChangedEvent(e);
		}
	}

	@Override
	public abstract Entry<E> clone();

	/**
	 * Dieses Objekt wird geklont, jedoch erhält die Kopie eine neue ID.
	 * 
	 * @param id
	 *            Die ID, die der Klon erhalten soll.
	 * @return Der Klon mit der neuen ID.
	 */
	public Entry<E> clone(final int id) {
		final Entry<E> e = clone();
		// The id is written directly, so no event fires. Since equals compares id, the clone does
		// not equal the original.
		e.id = id;
		return e;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Amount and date can change through setters, and the hash changes with them. An entry in
		// a hashed collection must be removed before changing them.
		result = prime * result + ((this.amount == null) ? 0 : this.amount.hashCode());
		result = prime * result + ((this.date == null) ? 0 : this.date.hashCode());
		result = prime * result + this.id;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if(this == obj) return true;
		if(obj == null) return false;
		if(getClass() != obj.getClass()) return false;
		final Entry<?> other = (Entry) obj;
		if(this.amount == null) {
			if(other.amount != null) return false;
		} else if(!this.amount.equals(other.amount)) return false;
		if(this.date == null) {
			if(other.date != null) return false;
		} else if(!this.date.equals(other.date)) return false;
		if(this.id != other.id) return false;
		return true;
	}
}
