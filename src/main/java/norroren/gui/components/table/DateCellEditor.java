package norroren.gui.components.table;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;

import norroren.gui.components.DatePicker;
import norroren.gui.components.event.DatePickerEvent;
import norroren.gui.components.event.DatePickerListener;

/**
 * Editor for TabelCells containing {@link Date} objects.
 * 
 */
public class DateCellEditor extends DefaultCellEditor implements TableCellEditor, DatePickerListener {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 9010326211469874917L;

    /**
     * The {@link DatePicker}.
     */
    private DatePicker date;

    public DateCellEditor(DateFormat format) {
        // DefaultCellEditor is handed the text field of a separate picker; editing uses the
        // DatePicker built below, returned by getTableCellEditorComponent.
        super(new DatePicker().getTextField());

        this.date = new DatePicker();
        this.date.setButtonsVisible(false);
        this.date.removeTextFieldBorder();
        // A null format keeps the picker's own date format.
        if (format != null) {
            this.date.setDateFormat(format);
        }
        // Uses the table font so the editor matches the rendered cells.
        this.date.setFont(UIManager.getFont("Table.font"));
        this.date.addDatePickerListener(this);
    }

    public DateCellEditor() {
        this(null);
    }

    @Override
    public Object getCellEditorValue() {
        return date.getDate();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // Values that are not Dates, including null, leave the picker empty, not at the date of
        // the cell edited before.
        this.date.setDate(value instanceof Date ? (Date) value : null);
        return this.date;
    }

    /**
     * Setting a date commits the edit at once, with no extra keystroke.
     */
    @Override
    public void dateSet(DatePickerEvent event) {
        this.stopCellEditing();
    }
}
