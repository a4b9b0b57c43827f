package norroren.gui.components.table;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for TableCells containing {@link Date} objects.
 * 
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 8839835132983523311L;

    @Override
    public void setValue(Object value) {

        // Shown in the default locale's short date style; values that are not Dates, including
        // null, keep the previous text.
        if (value instanceof Date) {
            super.setValue(DateFormat.getDateInstance(DateFormat.SHORT).format((Date) value));
        }
    }
}
