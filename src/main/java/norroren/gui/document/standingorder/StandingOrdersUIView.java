/*
 * Wires up to six Swing buttons so that each click becomes one StandingOrdersListener callback.
 * The constructor stores the buttons and gives each non-null one a one-letter action command,
 * registering this view as its ActionListener. actionPerformed maps the command back to a callback
 * and calls it on every listener in the inherited listeners collection, passing one shared event
 * with no standing order. getView hands out the non-null buttons for a container to lay out.
 */
package norroren.gui.document.standingorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import ms.gui.framework.controller.UserInteractorView;

/**
 * The user can add, edit, remove and duplicate standing orders and 
 * show and trigger the reloading of the oustanding entries.
 */
@SuppressWarnings( "serial" )
public class StandingOrdersUIView 
	extends UserInteractorView<Iterator<JComponent>, StandingOrdersListener>
	implements ActionListener
{
	/**
	 * For distingishing the events from the buttons.
	 */
	private static final String ADD    						= "a";
	/**
	 * Each letter must differ from the others, because actionPerformed tells the buttons apart
	 * only by this string; two equal letters would both reach whichever branch is tested first.
	 */
	private static final String EDIT   						= "b";
	private static final String REMOVE 						= "c";
	private static final String SHOW_OUSTANDING_ENTRIES     = "d";
	private static final String RECHECK_OUTSTANDING_ENTRIES = "e";
	private static final String DUPLICATE                   = "f";
	
	/**
	 * Handled buttons.
	 */
	private AbstractButton addButton;
	private AbstractButton editButton;
	private AbstractButton removeButton;
	private AbstractButton showOutstandingEntriesButton;
	private AbstractButton recheckOutstandingEntriesButton;
	private AbstractButton duplicateButton;
	
	/**
	 * Getters
	 */
	public AbstractButton getDuplicateButton()
	{
		return this.duplicateButton;
	}
	
	public AbstractButton getAddButton() { return addButton; }
	
	public AbstractButton getEditButton() { return editButton; }
	
	public AbstractButton getRemoveButton() { return removeButton; }
	
	public AbstractButton getShowOutstandingEntriesButton()
	{
		return showOutstandingEntriesButton;
	}
	
	public AbstractButton getRecheckOutstandingEntriesButton()
	{
		return recheckOutstandingEntriesButton;
	}
	
	/**
	 * Sets the action command and action listener
	 * for enabling notifications.
	 * 
	 * @param button
	 * @param actionCommand
	 */
	private void configureButton( AbstractButton button , String actionCommand )
	{
		// A null button is allowed and left unwired, so nothing can trigger its action.
		if( button != null )
		{
			button.setActionCommand( actionCommand );
			button.addActionListener( this );
		}
	}
	
	/**
	 * Stores the buttons and sets the events for them.
	 */
	public StandingOrdersUIView( AbstractButton addButton , 
								 AbstractButton editButton , 
								 AbstractButton removeButton ,
								 AbstractButton showOutstandingEntriesButton ,
								 AbstractButton recheckOutstandingEntriesButton ,
								 AbstractButton duplicateButton )
	{
		this.addButton                         = addButton;
		this.editButton                        = editButton;
		this.removeButton                      = removeButton;
		this.showOutstandingEntriesButton      = showOutstandingEntriesButton;
		this.recheckOutstandingEntriesButton   = recheckOutstandingEntriesButton;
		this.duplicateButton                   = duplicateButton;
		
		// Wiring happens once here; calling configureButton again on the same button would
		// register this view twice and fire every callback twice per click.
		configureButton( this.addButton , ADD );
		configureButton( this.editButton , EDIT );
		configureButton( this.removeButton , REMOVE );
		configureButton( this.showOutstandingEntriesButton , SHOW_OUSTANDING_ENTRIES);
		configureButton( this.recheckOutstandingEntriesButton , RECHECK_OUTSTANDING_ENTRIES );
		configureButton( this.duplicateButton , DUPLICATE );
	}
	
	/**
	 * Constructs a StandingOrdersUIView without the duplicate button.
	 * 
	 * @param addButton
	 * @param editButton
	 * @param removeButton
	 * @param showOutstandingEntriesButton
	 * @param recheckOutstandingEntriesButton
	 */
	public StandingOrdersUIView( AbstractButton addButton , 
			 					 AbstractButton editButton , 
			 					 AbstractButton removeButton ,
			 					 AbstractButton showOutstandingEntriesButton ,
			 					 AbstractButton recheckOutstandingEntriesButton )
	{
		// Passing null leaves the DUPLICATE command unwired, so this view never calls
		// dublicateStandingOrder.
		this( addButton, editButton, removeButton, showOutstandingEntriesButton, recheckOutstandingEntriesButton, null );
	}
	
	
	/**
	 * Notifies all listeners when a button was pushed.
	 */
	@Override
	public void actionPerformed( ActionEvent e ) 
	{
		String command = e.getActionCommand();
		
		// Iterates the listeners inherited from UserInteractorView; exactly one branch below
		// consumes the iterator.
		Iterator<StandingOrdersListener> listener = listeners.iterator();
		// One event object is shared by all listeners for this click, and it is built without a
		// standing order, so getStandingOrder returns null on it.
		StandingOrdersEvent ev = new StandingOrdersEvent( this );
		
		// A command matching none of the six letters falls through every branch and notifies no
		// listener.
		if( command.equals( ADD ) )
		{
			while( listener.hasNext() )
			{
				listener.next().addStandingOrder( ev );
			}
		}
		else if( command.equals( EDIT ) )
		{
			while( listener.hasNext() )
			{
				listener.next().editStandingOrder( ev );
			}
		}
		else if( command.equals( REMOVE ) )
		{
			while( listener.hasNext() )
			{
				listener.next().removeStandingOrder( ev );
			}
		}
		else if( command.equals( SHOW_OUSTANDING_ENTRIES ) )
		{
			while( listener.hasNext() )
			{
				listener.next().showOutstandingEntries( ev );
			}
		}
		else if( command.equals( RECHECK_OUTSTANDING_ENTRIES ) )
		{
			while( listener.hasNext() )
			{
				listener.next().recheckOutstandingEntries( ev );
			}
		}
		else if( command.equals( DUPLICATE ) )
		{
			while( listener.hasNext() )
			{
				listener.next().dublicateStandingOrder( ev );
			}
		}
	}
	
	/**
	 * Adds AbstractButton to the given Vector if the button is not null.
	 * 
	 * @param v
	 * @param b
	 */
	private void addButtonToVector( Vector<JComponent> v , AbstractButton b )
	{
		// Skipping nulls keeps null components out of the returned iterator.
		if( b != null )
		{
			v.add( b );
		}
	}

	@Override
	public Iterator<JComponent> getView() 
	{
		// A new Vector is built on each call, so the iterator reflects the current button fields
		// in the order add, edit, remove, show, recheck.
		Vector<JComponent> components = new Vector<JComponent>();
		addButtonToVector( components , addButton );
		addButtonToVector( components , editButton );
		addButtonToVector( components , removeButton );
		addButtonToVector( components , showOutstandingEntriesButton );
		addButtonToVector( components , recheckOutstandingEntriesButton );
		
		return components.iterator();
	}
}
