/*
 * Declares one callback per standing-order button; StandingOrdersUIView calls exactly one of them
 * on each registered listener per button action.
 */
package norroren.gui.document.standingorder;

import ms.gui.framework.controller.UIViewListener;

/**
 * Listener for the StandingOrdersUIView.
 */
public interface StandingOrdersListener extends UIViewListener
{
	public void addStandingOrder( StandingOrdersEvent event );
	
	public void editStandingOrder( StandingOrdersEvent event );
	
	public void removeStandingOrder( StandingOrdersEvent event );
	
	public void recheckOutstandingEntries( StandingOrdersEvent event );
		
	public void showOutstandingEntries( StandingOrdersEvent event );
	
	/**
	 * Triggered by the button wired with the DUPLICATE command.
	 */
	public void dublicateStandingOrder( StandingOrdersEvent event );
}
