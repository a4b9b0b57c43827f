package norroren.gui.components.table;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * TableCellRenderer showing the String value of an {@link Integer}.
 */
public class IntegerCellRenderer extends DefaultTableCellRenderer {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 7738472061691288809L;

    @Override
    public void setValue(Object value) {

        // Values that are not Integers, including null, leave the text from the previous cell in
        // place.
        if (value instanceof Integer) {
            super.setValue(((Integer) value).toString());
        }
    }

}
