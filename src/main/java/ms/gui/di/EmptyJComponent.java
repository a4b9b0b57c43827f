/*
 * A plain JComponent subclass with no added state or behavior.
 */
package ms.gui.di;

import javax.swing.JComponent;

public class EmptyJComponent extends JComponent {
	private static final long serialVersionUID = 3319288008509982218L;
}
