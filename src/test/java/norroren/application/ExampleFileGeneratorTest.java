/*
 * Runs the example generator and loads the Example.sv21 file it leaves in the working directory
 * through the document manager. It then checks the currency, the user, the two accounts, the
 * entries and the transfers, and deletes the file even when a check fails.
 */
package norroren.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentManager;

public class ExampleFileGeneratorTest {

	@Test
	public void exampleDocumentOpensWithItsAccountsAndEntries() throws Exception {
		File file = new File("Example.sv21");
		try {
			ExampleFileGenerator.main(new String[0]);
			SV21Document doc = new SV21DocumentManager(null).loadDocument(file);

			assertNotNull(doc.getCurrency());
			assertEquals("user", doc.getUsername());
			assertEquals(2, doc.size());
			Account giro = doc.get(0);
			Account pocketMoney = doc.get(1);
			assertEquals("GiroBank Demo", giro.getDescription());
			assertEquals("P-Bank PocketMoney", pocketMoney.getDescription());
			// two years of monthly, weekly and four-daily entries
			assertTrue(giro.size() > 24 * 3 + 100);
			// one 200 transfer a month, the pocket money account holds nothing else
			int transfers = doc.getCrossEntries().size();
			// At least one transfer for each of the 24 months.
			assertTrue(transfers >= 24);
			assertEquals(transfers, pocketMoney.size());
			// Each transfer adds 200 and nothing else is booked there, so 24 transfers give 4800.
			assertEquals(200.0 * transfers, pocketMoney.getBalance().getDoubleValue(), 1e-6);
			// the generator writes no standing orders
			assertTrue(doc.getStandingOrders().isEmpty());
		} finally {
			file.delete();
		}
	}
}
