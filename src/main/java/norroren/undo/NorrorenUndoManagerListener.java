package norroren.undo;

import ms.gui.framework.event.EventListener;

/**
 * Called after the manager records, undoes, redoes or discards edits.
 */
public interface NorrorenUndoManagerListener extends EventListener
{
	public void undoOrRedoStateMayChanged(NorrorenUndoManagerEvent event);
}
