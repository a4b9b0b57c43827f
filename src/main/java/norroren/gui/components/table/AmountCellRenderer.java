package norroren.gui.components.table;

import java.awt.Color;

import javax.swing.SwingConstants;

import norroren.banking.Amount;

public class AmountCellRenderer extends MyDefaultTableCellRenderer {

    /**
     * The generated serial version UID.
     */
    private static final long serialVersionUID = 8839835132983523311L;

    /**
     * The Type of this Renderer (LEFT or RIGHT).
     */
    private int type;

    /**
     * Values that are not Amounts are shown as plain text, null as an empty cell; they keep the
     * alignment from the previous cell.
     */
    @Override
    public void setValue(Object value) {
        if (value instanceof Amount) {
            Amount m = (Amount) value;
            if (m.getDoubleValue() < 0) {
                super.setText(m.getCurrencyRepresentation());
                setForeground(Color.RED);

            } else {
                super.setText(m.getCurrencyRepresentation());
                // The renderer is reused for every cell, so the red from a negative amount must be
                // cleared here.
                setForeground(null);
            }
            super.setHorizontalAlignment(type);
        } else {
            super.setValue(value);
            setForeground(null);
        }
    }

    /**
     * Used as an AmountCellRenderers type.
     */
    public static int RIGHT = SwingConstants.RIGHT, LEFT = SwingConstants.LEFT;

    /**
     * Creates a new AmountCellRenderer.
     * 
     * @param type
     *            The type of this AmountCellRenderer.
     */
    public AmountCellRenderer(int type) {
        this.type = type;
    }
}
