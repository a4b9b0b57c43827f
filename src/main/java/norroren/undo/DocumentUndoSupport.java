/*
 * Turns change notifications from an SV21Document and its cross-entry administration into
 * UndoableEdit objects and passes them to every registered UndoableEditListener. install attaches
 * one document listener and one cross-entry listener, and uninstall detaches those same two
 * instances. Ordinary entries are handled by the document listener, which skips CrossAble entries.
 * Cross entries get their edits from the cross-entry listener. For a change, both listeners
 * rebuild the entry's earlier state as a clone, so each edit carries the current entry and its
 * previous values. Adding or removing accounts and changing notes produce no edits.
 */
package norroren.undo;

import java.util.ArrayList;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

import ms.gui.framework.event.Event;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.AdministrationListener;
import norroren.banking.event.CrossEntryEvent;
import norroren.banking.event.CrossEntryListener;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.SimpleEntryEvent;
import norroren.banking.event.SimpleEntryListener;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentEvent;
import norroren.document.SV21DocumentListener;
import norroren.undo.edits.CrossEntryAddedEdit;
import norroren.undo.edits.CrossEntryModificationEdit;
import norroren.undo.edits.CrossEntryRemovedEdit;
import norroren.undo.edits.SimpleEntryAddedEdit;
import norroren.undo.edits.SimpleEntryModificationEdit;
import norroren.undo.edits.SimpleEntryRemovedEdit;

/**
 * Provides support for undoing document changes.
 *
 */
public class DocumentUndoSupport
{
	/**
	 * Dispatch iterates this list directly, so a listener must not add or remove listeners while
	 * it handles an event.
	 */
	private ArrayList<UndoableEditListener> undoableEditListeners =  new ArrayList<UndoableEditListener>();
	
	private UndoSV21DocumentListener documentListener = new UndoSV21DocumentListener();
	private UndoCrossEntryAdministrationListener crossEntryAdministrationListener = new UndoCrossEntryAdministrationListener();
	
	public void addUndoableEditListener(UndoableEditListener listener)
	{
		undoableEditListeners.add(listener);
	}
	
	public void removeUndoableEditListener(UndoableEditListener listener)
	{
		undoableEditListeners.remove(listener);
	}
	
	public void clearUndoableEditListeners()
	{
		undoableEditListeners.clear();
	}
	
	/**
	 * Sends an UndoableEditEvent to all registered UndoableEditListeners.<br>
	 * This is the method that sends the edit to the undo manager which
	 * then puts it on the undo stack.
	 * @param undoableEdit the edit to send
	 */
	protected void fireUndoableEditEvent(UndoableEdit undoableEdit)
	{
		UndoableEditEvent event = new UndoableEditEvent(this, undoableEdit);
		for (UndoableEditListener listener : undoableEditListeners)
			listener.undoableEditHappened(event);
	}

	public void install(SV21Document document)
	{
		if (document == null)
			throw new NullPointerException("UndoDocumentListener cannot be installed on a null document");
		// install must run before document changes for them to reach the undo listeners. Edits are
		// not produced for anything changed earlier.
		document.addListener(this.documentListener);
		document.getCrossEntries().addListener(this.crossEntryAdministrationListener);
	}
	
	public void uninstall(SV21Document document)
	{
		if (document == null)
			throw new NullPointerException("UndoDocumentListener cannot be installed on a null document");
		// Removal works because the same listener instances created with this object are used in
		// install.
		document.removeListener(this.documentListener);
		document.getCrossEntries().removeListener(this.crossEntryAdministrationListener);
	}
	
	/* Listeners for creating UndoableEdits */
	
	/**
	 * A SV21DocumentListener which sends the entry changes of a document as undoable edits.
	 *
	 */
	private class UndoSV21DocumentListener implements SV21DocumentListener
	{
		public UndoSV21DocumentListener()
		{
			super();
		}

		@Override
		public void elementAdded(AdministrationEvent<Account, AccountListener> event)
		{
			// TODO: Add AccountUndosupport or something?
		}

		@Override
		public void elementRemoved(AdministrationEvent<Account, AccountListener> e)
		{
			// TODO: Add AccountUndosupport or something?
		}

