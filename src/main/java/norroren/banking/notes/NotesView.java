/*
 * Shows the document's notes in a scrollable text area and keeps area and document in step both
 * ways. Each edit in the area fires notesChanged to the registered UI listeners, such as the
 * controller, which writes the full text into the document. Notes events from the document set the
 * area text only when it differs, which stops the two directions from feeding each other. setModel
 * moves the document-listener registration, and disposal of the window detaches the view through
 * setModel(null).
 */
package norroren.banking.notes;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ms.gui.framework.controller.PresenterView;
import ms.gui.framework.controller.UserInteractorView;

import norroren.banking.account.Account;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentEvent;
import norroren.document.SV21DocumentListener;

public class NotesView extends UserInteractorView<JComponent, NotesUIListener>
		implements PresenterView<SV21Document, JComponent>, DocumentListener,
		SV21DocumentListener {

	private SV21Document model;

	private JTextArea area = new JTextArea(20, 30);
	private JScrollPane scrollPane;

	public String getText() {
		return this.area.getText();
	}

	public NotesView() {
		area.getDocument().addDocumentListener(this);
		scrollPane = new JScrollPane(area);
		// When its window is closed (disposed), the view lets go of the document, so a later
		// Notes window is the only view that answers the document's notes events.
		scrollPane.addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0
						&& !scrollPane.isDisplayable()) {
					setModel(null);
				}
			}
		});
	}

	@Override
	public JComponent getView() {
		return scrollPane;
	}

	@Override
	public SV21Document getModel() {
		return model;
	}

	@Override
	public void setModel(SV21Document m) {
		// Unregister from the old document first so a view moved between documents hears only the
		// current one.
		if (this.model != null) {
			this.model.removeListener(this);
		}
		this.model = m;
		if (this.model != null) {
			this.model.addListener(this);
			// Setting the text fires the area's document listener, so UI listeners are told of the
			// loaded notes as well.
			this.area.setText(model.getNotes());
		}
	}

	private void fireNotesUIListener(NotesUIEvent e) {
		for (Iterator<NotesUIListener> listeners = this.listeners.iterator(); listeners
				.hasNext();) {
			listeners.next().notesChanged(e);
		}
	}

	/**
	 * Inserts, removals and attribute changes all send the same event; listeners read the whole
	 * text through getText rather than the change itself.
	 */
	public void insertUpdate(DocumentEvent e) {
		this.fireNotesUIListener(new NotesUIEvent(this));
	}

	public void removeUpdate(DocumentEvent e) {
		this.fireNotesUIListener(new NotesUIEvent(this));
	}

	public void changedUpdate(DocumentEvent e) {
		this.fireNotesUIListener(new NotesUIEvent(this));
	}

	/**
	 * Account events do not affect the notes, so these three handlers do nothing.
	 */
	public void elementAdded(AdministrationEvent<Account, AccountListener> event) {
	}

	public void elementRemoved(
			AdministrationEvent<Account, AccountListener> event) {
	}

	public void elementChanged(
			AdministrationEvent<Account, AccountListener> event) {
	}

	public void notesChanged(SV21DocumentEvent event) {
		// Setting equal text would fire the area's document listener, which through the controller
		// writes the notes back and brings the call here again.
		if (!this.model.getNotes().equals(this.area.getText())) {
			this.area.setText(this.model.getNotes());
		}
	}

}
