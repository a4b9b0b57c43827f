/*
 * Shows Double cell values as the text from their toString.
 */
package norroren.gui.components.table;

import javax.swing.table.DefaultTableCellRenderer;

public class DoubleCellRenderer extends DefaultTableCellRenderer {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 279996995719720032L;

    @Override
    public void setValue(Object value) {

        // A value that is not a Double, including null, leaves the text of the last rendered cell,
        // because the renderer component is reused.
        if (value instanceof Double) {
            super.setValue(((Double) value).toString());
        }
    }

}
