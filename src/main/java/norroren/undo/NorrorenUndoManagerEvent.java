/*
 * Tells listeners that this manager's undo or redo state may have changed.
 */
package norroren.undo;

import ms.gui.framework.event.Event;

public class NorrorenUndoManagerEvent extends Event<NorrorenUndoManager>
{
	public NorrorenUndoManagerEvent(NorrorenUndoManager source)
	{
		super(source);
	}
}
