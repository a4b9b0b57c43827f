/*
 * Tests that AccountChooser, with an SV21Document as its model, keeps its list and its selection
 * in step with the document as accounts are added, renamed, swapped and removed. A listener
 * records the selected account at each accountChoosen event. A JList built on the chooser shows
 * whether the list model reports added and removed rows. The document's modified flag is cleared
 * before each edit to prove that the edit alone sets it.
 */
package norroren.gui.document.account.chooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JList;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.gui.document.account.AccountUIEvent;
import norroren.gui.document.account.AccountUIListener;

public class AccountChooserTest {

	private static Account account(SV21Document doc, String name) {
		// The name serves as the first two fields and the description, and the ID comes from the
		// document's counter.
		return new Account(name, name, doc.getCurrency(), doc.createNewID(), name);
	}

	@Test
	public void chooserFollowsAddedEditedReorderedAndRemovedAccounts() {
		SV21Document doc = new SV21Document("pw", "u", new Currency("\u20AC", Currency.POS_END, "Euro"), new Date());
		Account giro = account(doc, "Giro");
		doc.add(giro);
		AccountChooser chooser = new AccountChooser();
		// stands for the AccountController, which hands the chosen account to the table and chart
		List<Account> chosen = new ArrayList<Account>();
		chooser.addControllerViewListener(new AccountUIListener() {
			// The selection is read when the event arrives, so the last item of chosen is the most
			// recently chosen account.
			public void accountChoosen(AccountUIEvent event) { chosen.add(chooser.getSelectedAccount()); }
			public void addAccount(AccountUIEvent event) {}
			public void editAccount(AccountUIEvent event) {}
			public void removeAccount(AccountUIEvent event) {}
			public void reorderAccounts(AccountUIEvent event) {}
		});
		// Setting the model already selects the only account.
		chooser.setModel(doc);
		assertSame(giro, chooser.getSelectedAccount());

		// added and selected, as AccountController.addAccount does
		Account savings = account(doc, "Savings");
		doc.add(savings);
		// Selection by index must fire the listener with savings.
		chooser.setSelectedAccount(doc.indexOf(savings));
		assertEquals(2, chooser.getSize());
		assertSame(savings, chosen.get(chosen.size() - 1));
		// an account added while another stays chosen shows in the list of the open box as well
		chooser.setSelectedAccount(giro);
		JList<Object> list = new JList<Object>(chooser);
		// The preferred height grows with the row count, so comparing it shows whether the JList
		// heard of the add and the remove.
		int height = list.getPreferredSize().height;
		Account cash = account(doc, "Cash");
		doc.add(cash);
		assertTrue(list.getPreferredSize().height > height);
		doc.remove(cash);
		assertEquals(height, list.getPreferredSize().height);
		// Savings is chosen again so the swap and the removal below act on the selected account.
		chooser.setSelectedAccount(savings);

		doc.setModified(false);
		giro.setDescription("Main");
		assertTrue(doc.isModified());
		// The new description shows through the element's toString.
		assertEquals("Main", chooser.getElementAt(0).toString());

		doc.setModified(false);
		doc.swap(0, 1);
		assertTrue(doc.isModified());
		assertSame(savings, chooser.getElementAt(0));
		// After the swap the selection stays on the same account, now at index 0.
		assertSame(savings, chooser.getSelectedAccount());

		// removing the chosen account chooses another one at once
		doc.remove(savings);
		assertSame(giro, chooser.getSelectedAccount());
		assertSame(giro, chosen.get(chosen.size() - 1));
		assertEquals(1, chooser.getSize());

		// without accounts nothing is chosen until a new one comes
		doc.remove(giro);
		// With no accounts left the selection is null.
		assertNull(chooser.getSelectedAccount());
		Account fresh = account(doc, "Fresh");
		doc.add(fresh);
		// The first account added afterwards is selected without a call to setSelectedAccount.
		assertSame(fresh, chooser.getSelectedAccount());
	}
}
