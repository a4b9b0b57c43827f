package ms.gui.framework.application;

import ms.gui.framework.windowcontrol.WindowControllerListener;

/**
 * An application window that is controlled by a {@link WindowController}.
 *
 * @see ControlableWindow
 */
public interface MultiWindow extends ApplicationWindow, WindowControllerListener<MultiWindow> {}
