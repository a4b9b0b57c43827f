package norroren.gui.components.table;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Common superclass of the project's own table cell renderers. It adds nothing to
 * {@link DefaultTableCellRenderer}; alternating row backgrounds come from the look and feel
 * ("Table.alternateRowColor").
 */
public class MyDefaultTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -3405541788012905317L;

}
