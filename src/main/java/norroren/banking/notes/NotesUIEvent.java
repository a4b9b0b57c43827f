/*
 * Event sent to notes listeners, with the notes view that raised it as source.
 */
package norroren.banking.notes;

import ms.gui.framework.controller.UIViewEvent;

public class NotesUIEvent extends UIViewEvent<NotesView> {

	public NotesUIEvent(NotesView source) {
		super(source);
	}

}
