/*
 * Shows String cell values only; any other value, null included, keeps the previous cell's text.
 */
package norroren.gui.components.table;

import javax.swing.table.DefaultTableCellRenderer;

public class StringCellRenderer extends DefaultTableCellRenderer {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 1038474888789822902L;

	@Override
	public void setValue(Object value) {
		
		if(value instanceof String){
			super.setValue(value);
		}
		
	}

}
