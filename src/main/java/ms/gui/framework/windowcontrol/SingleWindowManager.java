package ms.gui.framework.windowcontrol;

/**
 * Controls windows to have just one instance of it, hence it calls the
 * creator if needed.
 *
*/
public class SingleWindowManager implements ControlledWindowListener 
{
  /**
   * The creator that creates the window to be managed.
   */
  private WindowCreator creator;
  
  /**
   * The window that is controlled by this controller.
   */
  private ControlableWindow current;

  /**
   * This shows the window managed by this controller.
   * If the window is already opened, it will be shown, if not it
   * will be created and opened.
   */
  public void show()
  {
    // A null current means no window is open, and windowClosed resets it to null.
    if (current == null)
    {
      current = creator.createWindow();
      // Registering before open() lets close events, including any fired during open(), clear
      // current.
      current.addControlledWindowListener(this);
      current.open();
    }
    else current.bringToFront();
  }
 
  /**
   * Creates a new instance for this class.
   *
   * @param creator The creator that generates the window on the request of the user.
   * @throws IllegalArgumentException if creator is {@code null}.
   */
  public SingleWindowManager(WindowCreator creator)
  {
    if (creator == null)
      throw new IllegalArgumentException("SingleWindowManaer: creator is not allowed to be null!");
    this.creator = creator;
    current = null;
  }

  /**
   * Default method to set the windos removed and let the garbage collector work
   * over the system.
   */
  public void windowClosed(ControlledWindowEvent e)
  {
    // Clearing current makes the next show() create a fresh window. gc() is only a request to the
    // JVM.
    current = null;
    // request a garbage collection to release system memory.
    Runtime.getRuntime().gc();
  }

  public void windowOpened(ControlledWindowEvent e)
  {
    // Do nothing here. This has to be made in the open() method.
  }

  /**
   * Does just nothing atm.
   */
  public void windowRenamed(ControlledWindowEvent e)
  {
  }
}