		@Override
		public void elementChanged(AdministrationEvent<Account, AccountListener> e)
		{
			// Only account changes that wrap an entry-administration event are turned into edits.
			// Any other account change is ignored.
			if (!(e.getChangedElementEvent() instanceof AdministrationEvent))
				return;
			
			@SuppressWarnings("unchecked")
			AdministrationEvent<SimpleEntry, SimpleEntryListener> event =
				(AdministrationEvent<SimpleEntry, SimpleEntryListener>)e.getChangedElementEvent();
			// A nested event here means one entry's own fields changed, as opposed to an entry
			// being added or removed.
			if (event.getChangedElementEvent() != null)
			{
				Event<?> eEvent = event.getChangedElementEvent();
				SimpleEntry sourceEntry = (SimpleEntry) eEvent.getSource();
				
				if (!(sourceEntry instanceof CrossAble))
				{
					// The clone starts with the entry's new values. Each non-null old value from
					// the event is written back, so the clone shows the state before the change.
					// Example: usage changed from "Rent" to "Rent May" with no old amount or date
					// gives a clone with usage "Rent" and the current amount and date.
					SimpleEntry clone = sourceEntry.clone();
					if (eEvent instanceof EntryEvent<?>)
					{
						EntryEvent<?> entryEvent = (EntryEvent<?>)eEvent;
						if (entryEvent.getOldAmount() != null)
							clone.setAmount(entryEvent.getOldAmount());
						if (entryEvent.getOldDate() != null)
							clone.setDate(entryEvent.getOldDate());
					}
					if (eEvent instanceof SimpleEntryEvent)
					{
						SimpleEntryEvent entryEvent = (SimpleEntryEvent) eEvent;
						if (entryEvent.getOldUsage() != null)
							clone.setUsage(entryEvent.getOldUsage());
					}
					
					SimpleEntryModificationEdit action = new SimpleEntryModificationEdit((Account) event.getSource(), sourceEntry, clone);
					fireUndoableEditEvent(action);
				}
			}
			// A non-null child means an entry was added or removed. Any operation other than
			// REMOVED or ADD produces no edit.
			if (event.getChild() != null)
			{
				if (event.getOperation() == AdministrationEvent.Operation.REMOVED)
				{
					Account account = (Account) event.getSource();
					SimpleEntry removed = event.getChild();
					
					// Cross entries are skipped here because UndoCrossEntryAdministrationListener
					// records them.
					if (!(removed instanceof CrossAble))
					{
						SimpleEntryRemovedEdit action = new SimpleEntryRemovedEdit(account, removed);
						fireUndoableEditEvent(action);
					}
				}
				else if (event.getOperation() == AdministrationEvent.Operation.ADD)
				{
					Account account = (Account) event.getSource();
					SimpleEntry added = event.getChild();
					
					if (!(added instanceof CrossAble))
					{
						SimpleEntryAddedEdit action = new SimpleEntryAddedEdit(account, added);
						fireUndoableEditEvent(action);
					}
				}
			}
		}

		@Override
		public void notesChanged(SV21DocumentEvent event)
		{
			// TODO: Implement note changing undo action
		}
	}
	
	/**
	 * Records every added or removed cross entry, and a change only when the rebuilt earlier state
	 * differs from the current entry.
	 */
	private class UndoCrossEntryAdministrationListener implements AdministrationListener<CrossEntry, CrossEntryListener>
	{
		/**
		 * Invoked when an element was added to an administration and signals that an element was added.<br>
		 * @param event the event
		 */
		public void elementAdded(AdministrationEvent<CrossEntry, CrossEntryListener> event)
		{
			CrossEntryAdministration administration = (CrossEntryAdministration) event.getSource();
			CrossEntry entry = event.getChild();
			CrossEntryAddedEdit action = new CrossEntryAddedEdit(entry, administration);
			fireUndoableEditEvent(action);
		}
		/**
		 * Invoked when an element was removed from an administration and signals that an element was removed.<br>
		 * @param event the event
		 */
		public void elementRemoved(AdministrationEvent<CrossEntry, CrossEntryListener> event)
		{
			CrossEntryAdministration administration = (CrossEntryAdministration) event.getSource();
			CrossEntry entry = event.getChild();
			CrossEntryRemovedEdit action = new CrossEntryRemovedEdit(entry, administration);
			fireUndoableEditEvent(action);
		}
		/**
		 * Invoked when an element has changed and signals that an element has changed.<br>
		 * @param e the event
		 */
		public void elementChanged(AdministrationEvent<CrossEntry, CrossEntryListener> e)
		{
			CrossEntryAdministration administration = (CrossEntryAdministration) e.getSource();
			// The nested event must be an EntryEvent. Any other type throws ClassCastException
			// here.
			EntryEvent<?> event = (EntryEvent<?>) e.getChangedElementEvent();
			
			CrossEntry source = (CrossEntry) event.getSource();
			CrossEntry clone = source.clone();
			if (event.getOldAmount() != null)
				clone.setAmount(event.getOldAmount());
			if (event.getOldDate() != null)
				clone.setDate(event.getOldDate());
			// Credit and debit accounts can only be restored from a CrossEntryEvent. A plain
			// EntryEvent restores just the amount and date.
			if (event instanceof CrossEntryEvent)
			{
				CrossEntryEvent cEvent = (CrossEntryEvent)event;
				if (cEvent.getOldCreditAccount() != null)
					clone.setCreditAccount(cEvent.getOldCreditAccount());
				if (cEvent.getOldDebitAccount() != null)
					clone.setDebitAccount(cEvent.getOldDebitAccount());
			}
			
			// If equals reports the clone and source as equal, the old values match the current
			// ones and no edit is fired.
			if (!source.equals(clone))
			{
				CrossEntryModificationEdit action = new CrossEntryModificationEdit(source, administration, clone);
				fireUndoableEditEvent(action);
			}
		}
	}
}
