package norroren.gui.document.dialog.search;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.search.SearchResult;

/**
 * Table model for the results of the {@link SearchDialog}. The columns are the account
 * description, the usage, the date, the amount and the relevance of each result.
 */
public class SearchResultsTableModel extends AbstractTableModel {
    /** The serial version UID */
    private static final long serialVersionUID = -6270811460735217262L;
    
    /** The classes of the columns, in column order */
    private static final Class<?>[] COLUMN_CLASSES = { String.class, String.class, Date.class, Amount.class, Double.class };
    
    /** The names of the columns, in column order */
    private final String[] columnNames;
    
    /** The shown results; only changed on the event dispatch thread */
    private final List<SearchResult> results = new ArrayList<>();
    
    /**
     * Creates a new, empty model.
     */
    public SearchResultsTableModel() {
        LanguageData data = NorrorenApplication.getInstance().getLanguageData();
        this.columnNames = new String[] { data.getLanguageEntry("account"), data.getLanguageEntry("usage"), data.getLanguageEntry("date"),
                data.getLanguageEntry("amount"), data.getLanguageEntry("relevance") };
    }
    
    /**
     * Removes all results. May be called from any thread: the removal is done on the event
     * dispatch thread, after any result additions already queued there.
     */
    public void clear() {
        if (SwingUtilities.isEventDispatchThread()) {
            int size = this.results.size();
            if (size > 0) {
                this.results.clear();
                this.fireTableRowsDeleted(0, size - 1);
            }
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                
                /**
                 * @see java.lang.Runnable#run()
                 */
                @Override
                public void run() {
                    SearchResultsTableModel.this.clear();
                }
            });
        }
    }
    
    /**
     * Appends a result. Must be called on the event dispatch thread.
     * 
     * @param result
     *            the result to add
     */
    public void addResult(SearchResult result) {
        this.results.add(result);
        int row = this.results.size() - 1;
        this.fireTableRowsInserted(row, row);
    }
    
    /**
     * @param row
     *            the model row index
     * @return the result shown in the given row
     */
    public SearchResult getSearchResult(int row) {
        return this.results.get(row);
    }
    
    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        return this.results.size();
    }
    
    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        return COLUMN_CLASSES.length;
    }
    
    /**
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        return this.columnNames[column];
    }
    
    /**
     * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return COLUMN_CLASSES[columnIndex];
    }
    
    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        SearchResult result = this.results.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return result.account.getDescription();
            case 1:
                return result.entry.getUsage();
            case 2:
                return result.entry.getDate();
            case 3:
                return result.entry.getAmount();
            case 4:
                return result.relevance;
            default:
                return null;
        }
    }
}
