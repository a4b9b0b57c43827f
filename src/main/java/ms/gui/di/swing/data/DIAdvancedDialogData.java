package ms.gui.di.swing.data;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import ms.gui.di.swing.DIUtility;

/**
 * Combines DIHeaderData and DIButtonRowData to form the layout for a dialog
 *
 */
public class DIAdvancedDialogData extends DIDialogData {

	private DIButtonRowData rowData;
	private DIHeaderComponentData headerData;
	
	/**
	 * @return the button row data
	 */
	public DIButtonRowData getRowData() {
		return rowData;
	}

	/**
	 * @return the header data
	 */
	public DIHeaderComponentData getHeaderData() {
		return headerData;
	}

	/**
	 * Constructor.<p>
	 * Please provide both a help listener and a help text if you want to use the build-in help button!
	 * 
	 * @param buttons the array of buttons (must not be <code>null</code>)
	 * @param helpText the text of the help button (the help button is only created if helpListener is given as well)
	 * @param helpListener the listener that is called if the help button is clicked (the help button is only created if helpText is given as well)
	 * @param headerData the header data
	 * @deprecated Use {@link #DIAdvancedDialogData(DIHeaderComponentData, DIButtonRowData)} instead
	 */
	@Deprecated
	public DIAdvancedDialogData(JButton[] buttons, String helpText, ActionListener helpListener, DIHeaderComponentData headerData) {
		
		// Null or empty button arrays fail here. A null last element is rejected later by
		// DIButtonRowData.
		if(buttons == null || buttons.length < 1)
			throw new IllegalArgumentException("DIAdvancedDialog: button array is not allowed to be null and must at least contain one button!");
		
		if(headerData == null)
			throw new IllegalArgumentException("DIAdvancedDialog: header data object is not allowed to be null!");
			
		this.headerData = headerData;
		JButton helpButton = null;
		// The help button is built only when both text and listener are given. Otherwise the row's
		// left button stays null.
		if(helpText != null && helpListener != null) {
			helpButton = DIUtility.getInstance().getButtonFactory().createHelpButton(helpText);
			helpButton.addActionListener(helpListener);
		}
		
		// The help button, if any, becomes the row's left button.
		rowData = new DIButtonRowData(buttons,helpButton);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param headerData the header data
	 * @param rowData the button row data
	 */
	public DIAdvancedDialogData(DIHeaderComponentData headerData, DIButtonRowData rowData) {
		
		// Both arguments are required, so getHeaderData and getRowData never return null after
		// this constructor.
		if(headerData == null)
			throw new IllegalArgumentException("DIAdvancedDialogData: DIHeaderComponentData is not allwoed to be null!");
		
		if(rowData == null)
			throw new IllegalArgumentException("DIAdvacnedDialogData: DIButtonRowData is not allowed to be null!");
		
		this.headerData = headerData;
		this.rowData = rowData;
	}
}
