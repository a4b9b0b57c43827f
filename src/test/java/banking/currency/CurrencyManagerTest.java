package banking.currency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

public class CurrencyManagerTest {

	@Test
	public void writtenCurrencyFilesAreListed() throws Exception {
		// the shipped currencies are loaded first (other tests use them), then the files are
		// removed and written again by the tool
		assertEquals(5, CurrencyManager.currencies.size());
		for (File f : new File("currencies").listFiles())
			f.delete();
		CurrencyManager.main(new String[0]);

		Map<String, String> read = new TreeMap<String, String>();
		for (Currency c : CurrencyManager.getCurrencies())
			read.put(c.getName(), c.getSymbol() + " " + c.getSymbolPos());
		assertEquals("{Czech Koruna=CZK " + Currency.POS_END + ", Euro=\u20AC " + Currency.POS_END + ", Pound=\u00A3 " + Currency.POS_START
				+ ", US-Dollar=$ " + Currency.POS_START + ", Yen=\u00A5 " + Currency.POS_END + "}", read.toString());
		assertEquals(5, new File("currencies").list().length);
		// the currencies read again are found among the loaded ones
		assertTrue(CurrencyManager.currencies.containsAll(CurrencyManager.getCurrencies()));
	}
}
