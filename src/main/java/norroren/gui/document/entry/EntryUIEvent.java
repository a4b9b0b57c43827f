package norroren.gui.document.entry;

import ms.gui.framework.controller.UIViewEvent;

/**
 * Event thrown by the buttons in the EntryUIView,
 * which lets the user add, edit and remove entries.
 */
@SuppressWarnings( "serial" )
public class EntryUIEvent extends UIViewEvent<EntryUIView>
{
	/**
	 * The event carries only the source view. No entry or selection is attached.
	 */
	public EntryUIEvent( EntryUIView source )
	{
		super( source );
	}
}
