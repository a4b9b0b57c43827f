/*
 * A plain text-field cell editor whose border is removed so the field sits flush inside the cell.
 */
package norroren.gui.components.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class StringCellEditor extends DefaultCellEditor {

    /**
     * The generated serial version UID.
     */
    private static final long serialVersionUID = -7261103669692356337L;

    public StringCellEditor() {
        super(new JTextField());
        this.editorComponent.setBorder(null);
    }

}
