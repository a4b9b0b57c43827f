package ms.gui.di.swing.windows;

import ms.gui.di.swing.data.DIDocumentIconData;
import ms.gui.di.swing.data.DIMainFrameData;
import ms.gui.di.swing.windows.mainframe.MacApplicationAdapter;
import ms.gui.framework.application.language.LanguageData;

/**
 * The implementation of DIMainFrame for the Macintosh platform.
 */
public class MacMainFrame extends DIMainFrame
{
	private static final long serialVersionUID = 866304681581099036L;
	
	private MacApplicationAdapter adapter;
	
	protected void refreshFrameTitle()
	{
		// System.setProperty throws on a null value, so the application name must be set before a
		// document name or a version triggers this refresh.
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", this.applicationName);
		this.setTitle(this.documentName);
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", this.applicationName);
	}
	
	public void setDocumentIcon(DIDocumentIconData data)
	{
		// A root pane property read by the Mac look and feel to show the document's file.
		this.getRootPane().putClientProperty("Window.documentFile", data.getFile());
	}
	
	/**
	 * Convenience method which sets a property for the frame's RootPane.
	 * @param modified true if the file is modified and unsaved, otherwise false
	 */
	public void setDocumentModified(boolean modified)
	{			
		// The flag is autoboxed to Boolean for the client property.
		this.getRootPane().putClientProperty("Window.documentModified", modified);
	}
	
	public MacMainFrame(DIMainFrameData data)
	{
		super(data);
		// Created after super() returns, so arrangeComponents(), which runs during super(), must
		// not use the adapter.
		this.adapter = new MacApplicationAdapter(data.getBehavior());
	}
	
	public void createAboutHandler()
	{
		// Only sets a flag on the adapter, which then handles the menu item.
		this.adapter.setHandleAbout(true);
	}
	
	public void createQuitHandler()
	{
		this.adapter.setHandleQuit(true);
	}
	
	public void createPreferencesHandler()
	{
		this.adapter.setHandlePreferences(true);
	}
	
	/**
	 * Installs DIFrame's menu bar; this is the only arrangement the main frame does.
	 */
	public void arrangeComponents()
	{
		this.setJMenuBar(this.menuBar);
	}
	
	/**
	 * The Mac main frame has no language sensitive components so this method is just for implementing the interface and has no function.
	 */
	public void setLanguageData(LanguageData languageData)
	{
		
	}
}
