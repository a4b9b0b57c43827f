/*
 * Writes the accounts of an SV21Document into a PDF file with the com.lowagie (iText) API. Each
 * account gets a header, an optional table of entries and optional full-page charts. setupExport
 * must run before export, because it stores the source document and the fonts that every cell
 * helper and the page footer use. The constructor flags choose which sections appear. export
 * registers the object as its own page-event handler, so onOpenDocument, onEndPage and
 * onCloseDocument together stamp a "Page N of M" footer, with the total filled into a shared
 * template only when the document closes.
 */
package norroren.export;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;

import org.jfree.chart.JFreeChart;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.document.SV21Document;
import norroren.gui.document.account.chart.ChartCreator;
import norroren.gui.document.account.chart.ChartType;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;

/**
 * Acts both as the exporter and as the writer's page-event listener, so the fields below are
 * shared between export and the event callbacks.
 */
public class SV21PDFExporter extends PdfPageEventHelper implements SV21DocumentExporter {

	private Document document;
	private SV21Document source;

	private boolean includeEntries;
	private boolean includeComparisonChart;
	private boolean includeDevelopmentChart;
	private boolean useAlternateTableRowBackground;
	/**
	 * Passed unchanged to each ChartCreator that export builds.
	 */
	private boolean optimizeCHartsForPrinting;

	public SV21PDFExporter(boolean includeEntries, boolean includeComparisonChart, boolean includeDevelopmentChart, boolean useAlternateTableRowBackground, boolean optimizeChartsForPrinting) {
		this.includeEntries = includeEntries;
		this.includeComparisonChart = includeComparisonChart;
		this.includeDevelopmentChart = includeDevelopmentChart;
		this.useAlternateTableRowBackground = useAlternateTableRowBackground;
		this.optimizeCHartsForPrinting = optimizeChartsForPrinting;
	}

	private Font defaultFont;
	private BaseFont defaultbaseFont;

	@Override
	public void setupExport(SV21Document document) {
		source = document;
		// Helvetica 12 black is the base style; the other defaultFormat overloads copy its family
		// and color and change only the style, size or color.
		defaultFont = FontFactory.getFont(FontFactory.HELVETICA, 12, Font.NORMAL, Color.BLACK);
		// Kept for the raw text that onEndPage and onCloseDocument write, which bypasses Phrase.
		defaultbaseFont = defaultFont.getBaseFont();
	}

	private Phrase defaultFormat(String text) {
		return new Phrase(text, defaultFont);
	}

	private Phrase defaultFormat(String text, int fontType, int fontSize) {
		return new Phrase(text, FontFactory.getFont(defaultFont.getFamilyname(), fontSize, fontType, defaultFont.getColor()));
	}

	private Phrase defaultFormat(String text, int fontType, int fontSize, Color color) {
		return new Phrase(text, FontFactory.getFont(defaultFont.getFamilyname(), fontSize, fontType, color));
	}

	private PdfPCell formatDefault(String text) {
		return new PdfPCell(defaultFormat(text));
	}

	private PdfPCell formatAmount(Amount amount) {
		// Negative amounts print red, and zero and positive amounts print black; Courier keeps
		// digits the same width, so the right-aligned values line up.
		Color color = amount.getDoubleValue() < 0 ? new Color(255, 0, 0) : new Color(0, 0, 0);
		Phrase phrase = new Phrase(amount.getCurrencyRepresentation(), FontFactory.getFont(FontFactory.COURIER, 11, Font.NORMAL,
				color));
		PdfPCell cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPaddingRight(15);
		return cell;
	}

	private PdfPCell fromatDate(Date date) {
		// Uses the default locale's short date style.
		Phrase phrase = defaultFormat(DateFormat.getDateInstance(DateFormat.SHORT).format(date));
		return new PdfPCell(phrase);
	}

	private PdfPCell formatNumber(int no) {
		Phrase phrase = defaultFormat(Integer.toString(no));
		PdfPCell cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPaddingRight(8);

		return cell;
	}

	private Color tableRowColor1 = Color.WHITE;
	private Color tableRowColor2 = new Color(220, 220, 220);

	/**
	 * The background follows cellDark, so export flips cellDark before it styles a row's cells.
	 */
	private PdfPCell formatCell(PdfPCell cell) {
		cell.setBorder(PdfPCell.NO_BORDER);
		cell.setBackgroundColor(cellDark ? tableRowColor2 : tableRowColor1);
		cell.setPaddingBottom(5);
		cell.setPaddingTop(-1);
		return cell;
	}

	private PdfPCell formatHeaderCell(String text) {
		Phrase phrase = defaultFormat(text, Font.BOLD, 12, Color.WHITE);
		PdfPCell cell = new PdfPCell(phrase);
		cell = formatCell(cell);
		cell.setBorder(PdfPCell.NO_BORDER);
		// This overrides the row color that formatCell took from cellDark, so header cells look
		// the same whatever the row state.
		cell.setBackgroundColor(Color.DARK_GRAY);
		return cell;
	}

