package norroren.gui.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import ms.gui.framework.windowcontrol.SingleWindowManager;

/**
 * A button for showing a single window of a single window
 * manager.
 */
public class SingleWindowShowButton extends JButton
{
	private static final long serialVersionUID = 7432255648235142230L;
	private SingleWindowManager singleWindwoManager;
	
	/**
	 * The listener reads the manager at click time, so it works once the constructor has stored
	 * it.
	 */
	private ActionListener listener = new ActionListener() 
	{
		public void actionPerformed( ActionEvent e )
		{
			singleWindwoManager.show();
		}
	};
	
	/**
	 * Public constructor.
	 * 
	 * @param manager The single window manager.
	 */
	public SingleWindowShowButton( SingleWindowManager manager )
	{
		// A manager is required. Without one the button would have nothing to show.
		if ( manager != null )
		{
			singleWindwoManager = manager;
			this.addActionListener( listener );
		}
		else
		{
			throw new IllegalArgumentException( "SingleWindowShowButton: manager is not allowed to be null!" );
		}
	}
}
