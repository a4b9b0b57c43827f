/*
 * Checks the notes editor, a NotesView with a NotesController listening to it on one document.
 * Typing reaches the document's notes and marks the document modified, and notes set on the
 * document show in the open view. Views opened one after another start with all the text typed so
 * far.
 */
package norroren.banking.notes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import banking.account.Currency;

import org.junit.jupiter.api.Test;

import norroren.document.SV21Document;

public class NotesControllerTest {

	@Test
	public void typedNotesGoIntoTheDocumentAndBack() {
		SV21Document doc = new SV21Document("pw", "u", new Currency("\u20AC", Currency.POS_END, "Euro"), new Date());
		doc.setNotes("old");
		// Cleared so the check below shows that typing set the flag.
		doc.setModified(false);
		// wired as NotesDialog does
		NotesView view = new NotesView();
		view.addControllerViewListener(new NotesController(doc, view));
		// The view's component is a scroll pane around the text area.
		JTextArea area = (JTextArea) ((JScrollPane) view.getView()).getViewport().getView();
		assertEquals("old", area.getText());

		area.setText("rent due on the 1st");
		area.append("\nbuy stamps");
		// Both the replacement and the append reach the document.
		assertEquals("rent due on the 1st\nbuy stamps", doc.getNotes());
		assertTrue(doc.isModified());

		// notes changed elsewhere show in the open view
		doc.setNotes("new");
		assertEquals("new", area.getText());
	}

	@Test
	public void notesOpenedAgainAfterClosingKeepWhatIsTyped() {
		SV21Document doc = new SV21Document("pw", "u", new Currency("\u20AC", Currency.POS_END, "Euro"), new Date());
		String typed = "";
		for (String visit : new String[] { "First visit. ", "Second visit. ", "Third." }) {
			// opened as NotesDialog does; showing the window makes its content displayable
			NotesView view = new NotesView();
			view.addControllerViewListener(new NotesController(doc, view));
			JPanel window = new JPanel();
			window.add(view.getView());
			// Makes the panel and the view displayable, as showing a window would.
			window.addNotify();
			JTextArea area = (JTextArea) ((JScrollPane) view.getView()).getViewport().getView();
			assertEquals(typed, area.getText());
			for (char c : visit.toCharArray()) {
				area.append(String.valueOf(c));
			}
			typed += visit;
			assertEquals(typed, doc.getNotes());
			// closing disposes the window, which takes its content's displayability
			window.removeNotify();
		}
	}
}
