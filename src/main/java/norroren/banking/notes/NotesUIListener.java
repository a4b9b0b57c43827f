/*
 * Callback the notes view calls on every change to its text.
 */
package norroren.banking.notes;

import ms.gui.framework.controller.UIViewListener;

public interface NotesUIListener extends UIViewListener {

	public void notesChanged(NotesUIEvent e);
}
