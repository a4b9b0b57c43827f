package ms.gui.di.swing.windows;

import ms.gui.di.swing.data.DIFrameData;

/**
 * A simple subclass of DIFrame to overwrite and set the menu bar.
 */
public class MacFrame extends DIFrame
{
	private static final long serialVersionUID = -2993855363645830916L;

	public MacFrame(DIFrameData data)
	{
		super(data);
	}

	public void arrangeComponents()
	{
		// Installs the bar that DIFrame's constructor created.
		this.setJMenuBar(this.menuBar);
	}
}
