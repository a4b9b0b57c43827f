/*
 * Copies the notes view's whole text into the document's notes each time the view reports an edit.
 */
package norroren.banking.notes;

import ms.gui.framework.controller.Controller;

import norroren.document.SV21Document;

public class NotesController extends Controller<SV21Document, NotesView>
		implements NotesUIListener {

	public NotesController(SV21Document model, NotesView presenterView) {
		super(model, presenterView);
	}

	public void notesChanged(NotesUIEvent e) {
		model.setNotes(presenterView.getText());
	}

}
