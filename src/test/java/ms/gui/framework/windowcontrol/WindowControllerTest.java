/*
 * Checks that adding a window whose control action fires an opened event ends with one
 * windowOpened call on the controller's behavior and one event for the controller's listeners.
 */
package ms.gui.framework.windowcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class WindowControllerTest {

	/** A window whose control action opens it. */
	private static class OpeningWindow extends AbstractControlableWindow {
		public void doControlAction() { throwOpenedEvent(); }
		public void open() {}
		public void close() {}
		public void bringToFront() {}
		public void setTitle(String title) {}
		public Object getWindow() { return null; }
	}

	/**
	 * Counted by the callbacks; JUnit creates a new instance for each test method, so both
	 * counters start at zero.
	 */
	private int opened, listChanged;

	@Test
	public void openingByTheControlActionReachesBehaviorAndListeners() {
		WindowController<OpeningWindow> controller = new WindowController<OpeningWindow>(new WindowControllerBehavior() {
			public void windowOpened() { opened++; }
			public void windowRemoved() {}
			public void allWindowsRemoved() {}
		});
		controller.addWindowControllerListener(e -> listChanged++);

		controller.addControlableWindow(new OpeningWindow());

		assertEquals(1, opened);
		assertEquals(1, listChanged);
	}
}