	/**
	 * Row shading state shared by formatCell and export; nothing resets it, so the alternation
	 * carries over from one account's table to the next and between exports.
	 */
	private boolean cellDark = false;

	@Override
	public void export(File file) throws IOException {
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		// Each position is a table column index; the four must be distinct values from 0 to 3, or
		// a cells slot stays null or the index falls outside the array.
		final int NUMBER_COL_POS = properties.getProperty("number column position", Integer.class);
		final int AMOUNT_COL_POS = properties.getProperty("amount column position", Integer.class);
		final int DATE_COL_POS = properties.getProperty("date column position", Integer.class);
		final int USING_COL_POS = properties.getProperty("usage column position", Integer.class);
		final boolean INVERSE_ORDER = properties.getProperty("inverse entry order in table", Boolean.class);

		document = new Document();
		// The arguments are the left, right, top and bottom margins; the 80-point bottom margin
		// leaves room for the footer that onEndPage draws 30 points below the content area.
		document.setMargins(70, 70, 70, 80);
		FileOutputStream out = new FileOutputStream(file);
		try {
			PdfWriter writer = PdfWriter.getInstance(document, out);
			// Registering this object makes the writer call the page-event methods below, which
			// build the footer.
			writer.setPageEvent(this);

			document.open();
			for (Account account : source) {

				Paragraph headerP = new Paragraph();
				headerP.add(defaultFormat(account.getDescription() + "\n", Font.BOLD, 20));
				headerP.add(defaultFormat(langData.getLanguageEntry("account_number") + ": "));
				headerP.add(defaultFormat(account.getAccountNumber() + "\n"));
				headerP.add(defaultFormat(langData.getLanguageEntry("bank_code") + ": "));
				headerP.add(defaultFormat(account.getBankCode() + "\n"));
				headerP.add(defaultFormat(langData.getLanguageEntry("account_balance") + ": "));
				headerP.add(defaultFormat(account.getBalance().getCurrencyRepresentation() + "\n \n "));

				document.add(headerP);

				if (includeEntries) {

					document.add(defaultFormat(langData.getLanguageEntry("entries"), Font.BOLD, 16));
					PdfPTable table = new PdfPTable(4);
					table.setWidthPercentage(100f);
					// The first row, filled from the header cells, repeats at the top of every
					// page the table spans.
					table.setHeaderRows(1);
					// Widths are relative and apply to table columns by index, not to fields, so a
					// moved column takes the width of its new slot; for example, the date at
					// position 0 gets 10 of 100 parts.
					table.setWidths(new int[] { 10, 15, 22, 53 });

					PdfPCell[] cells = new PdfPCell[4];
					cells[NUMBER_COL_POS] = formatHeaderCell(langData.getLanguageEntry("number_abbr"));
					cells[AMOUNT_COL_POS] = formatHeaderCell(langData.getLanguageEntry("amount"));
					cells[DATE_COL_POS] = formatHeaderCell(langData.getLanguageEntry("date"));
					cells[USING_COL_POS] = formatHeaderCell(langData.getLanguageEntry("usage"));
					for (PdfPCell c : cells) {
						table.addCell(c);
					}

					int pos = 0;
					int size = account.size();
					for (int i = 0; i < size; i++) {
						// Example: with size 3 and inverse order, i = 0, 1, 2 reads entries 2, 1,
						// 0.
						pos = INVERSE_ORDER ? size - i - 1 : i;
						SimpleEntry e = account.get(pos);

						// Toggling before the row is built means the first row of the first table
						// comes out gray, since cellDark goes from false to true.
						if (useAlternateTableRowBackground) {
							cellDark = !cellDark;
						}
						cells = new PdfPCell[4];
						// Shows the entry's 1-based index in the account, as the account table does,
						// so inverse order gives descending numbers.
						cells[NUMBER_COL_POS] = formatNumber(pos + 1);
						cells[AMOUNT_COL_POS] = formatAmount(e.getAmount());
						cells[DATE_COL_POS] = fromatDate(e.getDate());
						cells[USING_COL_POS] = formatDefault(e.getUsage());
						for (PdfPCell c : cells) {
							table.addCell(formatCell(c));
						}
					}

					document.add(table);
				}

				// Ends the header and table page, so the charts below start on a fresh page.
				document.newPage();

				AccountStatisticsCalculator calculator = new AccountStatisticsCalculator();
				// The calculator sees only this account, so both charts describe it alone.
				calculator.setAccounts(new Account[] { account });

				ChartCreator creator = new ChartCreator(calculator, optimizeCHartsForPrinting);
				creator.setChartType(ChartType.DEVELOPMENT);

				if (includeDevelopmentChart) {
					// The content box's height is passed as width and its width as height because
					// convertToPdf rotates the chart a quarter turn; the chart is drawn on the
					// direct content outside the document flow, so newPage follows it.
					convertToPdf(writer, creator.createChart(true), document.top() - document.bottom(), document.right() - document.left(), document.left(), document.bottom());
					document.newPage();
				}

				if (includeComparisonChart) {
					creator.setChartType(ChartType.COMPARISION);
					convertToPdf(writer, creator.createChart(true), document.top() - document.bottom(), document.right() - document.left(), document.left(), document.bottom());
					document.newPage();
				}

			}
			// Closing triggers onCloseDocument, which writes the final page total into the footer
			// template.
			document.close();
		} catch (DocumentException e) {
			// The exception is only printed, so export returns normally and the file may hold an
			// unfinished document.
			e.printStackTrace();
		} finally {
			// document.close() is skipped after a failure, so the stream is closed here as well.
			out.close();
		}
	}

