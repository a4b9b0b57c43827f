package norroren.gui.document.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;

import ms.gui.framework.controller.UserInteractorView;

/**
 * Enables the user to add credit, debit and cross entries
 * and to edit and remove the selected entry.
 */
@SuppressWarnings( "serial" )
public class EntryUIView 
	extends 
		UserInteractorView<Iterator<AbstractButton>, EntryUIListener> 
	implements 
		ActionListener 
{
	/**
	 * For distinguish the events from the buttons.
	 */
	private static final String ADD_CREDIT = "a";
	/**
	 * Each command must be unique, because actionPerformed dispatches by comparing the action
	 * command with equals.
	 */
	private static final String ADD_DEBIT  = "b";
	private static final String ADD_CROSS  = "c";
	private static final String EDIT       = "d";
	private static final String REMOVE     = "e";
	
	/**
	 * Handled buttons
	 */
	private AbstractButton addCreditEntryButton;
	private AbstractButton addDebitEntryButton;
	private AbstractButton addCrossEntryButton;
	private AbstractButton editEntryButton;
	private AbstractButton removeEntryButton;
	
	/*
	 * Getters
	 */
	public AbstractButton getAddCreditEntryButton()	{ return addCreditEntryButton; }
	public AbstractButton getAddDebitEntryButton()	{ return addDebitEntryButton; }
	public AbstractButton getAddCrossEntryButton()	{ return addCrossEntryButton; }
	public AbstractButton getEditEntryButton() 		{ return editEntryButton; }
	public AbstractButton getRemoveEntryButton() 	{ return removeEntryButton; }
	
	/**
	 * Sets the action command and action listener
	 * for enabling notifications.
	 * 
	 * @param button
	 * @param actionCommand
	 */
	private void configureButton( AbstractButton button , String actionCommand )
	{
		if( button != null )
		{
			button.setActionCommand( actionCommand );
			button.addActionListener( this );
		}
	}
	
	/**
	 * Configures the buttons with their action commands.
	 */
	protected void configure() 
	{
		// Null buttons are skipped, so a view can be built with only some of the buttons. The
		// order of registration has no effect on dispatch.
		configureButton( addCreditEntryButton , ADD_CREDIT );
		configureButton( addCrossEntryButton  , ADD_CROSS );
		configureButton( addDebitEntryButton  , ADD_DEBIT );
		configureButton( editEntryButton      , EDIT );
		configureButton( removeEntryButton    , REMOVE );
	}
	
	/**
	 * Creates a View for add, edit and remove entries.
	 * 
	 * @param addCreditEntryButton
	 * @param addDebitEntryButton
	 * @param addCrossEntryButton
	 * @param editEntryButton
	 * @param removeENtryButton
	 */
	public EntryUIView( AbstractButton addCreditEntryButton ,
						AbstractButton addDebitEntryButton ,
						AbstractButton addCrossEntryButton ,
						AbstractButton editEntryButton , 
					    AbstractButton removeENtryButton )
	{
		// All fields are assigned before configure() runs, because configure() reads them.
		// configure() can be overridden, and a subclass override runs before the subclass's own
		// fields are initialised.
		this.addCreditEntryButton = addCreditEntryButton;
		this.addDebitEntryButton  = addDebitEntryButton;
		this.addCrossEntryButton  = addCrossEntryButton;
		this.editEntryButton      = editEntryButton;
		this.removeEntryButton    = removeENtryButton;
		configure();
	}
	
	/**
	 * Distributes the events from the buttons to
	 * all registered listeners.
	 */
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// One event instance is shared by all listeners. A command that matches no constant is
		// ignored.
		String command = e.getActionCommand();
		
		Iterator<EntryUIListener> listeners = this.listeners.iterator();
		EntryUIEvent event                  = new EntryUIEvent(this);
		
		if( command.equals( ADD_CREDIT ) )
		{
			while( listeners.hasNext() ) listeners.next().addCreditEntry( event );
		}
		else if( command.equals( ADD_CROSS ) )
		{
			while( listeners.hasNext() ) listeners.next().addCrossEntry( event );
		}
		else if( command.equals( ADD_DEBIT ) )
		{
			while( listeners.hasNext() ) listeners.next().addDebitEntry( event );
		}
		else if( command.equals( EDIT ) )
		{
			while( listeners.hasNext() ) listeners.next().editEntry( event );
		}
		else if( command.equals( REMOVE ) )
		{
			while( listeners.hasNext() ) listeners.next().removeEntry( event );
		}
	}

	/**
	 * Returns all buttons to add it to an JPanel or JToolBar.
	 */
	@Override
	@Deprecated
	public Iterator<AbstractButton> getView() 
	{
		// Buttons are returned in a fixed order: credit, debit, cross, edit, remove.
		Vector<AbstractButton> buttons = new Vector<AbstractButton>();
		buttons.add(addCreditEntryButton);
		buttons.add(addDebitEntryButton);
		buttons.add(addCrossEntryButton);
		buttons.add(editEntryButton);
		buttons.add(removeEntryButton);
		
		return buttons.iterator();
	}
}
