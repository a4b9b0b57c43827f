package norroren.gui.components.table;

import banking.account.Currency;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import norroren.banking.Amount;

/**
 * A Cell Editor for {@link Amount}s.
 * 
 */
public class AmountCellEditor extends DefaultCellEditor implements
		TableCellEditor {

	/**
	 * The generated serial version UID.
	 */
	private static final long serialVersionUID = -2857655919896375267L;

	/**
	 * The Editor.
	 */
	private JFormattedTextField editor;

	/**
	 * The current Currency.
	 */
	private Currency currency;

	/**
	 * Creates a new AmountCellEditor.
	 * 
	 * @param horizontalAligment
	 *            The horizontal aligment for the editor.
	 */
	public AmountCellEditor(int horizontalAligment) {
		// DefaultCellEditor stores the given field as editorComponent, which is then cast back to
		// reach the formatted-field API.
		super(new JFormattedTextField());
		this.editor = (JFormattedTextField)editorComponent;
		this.editor.setHorizontalAlignment(horizontalAligment);
		// No border, so the field fits inside the cell outline.
		this.editor.setBorder(null);
		this.editor.setFormatterFactory(new DefaultFormatterFactory(
				new NumberFormatter(Amount.AMOUNT_FORMAT)));
	}

	@Override
	public Object getCellEditorValue() {
		// The typed text is committed first, as a click on another cell ends the edit without
		// Enter; text that is no number keeps the last valid value. The field holds only the
		// number, so the Amount is rebuilt with the currency of the cell last opened for editing.
		try {
			editor.commitEdit();
		} catch (ParseException e) {
		}
		double value = ((Number) editor.getValue()).doubleValue();
		return new Amount(value, this.currency);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		Amount amount = (Amount) value;
		// Kept because getCellEditorValue gets back only a number and needs this currency to
		// rebuild the Amount.
		this.currency = amount.getCurrency();
		editor.setValue(amount.getRoundedDoubleValue());
		// The colour test uses the unrounded value, so a tiny negative amount that rounds to zero
		// still shows red.
		if (amount.getDoubleValue() < 0) {
			editor.setForeground(Color.RED);
		} else {
			editor.setForeground(Color.BLACK);
		}
		return editor;
	}

}
