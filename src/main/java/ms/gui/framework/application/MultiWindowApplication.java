package ms.gui.framework.application;

import java.io.IOException;

import ms.gui.framework.windowcontrol.ControlableWindow;
import ms.gui.framework.windowcontrol.SingleWindowManager;
import ms.gui.framework.windowcontrol.WindowController;
import ms.gui.framework.windowcontrol.WindowControllerBehavior;
import ms.gui.framework.windowcontrol.WindowCreator;

/**
 * Class representing a application that has several windows.
 *
 */
public abstract class MultiWindowApplication extends Application {
	/**
	 * Controller of the application windows.
	 */
	protected WindowController<MultiWindow> windowController;
	
	/**
	 * Manager of the about window.
	 */
	protected SingleWindowManager aboutWindowManager;
	
	/**
	 * Manager of the properties window.
	 */
	protected SingleWindowManager propertiesWindowManager;
	
	/**
	 * Returns the controller of the application windows.
	 * 
	 * @return
	 * 		Controller of the application windows.
	 * @see MultiWindow
	 */
	public WindowController<MultiWindow> getWindowController() {
		return windowController;
	}
	
	/**
	 * Adds a controllable window to the list of active application windows
	 * and opens it.
	 * 
	 * @param window
	 * 		Application window that should be active.
	 * @see MultiWindow
	 */
	public void openWindow(MultiWindow window) {
		// The window is registered with the controller before it is opened.
		windowController.addControlableWindow(window);
		window.open();
	}
	
	/**
	 * Creates an about window of the application.
	 * A possible implementation of this method might show a frame with a image
	 * and some buttons to add a homepage or contact link to it.
	 * Should be called via the window manager.
	 * 
	 * @return
	 * 		About window of the application; null if no about window exists.
	 */
	public abstract ApplicationWindow createAboutWindow();
	
	/**
	 * Creates a properties/preferences window of the application.
	 * A possible implementation of this method might show a dialog to allow
	 * the user to change preferences such as window size or alike.
	 * Should be called via the window manager.
	 * 
	 * @return
	 * 		Properties window of the application; null if no properties window exists.
	 */
	public abstract MultiWindow createPropertiesWindow();
	
	/**
	 * Shows the about window.
	 */
	public void showAboutWindow() {
		// Creating and reusing the window is left to the single window manager.
		aboutWindowManager.show();
	}
	
	/**
	 * Shows the properties window.
	 */
	public void showPropertiesWindow() {
		propertiesWindowManager.show();
	}
	
	/**
	 * Creates a multi window application.
	 * 
	 * @param behaviorAB
	 * 		Application behavior
	 * @param version
	 * 		Version of the program
	 * @param behaviorWCB
	 * 		Window controller behavior
	 * @throws IOException
	 * 		If the properties can not be loaded (by calling {@link #setPropertiesManager(PropertiesManager)}).
	 */
	public MultiWindowApplication(ApplicationBehavior behaviorAB, Version version, WindowControllerBehavior behaviorWCB) throws IOException {
		// The base constructor checks behavior and version first, so a null window controller
		// behavior is only reported if those are valid.
		super(behaviorAB, version);
		
		if (behaviorWCB == null)
			throw new IllegalArgumentException("MultiWindowApplication: Window controller behavor is not allowed to be null!");
		
		windowController = new WindowController<MultiWindow>(behaviorWCB);
		
		// The creators call the abstract factory methods only when the manager asks for a window,
		// never during this constructor, so subclass fields need not be set up yet.
		aboutWindowManager = new SingleWindowManager(new WindowCreator() {
			@Override
			public ControlableWindow createWindow() {
				return createAboutWindow();
			}
		});
		
		propertiesWindowManager = new SingleWindowManager(new WindowCreator() {
			@Override
			public ControlableWindow createWindow() {
				return createPropertiesWindow();
			}
		});
	}
}
