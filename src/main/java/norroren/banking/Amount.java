package norroren.banking;

import banking.account.Currency;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Die Klasse Amount repräsentiert einen in einer bestimmten {@link Currency}
 * ausgedrückten Geldbetrag.
 */
public class Amount implements Serializable {

	/**
	 * Die serialVersionUID
	 * 
	 * @see Serializable
	 */
	private static final long serialVersionUID = -1168938962116917787L;

	/**
	 * Der Geldbetrag.<br />
	 * Positive Werte repräsentieren Geldzugänge, während negative Werte für
	 * Geldausgänge stehen.
	 */
	private double value;

	/**
	 * Währung des Geldbetrags.
	 */
	private Currency currency;

	/**
	 * Die Klassenvariable {@link #AMOUNT_FORMAT} enthält das DecimalFormat, mit
	 * dem die String-Repräsäntationen der Geldbeträge formatiert werden.
	 */
	public static DecimalFormat AMOUNT_FORMAT = new DecimalFormat("#0.00");

	/**
	 * Dieser Konstruktor ermöglicht es, einen neuen Geldbetrag zu definieren.
	 * 
	 * @param value
	 *            Dieser Parameter definiert den Wert des neuen
	 *            Geldbetrags.<br />
	 *            Positive Werte repräsentieren Geldzugänge, während negative
	 *            Werte für Geldausgänge stehen.
	 * @param currency
	 *            Dieser Parameter definiert die {@link Currency}, die für den
	 *            neuen Geldbetrag verwendet werden soll.
	 */
	public Amount(double value, Currency currency) {
		this.value = value;
		this.currency = currency;
	}

	/**
	 * Dieser Konstruktor enmöglicht die Addition von beliebig vielen Beträgen.
	 * 
	 * @param amounts
	 *            Die zu addierenden Beträge.<br />
	 *            Alle anzugebenden Beträge müssen die gleiche Währung verwenden,
	 *            andernfalls entsteht eine IllegalArgumentException.
	 */
	public Amount(Amount... amounts) {
		value = 0;
		for(Amount a : amounts) {
			// Every amount must share the first one's currency, e.g. 2.50 plus -1.00 gives 1.50.
			// An empty argument list fails at amounts[0] with ArrayIndexOutOfBoundsException.
			if(!a.getCurrency().equals(amounts[0].getCurrency())) throw new IllegalArgumentException("Cannot add amounts with different Currency!");
			value += a.getDoubleValue();
		}
		currency = amounts[0].getCurrency();
	}

	/**
	 * @return Liefert die Currency, in der dieser Geldbetrag angegeben ist.
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * @return Liefert die double-Repräsentation dieses Geldbetrags.
	 */
	public double getDoubleValue() {
		return value;
	}

	/**
	 * @return Liefert die gerundete double-Repräsentation dieses Geldbetrags.
	 */
	public double getRoundedDoubleValue() {
		// Rounds to cents, half up: 19.996 gives 2000 hundredths, so 20.0, and -1.006 gives -101,
		// so -1.01.
		return Math.round(this.value * 100.0) / 100.0;
	}

	/**
	 * @return Liefert die String-Repräsentation des Betrags dieses Amount-Objekts
	 *         ohne Einbezug der Währung.
	 */
	public String getRoundedStringValue() {
		// Pattern "#0.00" always prints two decimals and at least one integer digit, using the
		// default locale's separator, so 5 prints as 5.00.
		return AMOUNT_FORMAT.format(getRoundedDoubleValue());
	}

	/**
	 * @return Liefert die String-Repräsentation dieses Amount-Objekts.
	 */
	public String getCurrencyRepresentation() {
		String value = new String();

		// Symbol position POS_START puts the symbol and a space before the number, and POS_END puts
		// them after it. Any other value prints the number alone.
		if(this.currency.getSymbolPos() == Currency.POS_START) value += this.currency.getSymbol() + " ";
		value += getRoundedStringValue();
		if(this.currency.getSymbolPos() == Currency.POS_END) value += " " + this.currency.getSymbol();

		return value;
	}

	@Override
	public String toString() {
		return getCurrencyRepresentation();
	}

	/**
	 * @return Liefert einen Klon dieses Objekts.
	 */
	@Override
	public Amount clone() {
		// The clone shares the same Currency instance.
		return new Amount(value, currency);
	}

	/**
	 * Liefert einen Klon dieses Objekts, dessen Wert jedoch negiert ist.
	 * 
	 * @return Liefert einen Klon dieses Objekts mit negativem Wert.
	 */
	public Amount cloneNegative() {
		return new Amount(-value, currency);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(value);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// Currency may be null, as when an amount is built without one. hashCode and equals allow
		// for that.
		result = prime * result + ((currency == null) ? 0 : currency.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		if(obj == null) return false;
		if(getClass() != obj.getClass()) return false;
		Amount other = (Amount) obj;
		// Compares bit patterns to match hashCode, so 0.0 and -0.0 differ while NaN equals NaN.
		if(Double.doubleToLongBits(value) != Double.doubleToLongBits(other.value)) return false;
		if(currency == null) {
			if(other.currency != null) return false;
		} else if(!currency.equals(other.currency)) return false;
		return true;
	}

}
