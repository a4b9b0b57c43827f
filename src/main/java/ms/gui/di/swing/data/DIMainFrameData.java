package ms.gui.di.swing.data;

import javax.swing.JMenu;

import ms.gui.framework.application.ApplicationBehavior;

/**
 * Defines the layout of a MainFrame
 *
 */
public class DIMainFrameData extends DIFrameData {

	private JMenu helpMenu;
	private JMenu editMenu;
	private JMenu fileMenu;
	private JMenu optionsMenu;
	private ApplicationBehavior behavior;
	private DIToolBarData toolBarData;
	
	/**
	 * @return the help menu
	 */
	public JMenu getHelpMenu() {
		return helpMenu;
	}
	
	/**
	 * @return the edit menu
	 */
	public JMenu getEditMenu() {
		return editMenu;
	}
	
	/**
	 * @return the file menu
	 */
	public JMenu getFileMenu() {
		return fileMenu;
	}
	
	/**
	 * @return the options menu
	 */
	public JMenu getOptionsMenu() {
		return optionsMenu;
	}
	
	/**
	 * @return the application behavior
	 */
	public ApplicationBehavior getBehavior() {
		return behavior;
	}
	
	/**
	 * @return the tool bar data
	 */
	public DIToolBarData getToolBarData() {
		return toolBarData;
	}
	
	/**
	 * Constructor
	 * 
	 * @param helpMenu the help menu
	 * @param editMenu the edit menu
	 * @param fileMenu the file menu
	 * @param optionsMenu the options menu
	 * @param behavior the application behavior
	 * @param data the tool bar data
	 */
	public DIMainFrameData(JMenu helpMenu, JMenu editMenu, JMenu fileMenu, JMenu optionsMenu, ApplicationBehavior behavior, DIToolBarData data) {
		
		// All six arguments are required. The first null found throws, checked in the order help,
		// edit, file, options, behavior, toolbar data. After construction, none of the getters
		// return null.
		if(helpMenu == null)
			throw new IllegalArgumentException("DIMainFrameData: The help menu is not allowed to be null!");
		
		if(editMenu == null)
			throw new IllegalArgumentException("DIMainFrameData: The edit menu is not allowed to be null!");
			
		if(fileMenu == null)
			throw new IllegalArgumentException("DIMainFrameData: The file menu is not allowed to be null!");
			
		if(optionsMenu == null)
			throw new IllegalArgumentException("DIMainFrameData: The options menu is not allowed to be null!");
			
		if(behavior == null)
			throw new IllegalArgumentException("DIMainFrameData: The Applicationbehavior is not allowed to be null!");

		if(data == null)
			throw new IllegalArgumentException("DIMainFrameData: The DIToolBarData is not allowed to be null!");

		this.helpMenu = helpMenu;
		this.editMenu = editMenu;
		this.helpMenu = helpMenu;
		this.fileMenu = fileMenu;
		this.optionsMenu = optionsMenu;
		this.behavior = behavior;
		this.toolBarData = data;
	}
}
