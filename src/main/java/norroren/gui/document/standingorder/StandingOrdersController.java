package norroren.gui.document.standingorder;

import java.awt.Window;

import javax.swing.JButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;
import ms.gui.di.swing.windows.DIMessageWindow;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.controller.Controller;

import norroren.application.NorrorenApplication;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.StandingOrderAdministration;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.standing_order.OutstandingEntriesDialog;
import norroren.gui.document.dialog.standing_order.StandingOrderDialog;

/**
 * Controller for the {@link StandingOrdersView}.
 * It needs a reference to the SV21DocumentWindow, which holds the
 * document with the standing orders and serves as parent of the dialogs.
 */
public class StandingOrdersController 
	extends 
		Controller<StandingOrderAdministration,StandingOrdersView> 
	implements 
		StandingOrdersListener
{
	/**
	 * Reference to the main application window.
	 * Needed by the dialogs as their parent.
	 */
	private SV21DocumentWindow parentWindow;
	/**
	 * This window owns the message windows, while the dialogs use parentWindow instead. With the
	 * three-argument constructor it can differ from parentWindow's own window.
	 */
	private Window parent;
	
	public StandingOrdersController( SV21DocumentWindow model ,
			  						 StandingOrdersView presenterView , Window parent )
	{
		// The base model starts as null. setModel(SV21DocumentWindow) then takes the standing
		// orders from the window's document.
		super( null , presenterView );
		this.parentWindow = model;
		this.parent       = parent;
		setModel( parentWindow );
	}
	
	public StandingOrdersController( SV21DocumentWindow model , 
									 StandingOrdersView presenterView )
	{
		super( null , presenterView );
		this.parentWindow = model;
		// model must not be null here, because its window is read at once.
		this.parent = model.getWindow();
		setModel( parentWindow );
	}
	
	public void setModel( SV21DocumentWindow model )
	{
		// This calls super.setModel directly because the StandingOrderAdministration overload in
		// this class is disabled. With no window or no document, the model stays unchanged, but
		// parentWindow is still replaced.
		this.parentWindow = model;
		
		if( parentWindow != null && parentWindow.getDocument() != null )
		{	
			super.setModel( parentWindow.getDocument().getStandingOrders() );
		}
	}
	
	@Override
	@Deprecated
	public void setModel( StandingOrderAdministration model )
	{
		// The model must always come from a document window, so this call only prints a warning
		// and changes nothing.
		System.err.println( "StandingOrdersController: using of setModel(StandingOrderAdministration) is not allowed" );
		System.err.println( "    Please use setModel(SV21DocumentWindow) instead." );
		System.err.println( "    This method call has no effect." );
	}

	@Override
	public void addStandingOrder( StandingOrdersEvent event )
	{
		StandingOrderDialog dialog = new StandingOrderDialog( parentWindow , 
															  null , false );
		// A null order from the dialog adds nothing.
		StandingOrder order = dialog.getJob();
		if( order != null )
		{
			parentWindow.getDocument().getStandingOrders().add( order );
		}
	}
	
	
	/**
	 * Shows a message dialog which tells the user that no entry is selected.
	 */
	private void showNoSelectedEntryMessage()
	{
		DIUtility util = DIUtility.getInstance();
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		
		// Create the message box
		JButton ok = util.getButtonFactory().createDefaultButton();
		ok.setText(langData.getLanguageEntry("ok"));
		
		DIMessageWindowData data = new DIMessageWindowData( 
				new DIHeaderComponentData(),
				new DIButtonRowData( new JButton[]{ok} , null ),
				langData.getLanguageEntry( "no_entry_selected" ) ,
				langData.getLanguageEntry( "no_entry_selected_error_details" ),
				DIMessageWindowType.ERROR );
		DIMessageWindow window = util.createMessageWindow( parent, data );
		window.open();
	}
	
	/**
	 * Shows an error message "no outstanding entries available"
	 */
	private void showNoEntriesAvailableMessage()
	{
		DIUtility util = DIUtility.getInstance();
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		
		// Create the message box
		JButton ok = util.getButtonFactory().createDefaultButton();
		ok.setText(langData.getLanguageEntry("ok"));
		
		DIMessageWindowData data = new DIMessageWindowData( 
				new DIHeaderComponentData(),
				new DIButtonRowData( new JButton[]{ok} , null ),
				langData.getLanguageEntry( "no_outstanding_entries_message" ) ,
				langData.getLanguageEntry( "no_outstaning_entries" ),
				DIMessageWindowType.ERROR );
		DIMessageWindow window = util.createMessageWindow( parent, data );
		window.open();
	}

	
	/**
	 * Displays the dialog with the outstanding entries, if there are some.
	 */
	public void showOutstandingEntriesIfAvailable() 
	{
		// Nothing is shown when no entries are outstanding. showOutstandingEntries shows an error
		// window in that case.
		if( model.outstandingEntriesExist() )
		{
			new OutstandingEntriesDialog( parentWindow );
		}
	}
	
	@Override
	public void editStandingOrder( StandingOrdersEvent event ) 
	{
		StandingOrder order = presenterView.getSelectedStandingOrder();
		if( order != null )
		{
			new StandingOrderDialog( parentWindow , order , true );
		}
		else
		{
			showNoSelectedEntryMessage();
		}
	}
	

	@Override
	public void removeStandingOrder( StandingOrdersEvent event ) 
	{
		StandingOrder order = presenterView.getSelectedStandingOrder();
		if( order != null )
		{
			// The order is removed from this controller's administration, which is taken from the
			// document, not from the view.
			model.remove( order );
		}
		else
		{
			showNoSelectedEntryMessage();
		}
	}
	
	@Override
	public void recheckOutstandingEntries( StandingOrdersEvent event ) 
	{
		model.checkForNewEntries();
	}
	
	/**
	 * Displays the dialog with the outstanding entries, if there are some.
	 * Otherwise it shows an error message that no outstanding entries are
	 * currently available.
	 * 
	 * This is exactly the same as {@link #showOutstandingEntriesIfAvailable()}
	 * with extra error message.
	 */
	@Override
	public void showOutstandingEntries( StandingOrdersEvent event ) 
	{
		// The same check runs again inside showOutstandingEntriesIfAvailable. This branch only
		// adds the error window.
		if( model.outstandingEntriesExist() )
		{
			showOutstandingEntriesIfAvailable();
		}
		else
		{
			showNoEntriesAvailableMessage();
		}
	}
	
	@Override
	public void dublicateStandingOrder( StandingOrdersEvent event ) 
	{
		StandingOrder toDuplicate = presenterView.getSelectedStandingOrder();
		if( toDuplicate != null )
		{
			// The copy is added as a new order, and the selected order is not changed here.
			StandingOrder duplicate = toDuplicate.clone(this.model.createNewID());
			this.model.add( duplicate );
		}
		else
		{
			showNoSelectedEntryMessage();
		}
	}

}
