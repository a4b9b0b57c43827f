package ms.gui.di.swing.windows;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIButtonRowComponent;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;

/**
 * Base class for displaying error and question messages which can be answered by the user by pressing a button.
 * This class equals the regularly message displaying windows found in modern operating systems like Windows and
 * Mac OS X.
 * <br><b>This class is only for simple notification messages, please take {@link DIAdvancedDialog} for more sophisticitated dialogs
 * for example containing a text field or a set of options for which a complicated interface is desired.</b>
 * Classes inheriting DIMessageWindow must provide a constructor for building the dialog depending on the handled type. The header
 * component and the button row component are already automatically processed by this class, so the constructors mainly handle
 * platform specific settings like the default insets.<br>
 * To change the modality of the dialog call {@link #setModalityType(java.awt.Dialog.ModalityType)} on the created object.<br>
 * 
 * USAGE PATTERN:<br>
 * <pre>
 * 	//Create a data object for the dialog with a header component and a button row component with a button labeled "myButton"
 * 	DIMessageWindowData data = new DIMessageWindowData(new DIHeaderComponentData(), new String[]{"myButton"}, "Error", "Please don't press the button again!", DIMessageWindowType.ERROR);
 * 
 * 	//Create the platform specific window
 * 	DIMessageWindow window = DIUtility.getInstance().createMessageWindow(someWindow, data);
 * 
 * 	//Display the window.
 * 	window.open();
 * 
 * 	//Fetch the selected option
 * 	String selectedOption = window.getSelectedOption();
 * </pre>
 * 
 * To delay the creation of the message dialog until the current operations are finished, use
 * {@link java.awt.EventQueue#invokeLater(java.lang.Runnable)}.
 * <pre>
 * 	//create the data for the dialog...
 * 	DIMessageWindowData data = new DIMessageWindowData(...);
 * 
 * 	//now create the associated dialog object
 * 	final DIMessageWindow window = DIUtility.getInstance().createMessageWindow(someWindow, data);
 *
 *  //overwrite the default dialog modality
 *  window.setModalityType(ModalityType.MODELESS);
 * 
 * 	//Open the new dialog
 * 	EventQueue.invokeLater(new Runnable(){public void run(){window.open();}});							
 * </pre>
 */
public abstract class DIMessageWindow extends DIDialog implements ActionListener
{
	private static final long serialVersionUID = 9081476491224270037L;
	
	/**
	 * Stays null until a button is pressed; closing the window through its title bar does not set
	 * it.
	 */
	private String selectedOption;
	
	protected DIHeaderComponent headerComponent;
	
	/**
	 * Creates a new DIMessageWindow instance depending on the data object.
	 * The header component shows the data's title and details together with an icon matching the message type.
	 * @param parent the parent window of the dialog, passed to the call of <code>super(parent, data)</code>
	 * @param data the necessary data to display the dialog
	 */
	public DIMessageWindow(Window parent, DIMessageWindowData data)
	{
		super(parent, data);
		//Construct the header with title and details, add it to the dialog's NORTH
		this.headerComponent = DIUtility.getInstance().createHeaderComponent(data.getHeaderData());
		this.headerComponent.setTitle(data.getTitle());
		this.headerComponent.setDetails(data.getDetails());
		// The icon comes from the look-and-feel's option pane icons; an unknown type or a missing
		// icon leaves the header without one. A null type throws at equals().
		Icon icon = null;
		DIMessageWindowType type = data.getType();
		UIDefaults uiDef = UIManager.getDefaults();
		if(type.equals(DIMessageWindowType.ERROR))
			icon = uiDef.getIcon("OptionPane.errorIcon");
		else if(type.equals(DIMessageWindowType.QUESTION))
			icon = uiDef.getIcon("OptionPane.questionIcon");
		else if(type.equals(DIMessageWindowType.WARNING))
			icon = uiDef.getIcon("OptionPane.warningIcon");
		else if(type.equals(DIMessageWindowType.INFORMATION))
			icon = uiDef.getIcon("OptionPane.informationIcon");
		if(icon != null)
			this.headerComponent.setIcon(icon);
		//Create the DIButtonRowComponent and pass the instance as ActionListener to the buttons
		DIButtonRowData rowData = data.getButtonRowData();
		DIButtonRowComponent rowComponent = DIUtility.getInstance().createButtonRowComponent(rowData);
		// Listeners go on the buttons held by the row data; null slots are skipped.
		JButton[] buttons = rowData.getButtons();
		for(int i = 0; i < buttons.length; i++)
		{
			if(buttons[i] != null)
				buttons[i].addActionListener(this);
		}
		//Set the default button of the dialog
		getRootPane().setDefaultButton(rowComponent.getDefaultButton());
		//Do further arrangement of the dialog in the inheriting class constructor, but not at this point!
		this.setLayout(new BorderLayout());
		this.add(this.headerComponent, BorderLayout.NORTH);
		this.add(rowComponent, BorderLayout.SOUTH);
		//Set the default close operation, since the dispose of the dialog is done in actionPerformed()
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		//By default no DIMessageWindow object is resizable, so avoid resizing at this point
		this.setResizable(false);
	}
	
	/**
	 * Displays the dialog in the center of its parent window and sets it visible.
	 */
	public void open()
	{
		// Dialogs whose parent is a DIMainFrame skip makeAlert(), so they get no sheet style and
		// no modality from it.
		if(!(getParent() instanceof DIMainFrame))
			this.makeAlert();
		this.pack();
		this.setLocationRelativeTo(this.getParent());
		// When modal, this blocks until actionPerformed() disposes the window, which lets
		// getSelectedOption() be read right after open().
		this.setVisible(true);
	}
	
	/**
	 * Returns the action command of the button which was pressed by
	 * the user last time.
	 * @return the action comamnd
	 */
	public String getSelectedOption()
	{
		return(this.selectedOption);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The button's action command, which Swing takes from the button text unless one was set
		// explicitly.
		this.selectedOption = e.getActionCommand();
		this.dispose();
		this.setVisible(false);
	}
}
