/*
 * Runs the three banking console programs: two return their verdict, while StandingOrderTest only
 * prints it, so System.out is redirected into a buffer and searched for the success line.
 */
package tests.banking;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class ConsoleProgramsTest {

	@Test
	public void consoleProgramsReportSuccess() throws Exception {
		assertTrue(SimpleEntryTest.runSimpleEntryTests());
		assertTrue(CrossEntryTest.runCrossEntryTests());
		// StandingOrderTest only prints its verdict.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// UTF-8 is used here and when decoding the buffer below, so the text reads back unchanged.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			StandingOrderTest.main(new String[0]);
		} finally {
			// Restored in finally so later output reaches the console even if main throws.
			System.setOut(out);
		}
		String printed = buffer.toString("UTF-8");
		assertTrue(printed.contains("Test passed!"), printed);
	}
}
