/*
 * Carries the source view and an optional standing order to StandingOrdersListener callbacks; the
 * one-argument constructor delegates with a null order.
 */
package norroren.gui.document.standingorder;

import ms.gui.framework.controller.UIViewEvent;

import norroren.banking.standing_order.StandingOrder;

/**
 * Event thrown by the buttons within the StandingOrdersUIView.
 */
@SuppressWarnings( "serial" )
public class StandingOrdersEvent extends UIViewEvent<StandingOrdersUIView>
{
	/**
	 * Current selected standing order.
	 */
	private StandingOrder standingOrder;
	
	public StandingOrdersEvent( StandingOrdersUIView source )
	{
		// Delegating with null means getStandingOrder returns null for events built this way,
		// which is how StandingOrdersUIView builds them.
		this( source , null );
	}

	public StandingOrdersEvent( StandingOrdersUIView source , 
								StandingOrder standingOrder ) 
	{
		super( source );
		this.standingOrder = standingOrder;
	}
	
	public StandingOrder getStandingOrder()
	{
		return standingOrder;
	}
}
