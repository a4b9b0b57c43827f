package norroren.gui.document.account.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.gui.components.table.DateCellEditor;

public class AccountTableViewTest {
	private static final long DAY = 86400000L;
	private static final Currency EUR = new Currency("\u20AC", Currency.POS_END, "Euro");

	private static SimpleEntry entry(Account account, double amount, long daysAgo, String usage) {
		return new SimpleEntry(new Amount(amount, EUR), new Date(System.currentTimeMillis() - daysAgo * DAY), usage, account.createNewID());
	}

	@Test
	public void tableShowsAndEditsTheChosenAccountsEntries() {
		if (DIUtility.getInstance() == null) {
			DIUtility.init("Norroren"); // as NorrorenApplication.main; the date editor needs it
		}
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		Account account = new Account("1", "2", EUR, 1, "Giro");
		SimpleEntry salary = entry(account, 100, 10, "Salary");
		account.add(salary);
		account.add(entry(account, -30, 5, "Food"));
		AccountTableView table = new AccountTableView();
		table.setModel(account);
		// columns of the default properties: number, date, usage, amount
		List<TableModelEvent> events = new ArrayList<TableModelEvent>();
		table.addTableModelListener(events::add);

		// newest first, numbered by date
		assertEquals(2, table.getRowCount());
		assertEquals("Food", table.getValueAt(0, 2));
		assertEquals(2, table.getValueAt(0, 0));

		// an older entry goes to the bottom; the rows above are renumbered
		account.add(entry(account, 7, 20, "Gift"));
		assertEquals("Gift", table.getValueAt(2, 2));
		TableModelEvent renumber = events.get(events.size() - 1);
		assertEquals(TableModelEvent.UPDATE, renumber.getType());
		assertEquals(0, renumber.getFirstRow());
		assertEquals(1, renumber.getLastRow());
		assertEquals(0, renumber.getColumn());

		// editing in the table only when the preference allows it
		assertFalse(table.isCellEditable(1, 3));
		properties.setProperty("enable in table editing", true);
		try {
			assertTrue(table.isCellEditable(1, 3));
			table.setValueAt(new Amount(120, EUR), 1, 3);
			table.setValueAt("Wage", 1, 2);
			table.setValueAt("", 1, 2);
			table.setValueAt(new Date(System.currentTimeMillis() + DAY), 1, 1);
			assertEquals(120, salary.getAmount().getDoubleValue(), 1e-9);
			assertEquals("Wage", salary.getUsage());
			assertEquals(97, account.getBalance().getDoubleValue(), 1e-9);
			// an earlier date moves the entry to the bottom row
			table.setValueAt(new Date(System.currentTimeMillis() - 30 * DAY), 1, 1);
			assertEquals("Wage", table.getValueAt(2, 2));
			// a cell edit does not outlive a change of the rows it was started on
			JTable jTable = (JTable) ((JScrollPane) table.getView()).getViewport().getView();
			assertTrue(jTable.editCellAt(0, 2));
			SimpleEntry tip = entry(account, 1, 1, "Tip");
			account.add(tip);
			assertFalse(jTable.isEditing());
			account.remove(tip);
		} finally {
			properties.setProperty("enable in table editing", false);
		}
		assertFalse(table.isCellEditable(1, 3));

		account.remove(salary);
		assertEquals(2, table.getRowCount());
	}

	@Test
	public void amountEditsKeepTheTransferDirectionAndTheTypedValue() {
		if (DIUtility.getInstance() == null) {
			DIUtility.init("Norroren");
		}
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		Account giro = new Account("1", "2", EUR, 1, "Giro");
		Account savings = new Account("3", "4", EUR, 2, "Savings");
		CrossEntry transfer = new CrossEntry(savings, giro, new Amount(20, EUR), new Date(System.currentTimeMillis() - DAY), 1);
		transfer.apply();
		AccountTableView table = new AccountTableView();
		table.setModel(giro);
		JTable jTable = (JTable) ((JScrollPane) table.getView()).getViewport().getView();
		properties.setProperty("enable in table editing", true);
		try {
			// the posting of -20 keeps its sign: only the magnitude of 35 counts
			table.setValueAt(new Amount(35, EUR), 0, 3);
			assertSame(giro, transfer.getDebitAccount());
			assertEquals(-35, giro.getBalance().getDoubleValue(), 1e-9);
			// a typed amount left by a click on another cell, not by Enter, is kept
			assertTrue(jTable.editCellAt(0, 3));
			((JFormattedTextField) jTable.getEditorComponent()).setText(Amount.AMOUNT_FORMAT.format(-12));
			assertTrue(jTable.getCellEditor().stopCellEditing());
			assertEquals(-12, giro.getBalance().getDoubleValue(), 1e-9);
		} finally {
			properties.setProperty("enable in table editing", false);
		}
		// an empty date cell opens empty, not with the date of the cell edited before
		DateCellEditor dates = new DateCellEditor();
		dates.getTableCellEditorComponent(jTable, new Date(), false, 0, 1);
		dates.getTableCellEditorComponent(jTable, null, false, 1, 1);
		assertNull(dates.getCellEditorValue());
	}
}
