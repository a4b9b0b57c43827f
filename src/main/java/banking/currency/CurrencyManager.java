/*
 * Loads and saves currencies as XML properties files ending in .crc inside a currencies folder
 * relative to the working directory. The static initializer reads them once into the shared
 * currencies list that getCurrency searches; writeCurrency and getCurrencies work on disk only and
 * leave that list unchanged.
 */
package banking.currency;

import banking.account.Currency;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

public class CurrencyManager {
	public static Vector<Currency> currencies;
	
	private static File CURRENCIES_FOLDER;
	
	private static final String SYMBOL = "symbol";
	private static final String POSITION = "position";
	private static final String NAME = "name";
	
	static {
		try {
			CURRENCIES_FOLDER = new File("currencies/");			
			// If any file fails to read, the trace is printed and currencies stays null.
			currencies = getCurrencies();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private static Currency readCurrency(File source) throws IOException {
		Properties p = new Properties();
		p.loadFromXML(new FileInputStream(source));
		// A missing or non-numeric position entry makes Integer.parseInt throw
		// NumberFormatException.
		return new Currency(
				p.getProperty(SYMBOL), 
				Integer.parseInt(p.getProperty(POSITION)), 
				p.getProperty(NAME));
	}
	
	public static void writeCurrency(Currency c) throws IOException {
		Properties p = new Properties();
		p.setProperty(SYMBOL, c.getSymbol());
		p.setProperty(POSITION, Integer.toString(c.getSymbolPos()));
		p.setProperty(NAME, c.getName());
		// The file name is the lowercased currency name, so names differing only in case map to
		// the same file and the later write replaces the earlier one.
		try (FileOutputStream out = new FileOutputStream(
				new File(CURRENCIES_FOLDER.getAbsoluteFile()+"/"
						+c.getName().toLowerCase()+".crc"))) {
			p.storeToXML(out, c.getName());
		}
	}
	
	public static Vector<Currency> getCurrencies() throws IOException {
		File[] inputFiles = CURRENCIES_FOLDER.listFiles();
		Vector<Currency> currencies = new Vector<Currency>();
		// folder missing or unreadable
		if (inputFiles == null) {
			return currencies;
		}
		for (int i = 0; i < inputFiles.length; i++) {
			// Subfolders and files without the .crc suffix are skipped; one unreadable file aborts
			// the whole load.
			if ((inputFiles[i].isFile()) && (inputFiles[i].getName().endsWith(".crc"))) {
				currencies.add(readCurrency(inputFiles[i]));
			}
		}
		return currencies;
	}
	
	public static Currency getCurrency(String name) {
		Currency c = null;
		for (int i = 0; i < currencies.size(); i++) {
			Currency test = currencies.elementAt(i);
			// Exact, case-sensitive match; the first hit wins, and null is returned when nothing
			// matches.
			if (test.getName().equals(name)) {
				c = test;
				break;
			}
		}
		return c;
	}

	//FOR TEST ONLY
	public static void main(String[] args) throws IOException {
		for (Currency c : new Currency[] {
				new Currency("\u20AC",Currency.POS_END,"Euro"),
				new Currency("$",Currency.POS_START,"US-Dollar"),
				new Currency("\u00A3",Currency.POS_START,"Pound"),
				new Currency("\u00A5",Currency.POS_END,"Yen"),
				new Currency("CZK",Currency.POS_END,"Czech Koruna")}) {
			// Writes five sample currency files into the currencies folder.
			writeCurrency(c);
		}
	}
}
