/*
 * Serializable description of a currency: a symbol, where that symbol is placed, and a display
 * name, readable only through getters. equals and hashCode both use all three fields, so they
 * agree.
 */
package banking.account;

import java.io.Serializable;
import java.util.Objects;

public class Currency implements Serializable {
	private static final long serialVersionUID = -671871755565906516L;

	/**
	 * Values meant for symbolPos; the constructor accepts any int without checking it against
	 * them.
	 */
	public static final int POS_START = 1;
	public static final int POS_END = 2;
	
	private String symbol;
	private int symbolPos;
	private String name;

	public String getName() {
		return name;
	}
	public String getSymbol() {
		return symbol;
	}
	public int getSymbolPos() {
		return symbolPos;
	}
	
	
	
	@Override
	public String toString() {
		return name+" - "+symbol;
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Currency)) {
			return false;
		}
		Currency c = (Currency) o;
		// symbol and name must not be null here, since their own equals is called.
		if (symbol.equals(c.getSymbol()) && (symbolPos == c.getSymbolPos()) && (name.equals(c.getName()))) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(symbol, symbolPos, name);
	}
	
	public Currency(String symbol,int symbolPos,String name) {
		this.symbol = symbol;
		this.symbolPos = symbolPos;
		this.name = name;
	}
}
