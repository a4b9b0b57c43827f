package norroren.gui.document.standingorder;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import ms.gui.framework.controller.PresenterView;

import norroren.application.NorrorenApplication;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.StandingOrderAdministrationListener;
import norroren.banking.event.StandingOrderListener;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.StandingOrderAdministration;
import norroren.banking.text.StandingOrderFormat;

/**
 * Display the administrated standing orders.
 */
public class StandingOrdersView 
	implements 
		PresenterView<StandingOrderAdministration,JComponent>,
		ListModel,
		StandingOrderAdministrationListener
{
	/**
	 * The administration displayed by the view.
	 */
	private StandingOrderAdministration model;
	
	private JList list;
	private JScrollPane scrollPane;
	private Vector<ListDataListener> listDataListener;
	
	/**
	 * Returns the selected standing order.
	 * If no standing order is selected or
	 * no model is configured, null
	 * is returned.
	 * 
	 * @return
	 */
	public StandingOrder getSelectedStandingOrder()
	{
		if( model != null )
		{
			int selection = list.getSelectedIndex();
			// The index is also checked against the model size, because the list's selection may
			// still point past the end after a removal.
			if( selection != -1 && selection < model.size() )
			{
				return model.get( selection );
			}
		}
		return null;
	}
	
	/**
	 * Initializes the view. The list doesn't have
	 * a model on this stage.
	 */
	public StandingOrdersView()
	{
		list = new JList();
		listDataListener = new Vector<ListDataListener>();
		
		// JList registers itself through addListDataListener here. Until a model is set, getSize()
		// is 0, so the list starts empty.
		list.setModel( this ); // Model is needed to display the entries
		list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		scrollPane = new JScrollPane( list );
		scrollPane.setBorder( null );
		scrollPane.setViewportBorder( null );
		scrollPane.setFocusable( false );
	}
	
	@Override
	public JComponent getView() 
	{
		return scrollPane;
	}
	
	

	@Override
	public StandingOrderAdministration getModel() 
	{
		return model;
	}

	
	@Override
	public void setModel( StandingOrderAdministration m ) 
	{
		// The view detaches from the old administration first, so only the current one sends
		// change events.
		if( model != null ) model.removeListener( this );
		model = m;
		if( model != null ) model.addListener( this );
		
		// The whole range is reported as changed, because the old and new contents need not share
		// any rows.
		ListDataEvent e = new ListDataEvent( this , ListDataEvent.CONTENTS_CHANGED , 0 , getSize() );
		fireListDataEvent( e );
		
		// Adjust the scroll pane size to the current content.
		if( getSize() > 0 )
		{
		    // For entries scroll pane must be resized so that the entries is visible
		    scrollPane.setPreferredSize( list.getPreferredSize() );
		}
		else
		{
		    // Without entries the scroll pane standard size is fixed size
		    scrollPane.setPreferredSize( new Dimension( 200 , 50 ) );
		}
	}
	
	/**
	 * Sends the event to all registered {@link ListDataListener}s.
	 * 
	 * @param e
	 */
	private void fireListDataEvent( ListDataEvent e )
	{
		Iterator<ListDataListener> listener = listDataListener.iterator();
		while( listener.hasNext() )
		{
			listener.next().contentsChanged( e );
		}
	}

	/**
	 * Orders are formatted with the language data obtained when the view is constructed.
	 */
	private StandingOrderFormat format = new StandingOrderFormat( NorrorenApplication.getInstance().getLanguageData() );
	
	@Override
	public Object getElementAt( int index ) 
	{
		if( model != null )
		{
			// This returns HTML text, which the list's default renderer displays formatted.
			return format.formatHTML( model.get( index ) );
		}
		return null;
	}

	@Override
	public void addListDataListener( ListDataListener l ) 
	{
		listDataListener.add( l );
	}

	@Override
	public void removeListDataListener( ListDataListener l ) 
	{
		listDataListener.remove( l );
	}

	@Override
	public int getSize() 
	{
		if( model != null ) return model.size();
		return 0;
	}

	@Override
	public void elementAdded( AdministrationEvent<StandingOrder, StandingOrderListener> event )
	{
		// model is non-null here, because this view is registered as a listener only on a non-null
		// administration. Every change is reported as CONTENTS_CHANGED over all rows.
		ListDataEvent e = new ListDataEvent( this , ListDataEvent.CONTENTS_CHANGED , 0 , model.size() );
		fireListDataEvent( e );
	}

	@Override
	public void elementRemoved( AdministrationEvent<StandingOrder, StandingOrderListener> event )
	{
		ListDataEvent e = new ListDataEvent( this , ListDataEvent.CONTENTS_CHANGED , 0 , model.size() );
		fireListDataEvent( e );
	}

	@Override
	public void elementChanged( AdministrationEvent<StandingOrder, StandingOrderListener> event )
	{
		ListDataEvent e = new ListDataEvent( this , ListDataEvent.CONTENTS_CHANGED , 0 , model.size() );
		fireListDataEvent( e );
	}

}
