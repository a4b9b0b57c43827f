/*
 * Menu item that flips its selected state on each click and shows one of two texts, one for
 * selected and one for unselected. Each path that changes the state or a text ends in updateText:
 * the overridden setSelected, the text setters, and the item listener the item registers on
 * itself.
 */
package norroren.gui.components;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

public class TextTwoStateMenuItem extends JMenuItem implements ItemListener
{
	private static final long serialVersionUID = 235339628125570313L;

	private String selectedText;
	private String unselectedText;
	
	@Override
	public void setSelected( boolean selected )
	{
		super.setSelected( selected );
		updateText();
	}

	public void setSelectedText( String text )
	{
		this.selectedText = text;
		// Re-applies the current state just to refresh the shown text.
		setSelected( isSelected() );
	}

	public void setUnselectedText( String text )
	{
		this.unselectedText = text;
		setSelected( isSelected() );
	}

	public String getSelectedText()
	{
		return selectedText;
	}

	public String getUnselectedText()
	{
		return unselectedText;
	}
	
	private void updateText()
	{
		if ( isSelected() )
		{
			setText( selectedText );
		}
		else
		{
			setText( unselectedText );
		}
	}
	
	public TextTwoStateMenuItem()
	{
		this ( "", "", false );
	}

	public TextTwoStateMenuItem( String selectedText, String unselectedText )
	{
		this( selectedText, unselectedText, false );
	}
	
	public TextTwoStateMenuItem( String selectedText, String unselectedText, boolean selected )
	{
		this.selectedText = selectedText;
		this.unselectedText = unselectedText;
		// A toggle model flips the selected state on each click, firing the item event that
		// updates the text.
		setModel( new JToggleButton.ToggleButtonModel() );
		
		addItemListener( this );
		
		setSelected( selected );
		itemStateChanged( null );
	}
	
	public TextTwoStateMenuItem( String selectedPrefix, String unselectedPrefix, String suffix, boolean selected )
	{
		// For example, prefixes "Show " and "Hide " with suffix "grid" give "Show grid" and "Hide
		// grid".
		this( selectedPrefix + suffix, unselectedPrefix + suffix, selected );
	}
	
	public void itemStateChanged( ItemEvent e )
	{
		updateText();
	}
}
