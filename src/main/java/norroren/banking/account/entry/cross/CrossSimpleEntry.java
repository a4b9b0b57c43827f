package norroren.banking.account.entry.cross;

import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.entry.SimpleEntry;

/**
 * This class represents a simple-arrange and simple-value entry ({@link SimpleEntry}) which is possibly part of a {@link CrossEntry cross entry}, which does not have to be
 * considered here with it's listeners and all this.
 * 
 */
public class CrossSimpleEntry extends SimpleEntry implements CrossAble {
	private static final long serialVersionUID = 2355958146907588422L;

	/**
	 * This is set only in the constructor and never changes afterwards.
	 */
	private CrossEntry parent;

	@Override
	public CrossEntry getParent() {
		return this.parent;
	}

	/**
	 * CrossEntry creates these in apply and in its account setters, and passes itself as the
	 * parent.
	 */
	public CrossSimpleEntry(CrossEntry parent, Amount amount, Date date, String using, int id) {
		super(amount, date, using, id);
		this.parent = parent;
	}
}
