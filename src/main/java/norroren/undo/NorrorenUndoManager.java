/*
 * Adds three things to Swing's UndoManager: a lock, listeners and notifications. While locked,
 * incoming edits are dropped, and undo and redo hold the lock so that changes made by replaying an
 * edit are not recorded as new edits. After each recorded edit, successful undo or redo, or
 * discard, it tells its listeners that the undo and redo state may have changed.
 */
package norroren.undo;

import java.util.ArrayList;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class NorrorenUndoManager extends UndoManager
{
	private static final long serialVersionUID = 1908468875229304384L;
	
	/**
	 * True only while undo or redo runs. In that time undoableEditHappened ignores every edit.
	 */
	private boolean lock = false;
	
	private ArrayList<NorrorenUndoManagerListener> listeners = new ArrayList<NorrorenUndoManagerListener>();
	
	public void addUndoManagerListener(NorrorenUndoManagerListener listener)
	{
		this.listeners.add(listener);
	}
	
	public void removeUndoManagerListener(NorrorenUndoManagerListener listener)
	{
		this.listeners.remove(listener);
	}
	
	protected void fireCanUndoOrRedoMayChangedEvent()
	{
		NorrorenUndoManagerEvent event = new NorrorenUndoManagerEvent(this);
		for (NorrorenUndoManagerListener listener : this.listeners)
			listener.undoOrRedoStateMayChanged(event);
	}
	
	public synchronized void lock()
	{
		this.lock = true;
	}
	
	public synchronized void unlock()
	{
		this.lock = false;
	}
	
	@Override
	public void undoableEditHappened(UndoableEditEvent e) {
		if (!this.lock)
		{
			// Every edit that is accepted is printed to standard output before it is stored.
			System.out.println(e.getEdit());
			super.undoableEditHappened(e);
			this.fireCanUndoOrRedoMayChangedEvent();
		}
	}
	
	@Override
	public void undo() throws CannotUndoException
	{
		this.lock();
		// The finally clause unlocks even when undo throws. The exception is rethrown, so
		// listeners are not notified after a failed undo.
		try { super.undo(); }
		catch (CannotUndoException e)
		{ throw e; }
		finally
		{ this.unlock(); }
		this.fireCanUndoOrRedoMayChangedEvent();
	}
	
	@Override
	public void redo() throws CannotRedoException
	{
		this.lock();
		// This works the same way as undo: always unlock, and notify only after a successful redo.
		try { super.redo(); }
		catch (CannotRedoException e)
		{ throw e; }
		finally
		{ this.unlock(); }
		this.fireCanUndoOrRedoMayChangedEvent();
	}
	
	@Override
	public void discardAllEdits()
	{
		super.discardAllEdits();
		this.fireCanUndoOrRedoMayChangedEvent();
	}
}