	@Override
	public String[] getFileExtensions() {
		return new String[] { "pdf" };
	}

	@Override
	public String getDescriptionLanguageKey() {
		return null;
	}

	public PdfGState gstate;
	public PdfTemplate tpl;

	@Override
	public void onOpenDocument(PdfWriter writer, Document document) {
		try {
			gstate = new PdfGState();
			// This 30 percent fill and stroke opacity is stored for onEndPage.
			gstate.setFillOpacity(0.3f);
			gstate.setStrokeOpacity(0.3f);
			// One template is placed in every footer and filled only at close, so all pages show
			// the same total once it is known.
			tpl = writer.getDirectContent().createTemplate(100, 100);
			tpl.setBoundingBox(new Rectangle(-20, -20, 100, 100));
		} catch (Exception e) {
			throw new ExceptionConverter(e);
		}
	}

	@Override
	public void onEndPage(PdfWriter writer, Document document) {
		PdfContentByte content = writer.getDirectContent();
		content.saveState();
		String text = "Page " + writer.getPageNumber() + " of ";
		// The text width centers "Page N of " in the content area: the text starts at center minus
		// width/2 and the template sits at that x plus width, right after the text.
		float textSize = defaultbaseFont.getWidthPoint(text, 12);
		// With the 80-point bottom margin on a page whose origin is at zero, this baseline lies 50
		// points above the page edge.
		float textBase = document.bottom() - 30;
		content.beginText();
		content.setFontAndSize(defaultbaseFont, 12);
		content.setTextMatrix(document.left() + (document.right() - document.left()) / 2 - textSize / 2, textBase);
		content.showText(text);
		content.endText();
		content.addTemplate(tpl, document.left() + (document.right() - document.left()) / 2 - textSize / 2 + textSize, textBase);

		// set transparency
		content.setGState(gstate);

		content.restoreState();
	}

	@Override
	public void onStartPage(PdfWriter writer, Document document) {

	}

	@Override
	public void onCloseDocument(PdfWriter writer, Document document) {
		tpl.beginText();
		tpl.setFontAndSize(defaultbaseFont, 12);
		tpl.setTextMatrix(0, 0);
		// When the document closes, the writer's counter has moved past the last page, so one is
		// subtracted to get the total.
		tpl.showText("" + (writer.getPageNumber() - 1));
		tpl.endText();
	}

	public void convertToPdf(PdfWriter writer, JFreeChart chart, float width, float height, float left, float bottom) {

		PdfContentByte content = writer.getDirectContent();
		content.saveState();

		PdfTemplate template = content.createTemplate(width, height);
		// The chart is painted through Graphics2D into a template of width by height points, with
		// DefaultFontMapper mapping the fonts.
		Graphics2D g2d = template.createGraphics(width, height, new DefaultFontMapper());
		Rectangle2D r2d = new Rectangle2D.Double(0, 0, width, height);
		chart.draw(g2d, r2d);
		g2d.dispose();

		// Translating, rotating a quarter turn and shifting by -height maps template point (x, y)
		// to (left + height - y, bottom + x); with height equal to the content width, (0, 0) lands
		// at the box's bottom-right corner and (width, height) at its top-left, so the rotated
		// chart fills the box.
		AffineTransform transform = new AffineTransform();
		transform.translate(left, bottom);
		transform.rotate(Math.PI / 2);
		transform.translate(0, -height);
		// The six arguments are the affine matrix entries a, b, c, d, e and f, taken from the
		// transform.
		content.addTemplate(template, transform.getScaleX(), transform.getShearY(), transform.getShearX(),
				transform.getScaleY(), transform.getTranslateX(), transform.getTranslateY());
		content.restoreState();
	}

}
