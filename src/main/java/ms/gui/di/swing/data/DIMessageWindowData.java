package ms.gui.di.swing.data;

import javax.swing.JButton;

import ms.gui.di.swing.DIUtility;

/**
 * Defines the contents of a message window
 *
 */
public class DIMessageWindowData extends DIDialogData {

	private DIHeaderComponentData headerData;
    private DIButtonRowData rowData;
    private String title;
    private String details;
    private DIMessageWindowType type;
    
	/**
	 * @return the header data
	 */
	public DIHeaderComponentData getHeaderData() {
		return headerData;
	}

	/**
	 * @return the button row data
	 */
	public DIButtonRowData getButtonRowData() {
		return rowData;
	}

	/**
	 * @return the title of the message window
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the details
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * @return the type of the message window
	 */
	public DIMessageWindowType getType() {
		return type;
	}
	
	/**
	 * Constructor
	 * 
     * @param headerData the header
     * @param options the options for selection
     * @param title the title of the message window
     * @param details the details for the user
     * @param type the type of the message window
     * @deprecated Use {@link #DIMessageWindowData(DIHeaderComponentData, DIButtonRowData, String, String, DIMessageWindowType)} instead
     */
	@Deprecated
    public DIMessageWindowData(DIHeaderComponentData headerData, String[] options, String title, String details,
    							DIMessageWindowType type) {
		// This path checks nothing itself, so headerData, title, details and type may be null. A
		// null options array throws NullPointerException at options.length, and an empty one makes
		// DIButtonRowData throw IllegalArgumentException.
		this.headerData = headerData;
		JButton[] buttons = new JButton[options.length];
		
		for(int i=0; i < options.length; i++){
			// Each option becomes a new default button labelled with its text, in array order. The
			// row gets no left button.
			buttons[i] = DIUtility.getInstance().getButtonFactory().createDefaultButton();
			buttons[i].setText(options[i]);
		}
		
		this.rowData = new DIButtonRowData(buttons, null);
		this.title = title;
		this.details = details;
		this.type = type;
	}
	
	/**
	 * Constructor
	 * 
     * @param headerData the header
     * @param rowData the buttons for selection
     * @param title the title of the message window
     * @param details the details for the user
     * @param type the type of the message window
     */
    public DIMessageWindowData(DIHeaderComponentData headerData, DIButtonRowData rowData, String title, String details,
			DIMessageWindowType type) {
    	
    	// Header, row data and type are required. Title and details may be null.
    	if(headerData == null) {
    		throw new IllegalArgumentException("DIMessageWindowData: The DIHeaderComponentData object is not allowed to be null!");
    	}
    	
    	if(rowData == null) {
    		throw new IllegalArgumentException("DIMessageWindowData: The DIButtonRowData object is not allowed to be null!");
    	}
    	
    	if(type == null) {
    		throw new IllegalArgumentException("DIMessageWindowData: The DIMessageWindowType is not allowed to be null");
    	}
    	
		this.headerData = headerData;
		this.rowData = rowData;
		this.title = title;
		this.details = details;
		this.type = type;
	}
	
    
}
