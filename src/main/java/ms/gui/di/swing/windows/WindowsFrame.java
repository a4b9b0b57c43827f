/*
 * Frame subclass whose arrangeComponents creates a fresh WindowsMenuBar, stores it in the
 * inherited menuBar field and installs it as the frame's menu bar.
 */
package ms.gui.di.swing.windows;

import ms.gui.di.swing.data.DIFrameData;

public class WindowsFrame extends DIFrame {

	private static final long serialVersionUID = -7454850781975202718L;

	/**
	 * Standard Constructor
	 */
	public WindowsFrame(DIFrameData data){
		super(data);
	}
	
	@Override
	public void arrangeComponents() {
		menuBar = new WindowsMenuBar();
		setJMenuBar(menuBar);		
	}
}
