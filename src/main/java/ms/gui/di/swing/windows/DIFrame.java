package ms.gui.di.swing.windows;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import ms.gui.di.swing.Arrangeable;
import ms.gui.di.swing.data.DIFrameData;
import ms.gui.di.swing.data.DataContainer;

/**
 * Base class for main frames normally containing important contents and capabilities.
 * This class defines only the essential things for a frame, if you need more sophisticated functions, use e.g. MacMainFrame.<br>
 * Inherited frames must place their contents in the contentPane and handle the resizing of those elements properly in method
 * arrangeComponents().
 * Always use method arrangeComponents() for setting up a window!
 */
public abstract class DIFrame extends JFrame implements DataContainer, Arrangeable
{
	private static final long serialVersionUID = -1098464892624709657L;
	
	protected DIFrameData data;
	protected JMenuBar menuBar;
	
	/**
	 * Returns the field created in the constructor, even before setJMenuBar() has installed it on
	 * the frame.
	 */
	public JMenuBar getJMenuBar()
	{
		return(this.menuBar);
	}
	
	/**
	 * Creates an instance of DIFrame without title and size.
	 * @param data the data object necessary for initialization
	 */
	public DIFrame(DIFrameData data)
	{
		if(data == null)
			throw new IllegalArgumentException("DIFrame: Data object is not allowed to be null!");
		this.data = data;
		// Created before arrangeComponents(), because subclasses install this bar there.
		this.menuBar = new JMenuBar();
		// Runs inside the constructor, before any subclass field initializers.
		arrangeComponents();
	}
	
	/**
	 * Creates an instance of DIFrame, optionally without arranging the components.
	 * @param data the data object necessary for initialization
	 * @param arrange whether arrangeComponents() is called
	 */
	DIFrame(DIFrameData data, boolean arrange)
	{
		if(data == null)
			throw new IllegalArgumentException("DIFrame: Data object is not allowed to be null!");
		this.data = data;
		this.menuBar = new JMenuBar();
		if(arrange)
			arrangeComponents();
	}
	
	/** {@inheritDoc} */
	public DIFrameData getData()
	{
		return(this.data);
	}
}
