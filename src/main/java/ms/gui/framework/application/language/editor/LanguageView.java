package ms.gui.framework.application.language.editor;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import ms.gui.di.swing.windows.DIMainFrame;
import ms.gui.framework.controller.PresenterView;

/**
 * Standart view class for a language model.
 * <br>
 * Only shows the keys and the values in a table.
 */
public class LanguageView implements PresenterView<LanguageModel, JTable>, TableModel, LanguageModelListener
{
	/**
	 * Holds the table built once in the constructor; setModel only swaps the data behind it.
	 */
	private JTable table;
	private LanguageModel langData;
	private DIMainFrame parent;
	/**
	 * Filled by the JTable through addTableModelListener when this object is set as its model.
	 */
	private Vector<TableModelListener> listener;
	
	/**
	 * Class constructor.
	 * 
	 * @param parent Main frame.
	 */
	public LanguageView(DIMainFrame parent)
	{
		this.parent = parent;
		table = new JTable();
		// getColumnClass always returns String.class, and JTable has no String entry of its own,
		// so the lookup falls back to this Object renderer for every column.
		table.setDefaultRenderer(Object.class, new MultiLineRenderer());
		listener = new Vector<TableModelListener>();
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#setModel(java.lang.Object)
	 */
	@Override
	public void setModel(LanguageModel m)
	{
		// Detach from the previous model first, so it stops sending key and translation events to
		// this view.
		if (langData != null)
		{
			langData.removeListener(this);
		}

		langData = m;
		langData.addListener(this);
		table.setModel(this);
		// From the second model on the table already holds this view and fires nothing, so the
		// new keys and translations are announced here.
		languageLoaded(new LanguageModelEvent(m, -1));
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getView()
	 */
	@Override
	public JTable getView()
	{
		return table;
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getModel()
	 */
	@Override
	public LanguageModel getModel()
	{
		return langData;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() 
	{
		return langData.numKeys();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() 
	{
		// Column 0 holds the keys and column c holds translation c - 1; for example, 2
		// translations give 3 columns.
		return langData.numTransaltions() + 1;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int columnIndex)
	{
		if (columnIndex == 0)
			return "Key";
		return langData.getTranslationName(columnIndex - 1);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		return String.class;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		// Only translation cells are editable. setValueAt relies on this because it maps column c
		// to translation c - 1 and never expects column 0.
		if (columnIndex != 0)
			return true;
		
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		if (columnIndex == 0)
			return langData.getKey(rowIndex);
		
		return langData.getLanguageEntry(columnIndex - 1, rowIndex);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
	{
		langData.setValue(columnIndex - 1, rowIndex, aValue.toString());
		// Marks the document modified after every edit, even when the text is unchanged.
		parent.setDocumentModified(true);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#addTableModelListener(javax.swing.event.TableModelListener)
	 */
	@Override
	public void addTableModelListener(TableModelListener l) 
	{
		listener.addElement(l);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#removeTableModelListener(javax.swing.event.TableModelListener)
	 */
	@Override
	public void removeTableModelListener(TableModelListener l) 
	{
		listener.remove(l);
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.application.language.editor.LanguageModelListener#keyAdded(ms.gui.framework.application.language.editor.LanguageModelEvent)
	 */
	@Override
	public void keyAdded(LanguageModelEvent event) 
	{
		TableModelEvent e = null;
		// Reports inserted rows starting at the new key's position, so the table shifts the rows
		// below it.
		e = new TableModelEvent(this, event.getNewKeyPos(), langData.numKeys(), 0, TableModelEvent.INSERT);
		
		Iterator<TableModelListener> listenerI = listener.iterator();
		
		while (listenerI.hasNext())
			listenerI.next().tableChanged(e);
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.application.language.editor.LanguageModelListener#translationAdded(ms.gui.framework.application.language.editor.LanguageModelEvent)
	 */
	@Override
	public void translationAdded(LanguageModelEvent event) 
	{
		TableModelEvent e = null;
		// A HEADER_ROW event makes JTable treat the column structure as changed. It then rebuilds
		// its columns for the new translation count.
		e = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
		
		Iterator<TableModelListener> listenerI = listener.iterator();
		
		while (listenerI.hasNext())
			listenerI.next().tableChanged(e);
	}

	/*
	 * (non-Javadoc)
	 * @see ms.gui.framework.application.language.editor.LanguageModelListener#languageLoaded(ms.gui.framework.application.language.editor.LanguageModelEvent)
	 */
	@Override
	public void languageLoaded(LanguageModelEvent event)
	{
		TableModelEvent e = null;
		// A load can change both keys and translations, so a full structure refresh is sent
		// instead of a row event.
		e = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
		
		Iterator<TableModelListener> listenerI = listener.iterator();
		
		while (listenerI.hasNext())
			listenerI.next().tableChanged(e);
	}
}
