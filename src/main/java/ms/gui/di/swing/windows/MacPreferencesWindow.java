package ms.gui.di.swing.windows;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.components.MacToolBarComponent;
import ms.gui.di.swing.data.DIPreferencesWindowData;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.framework.application.language.LanguageData;

/**
 * The Mac implementation of the preferences window, each registered pane gets a toggle button in the tool bar.
 */
public class MacPreferencesWindow extends DIPreferencesWindow implements WindowListener
{
	private static final long serialVersionUID = 5198775756485096083L;
	
	/** Handles the display and gui of the elements easily, the layout of the window can be archived here **/
	private MacToolBarComponent toolComp;
	/** Locks other buttons when one button is selected **/
	private ButtonGroup buttonGroup;
	
	/**
	 * Creates the preferences window with its tool bar and an empty content panel.
	 * @param data the data object handling the preference window's settings
	 */
	public MacPreferencesWindow(DIPreferencesWindowData data)
	{
		super(data);
		this.toolComp = new MacToolBarComponent(new DIToolBarComponentData(new DIToolBarData(true)));
		// JFrame's content pane uses BorderLayout, so the tool bar component fills the window.
		this.add(this.toolComp, BorderLayout.CENTER);
		this.toolComp.setMainToolBarVisible(true);
		this.toolComp.setBottomToolBarVisible(false);
		this.toolComp.setSecondToolBarVisible(false);
		this.toolComp.getMainToolBar().setIconHeight(32);
		// Each shown pane is placed NORTH, so it keeps its preferred height.
		this.toolComp.getContentPanel().setLayout(new BorderLayout());
		this.buttonGroup = new ButtonGroup();
		// Listens to itself so that panes are saved on close and the separator is added on first
		// show.
		this.addWindowListener(this);
		// Minimum size of 300 by 200 pixels.
		this.setMinimumSize(new Dimension(300, 200));
	}
	
	protected void finalize() throws Throwable
	{
		// Runs, if at all, only when the garbage collector reclaims the window.
		this.toolComp.getContentPanel().removeAll();
		this.toolComp.getMainToolBar().removeAll();
		this.toolComp = null;
		this.buttonGroup = null;
		super.finalize();
	}
	
	/**
	 * MacPreferencesWindow has no dependencies to the Language Data object, so this method is just added to match the interface
	 * and has no function in the MacPreferencesWindow Implementation.
	 */
	public void setLanguageData(LanguageData languageData)
	{
		
	}
	
	protected void addPreferencesPaneToGUI(final DIPreferencesPane pane)
	{
		// Loads stored values into the pane before it can be shown.
		pane.resetPaneFromPreferences();
		JToggleButton button = DIUtility.getInstance().getButtonFactory().createDefaultToggleButton();
		button = (JToggleButton)DIUtility.getInstance().getButtonFactory().makeToolBarButton(button);
		button.setText(pane.getData().getTitle());
		button.setIcon(pane.getData().getIcon());
		//For the reasign of the title
		final JFrame frame = this;
		button.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Only one pane is shown at a time; the window takes the pane's title and
						// resizes to fit it through pack().
						toolComp.getContentPanel().removeAll();
						toolComp.getContentPanel().add(pane, BorderLayout.NORTH);
						frame.setTitle(pane.getData().getTitle());
						frame.pack();
					}
				}
		);
		// Selecting one button deselects the others.
		this.buttonGroup.add(button);
		//The first button is always selected
		button.setSelected(this.preferencesPanes.size() == 1);
		//Auto-Press the button at least the first time an entry is added
		if(this.preferencesPanes.size() == 1)
			button.doClick();
		// Buttons appear in the order their panes were added.
		this.toolComp.getMainToolBar().addToolBarElement(button);
	}
	
	public void windowOpened(WindowEvent e)
	{
		// Added on the first show, after all buttons, so it fills the space to their right; this
		// event fires only once per window.
		this.toolComp.getMainToolBar().addVariableWidthSeparator(1.0);
		this.validate();
	}
	
	public void windowClosing(WindowEvent e)
	{
		// Every pane writes its values back on close; there is no step that discards changes.
		Iterator<DIPreferencesPane> panes = this.preferencesPanes.iterator();
		while(panes.hasNext())
			panes.next().updatePreferencesFromPane();
	}
	
	public void windowClosed(WindowEvent e)
	{
		
	}

	public void windowIconified(WindowEvent e)
	{

	}

	public void windowDeiconified(WindowEvent e)
	{

	}

	public void windowActivated(WindowEvent e)
	{
		
	}

	public void windowDeactivated(WindowEvent e)
	{
		
	}
}
