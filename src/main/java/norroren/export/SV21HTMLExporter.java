/*
 * Turns a document into a single HTML page and writes it out as UTF-8. setupExport builds the
 * whole page in textBuffer up front: a title, then for each account a heading, a small table of
 * account number, bank code and balance, and a table of its entries whose column order comes from
 * application properties. export only writes that buffer to the file, so setupExport must run
 * first, and calling setupExport again replaces the previous page. Text entered by the user is
 * HTML-escaped before it goes into the page.
 */
package norroren.export;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.document.SV21Document;

public class SV21HTMLExporter implements SV21DocumentExporter {
	
	/**
	 * Holds the page built by setupExport; it is null until setupExport runs.
	 */
	private StringBuffer textBuffer;
	
	private static final String NEW_LINE = "\n";
	
	private String formatAmount(Amount amount) {
		String html = null;
		// Only strictly negative amounts are shown in red; zero and positive amounts keep the
		// default color. For example, -12.50 gets color #FF0000.
		if (amount.getDoubleValue() < 0) {
			html = "<font face = \"monospace\" color = \"#FF0000\">";
		}
		else {
			html = "<font face = \"monospace\">";
		}
		
		html += amount.getCurrencyRepresentation();
		
		html += "</font>";
		
		return html;
	}
	
	private String formatDate(Date date) {
		return DateFormat.getDateInstance(DateFormat.SHORT, NorrorenApplication.getInstance().getLanguageData().getLocale()).format(date);
	}
	
	/* escapes user text so it is shown literally in the HTML output */
	private String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		// Ampersands are replaced first so the entities added for <, > and quotes are not escaped
		// a second time; for example, a<b&c becomes a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	private void appendTableLine(Object[] values) {
		textBuffer.append("<tr>");
		textBuffer.append(NEW_LINE);
		for (Object value : values) {
			textBuffer.append("<td>");
			textBuffer.append(NEW_LINE);
			// Values are inserted in their string form without escaping, so callers must escape
			// user text beforehand.
			textBuffer.append(value);
			textBuffer.append("</td>");
			textBuffer.append(NEW_LINE);
		}
		textBuffer.append("</tr>");
	}
	
	private void appendTable(Object[][] values, String[] widths) {
		textBuffer.append("<table>");
		
		// A null widths array leaves out the colgroup, as for the account data table.
		if (widths != null) {
			textBuffer.append(NEW_LINE);
			textBuffer.append("<colgroup>");
			for (String width : widths) {
				textBuffer.append("<col width=\"" + width + "\">");
			}
			textBuffer.append("</colgroup>");
		}
		
		textBuffer.append(NEW_LINE);
		
		for (Object[] line : values) {
			appendTableLine(line);
			textBuffer.append(NEW_LINE);
		}
		
		textBuffer.append("</table>");
	}

	@Override
	public void setupExport(SV21Document document) {
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		
		// These four properties must be distinct values from 0 to 3, because they index the
		// four-cell rows and the widths; a repeated value leaves a cell null, and a value outside
		// that range throws.
		final int NUMBER_COL_POS = properties.getProperty("number column position", Integer.class);
		final int AMOUNT_COL_POS = properties.getProperty("amount column position", Integer.class);
		final int DATE_COL_POS = properties.getProperty("date column position", Integer.class);
		final int USING_COL_POS = properties.getProperty("usage column position", Integer.class);
		
		textBuffer = new StringBuffer();
		
		textBuffer.append("<html>");
		textBuffer.append(NEW_LINE);
		
		textBuffer.append("<head>");
		textBuffer.append(NEW_LINE);
		textBuffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"> "); //UTF-8
		textBuffer.append(NEW_LINE);
		textBuffer.append("</head>");
		
		textBuffer.append("<body>");
		textBuffer.append(NEW_LINE);
		
		textBuffer.append("<h1>");
		textBuffer.append(NEW_LINE);
		textBuffer.append("Norroren Export");
		textBuffer.append(NEW_LINE);
		textBuffer.append("</h1>");
		textBuffer.append(NEW_LINE);
		
		for (Account account : document) {
			textBuffer.append("<p>");
			textBuffer.append(NEW_LINE);
			
			textBuffer.append("<h2>");
			textBuffer.append(NEW_LINE);
			textBuffer.append(escapeHtml(account.getDescription()));
			textBuffer.append(NEW_LINE);
			textBuffer.append("</h2>");
			textBuffer.append(NEW_LINE);
			
			/* create account data table */
			Object[][] data = {
					{langData.getLanguageEntry("account_number"), escapeHtml(account.getAccountNumber())},
					{langData.getLanguageEntry("bank_code"), escapeHtml(account.getBankCode())},
					{langData.getLanguageEntry("account_balance"), account.getBalance()}
			};
			
			appendTable(data, null);
			textBuffer.append(NEW_LINE);
			
			/* create entries table */
			Object[][] eTable = new Object[account.size() + 1][4];
			
			// Row 0 is the header, which is why the table has one more row than the account has
			// entries.
			eTable[0] = new Object[4];
			eTable[0][NUMBER_COL_POS] = "<b>" + langData.getLanguageEntry("number_abbr") + "</b>";
			eTable[0][AMOUNT_COL_POS] = "<b>" + langData.getLanguageEntry("amount") + "</b>";
			eTable[0][DATE_COL_POS] = "<b>" + langData.getLanguageEntry("date") + "</b>";
			eTable[0][USING_COL_POS] = "<b>" + langData.getLanguageEntry("usage") + "</b>";
			
			int pos = 1;
			for (SimpleEntry entry : account) {
				eTable[pos] = new Object[4];
				// pos starts at 1 after the header, so it serves as both the row index and the
				// entry number shown; with positions 0, 1, 2, 3, the first entry's row reads 1,
				// amount, date, usage.
				eTable[pos][NUMBER_COL_POS] = pos;
				eTable[pos][AMOUNT_COL_POS] = formatAmount(entry.getAmount());
				eTable[pos][DATE_COL_POS] = formatDate(entry.getDate());
				eTable[pos][USING_COL_POS] = escapeHtml(entry.getUsage());
				
				pos++;
			}
			
			textBuffer.append("<br>");
			textBuffer.append(NEW_LINE);
			
			String[] widths = new String[4];
			widths[NUMBER_COL_POS] = "30";
			widths[AMOUNT_COL_POS] = "100";
			widths[DATE_COL_POS] = "80";
			// The usage column gets no fixed width, unlike the other three.
			widths[USING_COL_POS] = "";
			
			appendTable(eTable, widths);
			textBuffer.append(NEW_LINE);
			
			textBuffer.append("</p>");
			textBuffer.append(NEW_LINE);
		}
		
		textBuffer.append("</body>");
		textBuffer.append(NEW_LINE);

		textBuffer.append("</html>");
	}

	@Override
	public void export(File file) throws IOException {
		// The text is written as UTF-8 to match the charset declared in the page head; the finally
		// block closes the file even when writing fails.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF8"));
		try {
			writer.append(textBuffer.toString());
			writer.flush();
		} finally {
			writer.close();
		}
	}

	@Override
	public String[] getFileExtensions() {
		return new String[] {"htm", "html"};
	}

	@Override
	public String getDescriptionLanguageKey() {
		return null;
	}

}
