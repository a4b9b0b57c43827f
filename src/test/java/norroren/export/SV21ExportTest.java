package norroren.export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import banking.account.Currency;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;

/**
 * File > Export HTML and File > Export PDF (which printing also goes through) on a document with
 * two accounts, simple entries and a cross entry.
 */
public class SV21ExportTest {
	private static final Currency EUR = new Currency("€", Currency.POS_END, "Euro");

	@TempDir
	File dir;

	private static SV21Document document() {
		SV21Document doc = new SV21Document("pw", "user", EUR, new Date());
		Account giro = new Account("4711", "100", EUR, doc.createNewID(), "Giro <main>");
		Account cash = new Account("0815", "200", EUR, doc.createNewID(), "Cash");
		doc.add(giro);
		doc.add(cash);
		giro.add(new SimpleEntry(new Amount(1000, EUR), new Date(86400000L * 10), "Salary", giro.createNewID()));
		giro.add(new SimpleEntry(new Amount(-250.5, EUR), new Date(86400000L * 20), "Rent", giro.createNewID()));
		doc.getCrossEntries().add(new CrossEntry(cash, giro, new Amount(100, EUR), new Date(86400000L * 30), doc.getCrossEntries().createNewID()));
		return doc;
	}

	@Test
	public void htmlListsAccountsEntriesAndBalances() throws Exception {
		SV21HTMLExporter exporter = new SV21HTMLExporter();
		exporter.setupExport(document());
		File file = new File(dir, "export.html");
		exporter.export(file);
		String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);

		assertTrue(html.contains("Giro &lt;main&gt;"), html);
		assertTrue(html.contains("Cash"));
		assertTrue(html.contains("4711") && html.contains("0815"));
		// balances 1000 - 250.50 - 100 and 100, amounts, usages and the cross entry's two postings
		assertTrue(html.contains("649.50 €") && html.contains("100.00 €"));
		assertTrue(html.contains("-250.50 €") && html.contains("Salary") && html.contains("Rent"));
		assertTrue(html.contains("to Cash") && html.contains("from Giro &lt;main&gt;"));
		// rows are numbered from 1 in account order: the cross posting is Giro's third entry
		assertTrue(html.replace("\n", "").contains("<tr><td>3</td>"), html);
	}

	@Test
	public void pdfListsAccountsEntriesAndBalances() throws Exception {
		SV21PDFExporter exporter = new SV21PDFExporter(true, true, true, true, false);
		exporter.setupExport(document());
		File file = new File(dir, "export.pdf");
		exporter.export(file);

		PDDocument pdf = PDDocument.load(file);
		String text = new PDFTextStripper().getText(pdf);
		// per account: entries page, development chart page, comparison chart page
		assertTrue(pdf.getNumberOfPages() == 6, text);
		pdf.close();
		assertTrue(text.contains("Giro <main>") && text.contains("Cash"), text);
		assertTrue(text.contains("Account balance: 649.50 €") && text.contains("Account balance: 100.00 €"), text);
		assertTrue(text.contains("-250.50 €") && text.contains("Salary") && text.contains("Rent"), text);
		assertTrue(text.contains("to Cash") && text.contains("from Giro <main>"), text);
		assertTrue(text.contains("Page 1 of 6"), text);
		// inverse order (the shipped default) lists Giro's entries 3, 2, 1, numbered as in the table
		assertTrue(text.matches("(?s).*\\b3 .*to Cash.*\\b2 .*Rent.*\\b1 .*Salary.*"), text);
	}
}
