package ms.gui.di.swing.data;

import javax.swing.JButton;

/**
 * Defines the layout of the bottom row with the buttons (e.g. OK, cancel, apply, help)
 *
 */
public class DIButtonRowData extends DIData {

	private JButton[] buttons;
	private JButton leftButton;
	
	/**
	 * @return the left button or <code>null</code>
	 */
	public JButton getLeftButton() {
		return leftButton;
	}
	
	/**
	 * @return the buttons
	 */
	public JButton[] getButtons() {
		return buttons;
	}
	
	/**
	 * Constructor
	 * 
	 * @param buttons the array of buttons (must not be null!)
	 * @param leftButton the button that is put on the left (e.g. a help button), may be null
	 */
	public DIButtonRowData(JButton[] buttons, JButton leftButton) {
		
		// Empty arrays and null arrays both throw.
		if(buttons == null) {
			throw new IllegalArgumentException("DIButtonRowData: The button array is not allowed to be null!");
		}
			
		if(buttons.length < 1) {
			throw new IllegalArgumentException("DIButtonRowData: The button array must contain at least one element!");
		}
		
		// Only the last element is checked, so earlier entries may be null. The array is kept as
		// given, so later changes by the caller show through getButtons.
		if(buttons[buttons.length-1] == null) {
			throw new IllegalArgumentException("DIButtonRowData: The last element of the array is not allowed to be null!");
		}
			
		this.buttons = buttons;
		this.leftButton = leftButton;
	}
	
}
