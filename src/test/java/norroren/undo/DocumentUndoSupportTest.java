/*
 * Wires DocumentUndoSupport to a NorrorenUndoManager, then adds, edits and removes a simple entry
 * and a cross entry, checking after each step the undo name shown in menus, the account balances
 * after undo and redo, and that menu listeners were told. The undo names are built from the
 * application's language entries, so the test reads the same entries. Once uninstalled from the
 * document, the support sends no more edits.
 */
package norroren.undo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;

public class DocumentUndoSupportTest {
	private static final Currency EUR = new Currency("\u20AC", Currency.POS_END, "Euro");

	@Test
	public void entryAndCrossEntryChangesAreUndoneAndRedoneWithTheirNames() {
		LanguageData lang = NorrorenApplication.getInstance().getLanguageData();
		SV21Document doc = new SV21Document("pw", "u", EUR, new Date());
		Account giro = new Account("1", "1", EUR, doc.createNewID(), "Giro");
		Account savings = new Account("2", "2", EUR, doc.createNewID(), "Savings");
		doc.add(giro);
		doc.add(savings);
		// wired as in SV21DocumentWindow
		NorrorenUndoManager undoManager = new NorrorenUndoManager();
		DocumentUndoSupport support = new DocumentUndoSupport();
		support.addUndoableEditListener(undoManager);
		support.install(doc);
		// A one-element array lets the lambda count calls, since a lambda cannot assign to a local
		// variable.
		int[] menuUpdates = new int[1];
		undoManager.addUndoManagerListener(e -> menuUpdates[0]++);

		SimpleEntry food = new SimpleEntry(new Amount(-30, EUR), new Date(), "Food", giro.createNewID());
		giro.add(food);
		// Simple-entry names end with ": " and the entry's description.
		assertEquals(lang.getLanguageEntry("addition_of_entry") + ": Food", undoManager.getUndoPresentationName());
		food.setAmount(new Amount(-45, EUR));
		assertEquals(lang.getLanguageEntry("editing_of_entry") + ": Food", undoManager.getUndoPresentationName());
		// The first undo takes the amount back to -30, the second removes the entry, leaving
		// nothing to undo.
		undoManager.undo();
		assertEquals(-30, giro.getBalance().getDoubleValue(), 1e-9);
		undoManager.undo();
		assertTrue(giro.isEmpty());
		assertFalse(undoManager.canUndo());
		// Redo replays in order: first the addition, then the change to -45.
		undoManager.redo();
		undoManager.redo();
		assertEquals(-45, giro.getBalance().getDoubleValue(), 1e-9);
		giro.remove(food);
		assertEquals(lang.getLanguageEntry("removal_of_entry") + ": Food", undoManager.getUndoPresentationName());
		undoManager.undo();
		// Undoing the removal puts food back as giro's only entry.
		assertEquals(1, giro.size());

		// The transfer charges giro: after the undo below the amount is back to 20, so giro shows
		// -45 - 20 = -65.
		CrossEntry transfer = new CrossEntry(savings, giro, new Amount(20, EUR), new Date(), doc.getCrossEntries().createNewID());
		doc.getCrossEntries().add(transfer);
		// Cross-entry names carry no description suffix.
		assertEquals(lang.getLanguageEntry("addition_of_cross_entry"), undoManager.getUndoPresentationName());
		transfer.setAmount(new Amount(25, EUR));
		assertEquals(lang.getLanguageEntry("editing_of_cross_entry"), undoManager.getUndoPresentationName());
		undoManager.undo();
		assertEquals(-65, giro.getBalance().getDoubleValue(), 1e-9);
		doc.getCrossEntries().remove(transfer);
		assertEquals(lang.getLanguageEntry("removal_of_cross_entry"), undoManager.getUndoPresentationName());
		// Removing the transfer empties savings, whose only entry was its side of the transfer.
		assertTrue(savings.isEmpty());
		undoManager.undo();
		assertEquals(20, savings.getBalance().getDoubleValue(), 1e-9);
		undoManager.undo();
		// Undoing the addition takes both sides away again, leaving giro with food alone.
		assertTrue(savings.isEmpty());
		assertEquals(1, giro.size());
		// Fourteen edits, undos and redos ran above, each expected to notify the listener at least
		// once.
		assertTrue(menuUpdates[0] >= 14);

		// a detached document records nothing more
		support.uninstall(doc);
		// Discarding clears the earlier edits, so canUndo below reflects only what happens after
		// uninstall.
		undoManager.discardAllEdits();
		giro.remove(food);
		assertFalse(undoManager.canUndo());
	}
}
