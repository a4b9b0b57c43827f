package ms.gui.di.swing.windows;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;

import ms.gui.di.swing.Arrangeable;
import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIButtonRowComponent;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;

/**
 * Base class for all dialogs with separated areas for header and button bar used in the platform-independent system.
 * DIAdvancedDialog is equipped with a {@link DIHeaderComponent}, a {@link DIButtonRowComponent} and a JPanel which serves as content container
 * for the dialog - the only parts which the programmer needs to care for are the arrangement of the components.
 * DIAdvancedDialog and DIMessageWindow are not to be confused - they have the same functions but DIAdvancedDialog is optimized for
 * more sophisticated displayed contents and not for small message windows.
 * To create a dialog which is displayed at the relative center of some parent container, one has to inherit DIAdvancedDialog, 
 * pass the platform specific system dialog data object to the constructor and use {@link #arrangeComponents()} for arranging the
 * content panel's children.
 * <b>DIAdvancedDialog may only be used in the Event Dispatching Thread, see the comments for {@link DIMessageWindow} for further
 * information.</b>
 */
public abstract class DIAdvancedDialog extends DIDialog implements Arrangeable
{
	/**
	 * Holds the header, content panel and button row; all three are created in the constructor
	 * before arrangeComponents() runs.
	 */
	private static final long serialVersionUID = -9092623490169621373L;
	
	protected DIHeaderComponent headerComp;
	protected JPanel contentPanel;
	protected DIButtonRowComponent rowComponent;
	
	/**
	 * <p>Returns the content panel which is to be arranged by child classes to hold the dialog's content.</p>
	 * <p>The content area is intentionally made as simple as possible without decorations such as borders, gaps and padding,
	 * as these can vary extremely from platform to platform and should therefore be handled by each platform-depended class of
	 * AdvancedDialog individually.</p>
	 * @return the content panel
	 */
	public JPanel getContentPanel()
	{
		return(this.contentPanel);
	}
	
	public void setDefaultButton(JButton button)
	{
		getRootPane().setDefaultButton(button);
	}
	
	public DIHeaderComponent getHeaderComponent()
	{
		return(this.headerComp);
	}
	
	/**
	 * This convenience method creates a new message window for displaying an error dialog.
	 * @param titleline the title line of the error message to display
	 * @param details the details of the error to display, can be null
	 * @param acknowledgeButton the name of the button to press to acknowledge reading of the error message
	 */
	@Deprecated
	public void showErrorMessage(String titleline, String details, String acknowledgeButton)
	{
		DIHeaderComponentData hcd = new DIHeaderComponentData();
		// The header data is left empty, and acknowledgeButton becomes the only button, so it is
		// also the selected option.
		DIMessageWindowData mwd = new DIMessageWindowData(hcd, new String[]{acknowledgeButton}, titleline, details, DIMessageWindowType.ERROR);
		DIMessageWindow message = DIUtility.getInstance().createMessageWindow(this, mwd);
		message.open();
	}
	
	/**
	 * Shows a message window which interactively presents information to the user.
	 * @param data the {@link DIMessageWindowData} object
	 * @return the selected option
	 */
	public String showUserMessage(DIMessageWindowData data)
	{
		// The option is read as soon as open() returns, so it holds a value only if the window was
		// modal and blocked until a button was pressed; otherwise it is still null.
		DIMessageWindow message = DIUtility.getInstance().createMessageWindow(this, data);
		message.open();
		return(message.getSelectedOption());
	}
	
	/**
	 * Don't call method arrangeComponents() before DIAdvancedDialog's constructor has been finished!!!
	 * Creates an instance of DIAdvancedDialog - use method arrangeComponents() to place the components which were previously created
	 * automatically.
	 * @param parent the parent window of the dialog
	 * @param data the data object holding the necessary parameters
	 */
	public DIAdvancedDialog(Window parent, DIAdvancedDialogData data)
	{
		super(parent, data);
		// The three parts must exist before arrangeComponents() below, because subclasses place
		// them there.
		this.headerComp = DIUtility.getInstance().createHeaderComponent(data.getHeaderData());
		this.contentPanel = new JPanel();
		this.rowComponent = DIUtility.getInstance().createButtonRowComponent(data.getRowData());
		// Enter triggers the row's default button; setDefaultButton() can replace it later.
		getRootPane().setDefaultButton(this.rowComponent.getDefaultButton());
		// Called from the constructor, so field initializers of subclasses have not run yet;
		// arrangeComponents() may use only what exists at this point.
		arrangeComponents();
	}
	
	/** {@inheritDoc} */
	public DIAdvancedDialogData getData()
	{
		// The constructor passes a DIAdvancedDialogData to super, which is what makes this cast
		// hold.
		return((DIAdvancedDialogData)super.getData());
	}

	/**
	 * Convenience method which calls dispose and sets the visibility to false.
	 */
	public void close()
	{
		// dispose() releases the native window and setVisible(false) hides it; a disposed dialog
		// can be shown again by open().
		this.dispose();
		this.setVisible(false);
	}
	
	/**
	 * Displays the dialog at the relative center of the parent window and calls validate() on the header component
	 * to initialize its text correctly.
	 */
	public void open()
	{
		// pack() first, so the final size is known when centering on the parent.
		this.pack();
		this.setLocationRelativeTo(this.getParent());
		// The header is validated before setVisible(), which blocks until a modal dialog closes.
		this.headerComp.validate();
		this.setVisible(true);
	}
}
