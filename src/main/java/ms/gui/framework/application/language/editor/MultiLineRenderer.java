package ms.gui.framework.application.language.editor;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that shows a value's text on several lines, wrapped at word boundaries to
 * the column width. A row grows to fit its tallest cell; it does not shrink again.
 */
public class MultiLineRenderer extends JTextArea implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	private static final Border NO_FOCUS_BORDER = BorderFactory.createEmptyBorder(1, 1, 1, 1);

	public MultiLineRenderer() {
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(true);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		setFont(table.getFont());
		Border focusBorder = hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : null;
		setBorder(focusBorder != null ? focusBorder : NO_FOCUS_BORDER);
		setText(value == null ? "" : value.toString());

		// With the width of the column set, the preferred height is that of the wrapped text.
		setSize(table.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
		int height = getPreferredSize().height;
		if (height > table.getRowHeight(row))
			table.setRowHeight(row, height);
		return this;
	}
}
