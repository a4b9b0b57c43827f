package norroren.gui.document.entry;

import ms.gui.framework.controller.UIViewListener;

/**
 * Listener which listens to the buttons in the EntryUIView,
 * which lets the user add, edit and remove entries.
 */
public interface EntryUIListener extends UIViewListener
{
	/**
	 * Adds a credit entry to the selected account.
	 * 
	 * @param e
	 */
	public void addCreditEntry( EntryUIEvent e );
	
	/**
	 * Adds a debit entry to the selected account.
	 * 
	 * @param e
	 */
	public void addDebitEntry( EntryUIEvent e );
	
	/**
	 * Adds a cross entry to the selected account.
	 * 
	 * @param e
	 */
	public void addCrossEntry( EntryUIEvent e );
	
	/**
	 * Edits the selected entry.
	 * 
	 * @param e
	 */
	public void editEntry( EntryUIEvent e );
	
	/**
	 * Removes the selected entry.
	 * 
	 * @param e
	 */
	public void removeEntry( EntryUIEvent e );
}
