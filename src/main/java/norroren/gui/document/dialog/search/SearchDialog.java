/*
 * Runs a live search over the parent window's document while the user types, and lists the hits in
 * a sortable table. Every change to the search field calls performSearch. When the text differs,
 * performSearch interrupts and joins the previous Searcher, queues a clear of the table model and
 * starts a new search with this dialog as the result acceptor. The search thread hands each hit to
 * acceptSearchResult, which adds it to the model on the event thread. A separate watcher thread
 * keeps the progress bar spinning until the search thread ends. Selecting a row while "jump to
 * selection" is checked moves the parent window to that hit's account and entry.
 */
package norroren.gui.document.dialog.search;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.gui.components.table.AmountCellRenderer;
import norroren.gui.components.table.DateCellRenderer;
import norroren.gui.components.table.DoubleProgressBarCellRenderer;
import norroren.gui.components.table.StringCellRenderer;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.account.table.AccountTableView;
import norroren.gui.document.dialog.NorrorenModlessDialog;
import norroren.search.SearchResult;
import norroren.search.SearchResultAcceptor;
import norroren.search.Searcher;

/**
 * Dialog to search documents.
 */
public class SearchDialog extends NorrorenModlessDialog implements DocumentListener, ListSelectionListener, SearchResultAcceptor {
    /** The text field for searching */
    private JTextField searchTextField;
    /** The progress bar */
    private JProgressBar progressbar;
    /** The result table */
    private JTable resultTable;
    /** Jump to selection? */
    private JCheckBox jumpToSelectionCheckBox;
    /** The used searcher */
    private Searcher searcher;
    /** The table model */
    private SearchResultsTableModel model;
    /** The initial width of the account column of the result table */
    public static int ACCOUNT_COL_WIDTH = 100;
    
    /**
     * Creates a new dialog.
     * 
     * @param parentWindow
     *            the parent window
     */
    public SearchDialog(SV21DocumentWindow parentWindow) {
        super(parentWindow);
        // A searcher exists from the start so the first performSearch has something to interrupt.
        // Its thread may still be null, which performSearch checks before joining.
        this.searcher = new Searcher();
        
        LanguageData data = NorrorenApplication.getInstance().getLanguageData();
        ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
        
        this.searchTextField = new JTextField();
        DIUtility.getInstance().getTextComponentModifier().makeTextFieldSearchField(this.searchTextField, data.getLanguageEntry("search"));
        // From here on, every insert, remove or attribute change in the field's document triggers
        // performSearch.
        this.searchTextField.getDocument().addDocumentListener(this);
        this.dialog.enableTitleChanging(data.getLanguageEntry("search"), this.searchTextField);
        
        this.progressbar = new JProgressBar();
        DIUtility.getInstance().getTextComponentModifier().makeProgressBarCircular(this.progressbar);
        
        this.jumpToSelectionCheckBox = DIUtility.getInstance().getButtonFactory().createDefaultCheckBox();
        this.jumpToSelectionCheckBox.setText(data.getLanguageEntry("jump_to_selection"));
        
        this.resultTable = new JTable();
        this.model = new SearchResultsTableModel();
        this.resultTable.setModel(this.model);
        
        // configure row sorter
        SortOrder dateSortOrder = properties.getProperty("inverse entry order in table", Boolean.class) ? SortOrder.DESCENDING : SortOrder.ASCENDING;
        // Because the sorter reorders rows, view row indices differ from model indices.
        // valueChanged therefore converts the selected row before reading a result.
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(this.resultTable.getModel());
        List<RowSorter.SortKey> sortKeys = new ArrayList<>();
        sortKeys.add(new RowSorter.SortKey(4, SortOrder.DESCENDING));
        sortKeys.add(new RowSorter.SortKey(1, SortOrder.ASCENDING));
        sortKeys.add(new RowSorter.SortKey(2, dateSortOrder));
        sorter.setSortKeys(sortKeys);
        this.resultTable.setRowSorter(sorter);
        
        // setting up cell renderers
        this.resultTable.setDefaultRenderer(String.class, new StringCellRenderer());
        // Renderers are chosen by the column class the model reports, so amounts, dates and
        // doubles each get their own look without per-column setup.
        this.resultTable.setDefaultRenderer(Amount.class, new AmountCellRenderer(AmountCellRenderer.RIGHT));
        this.resultTable.setDefaultRenderer(Date.class, new DateCellRenderer());
        this.resultTable.setDefaultRenderer(Double.class, new DoubleProgressBarCellRenderer());
        
        this.resultTable.getSelectionModel().addListSelectionListener(this);
        this.resultTable.setRowSelectionAllowed(true);
        this.resultTable.setColumnSelectionAllowed(false);
        // Single-row selection means valueChanged has at most one row to act on.
        this.resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // setting up column widths
        AccountTableView.setColumnWidth(this.resultTable, 0, ACCOUNT_COL_WIDTH);
        AccountTableView.setColumnWidth(this.resultTable, 1, AccountTableView.USAGE_COL_WIDTH);
        AccountTableView.setColumnWidth(this.resultTable, 2, AccountTableView.DATE_COL_WIDTH);
        AccountTableView.setColumnWidth(this.resultTable, 3, AccountTableView.AMOUNT_COL_WIDTH);
        AccountTableView.setColumnWidth(this.resultTable, 4, AccountTableView.AMOUNT_COL_WIDTH);
        
        JScrollPane pane = new JScrollPane(this.resultTable);
        // The preferred width is the sum of the five column widths plus 30, since both
        // amount-sized columns are counted by the factor 2. With the account column at 100 this is
        // 100 + usage + date + 2 × amount + 30 pixels, at a height of 350.
        pane.setPreferredSize(new Dimension(ACCOUNT_COL_WIDTH + AccountTableView.USAGE_COL_WIDTH + AccountTableView.DATE_COL_WIDTH + 2
                * AccountTableView.AMOUNT_COL_WIDTH + 30, 350));
        
        DIUtility.getInstance().getWindowModifier().setDefaultBorder(this.dialog);
        this.dialog.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        // The search field spans both cells of the bottom row, the progress bar and the checkbox.
        constraints.gridwidth = 2;
        constraints.weightx = 1;
        constraints.insets = this.dialog.getDefaultInsets();
        this.dialog.add(this.searchTextField, constraints);
        
        constraints.gridy++;
        constraints.fill = GridBagConstraints.BOTH;
        // Only the table row gets vertical weight, so it absorbs all extra height. weighty is
        // reset right after so the bottom row keeps its natural height.
        constraints.weighty = 1;
        this.dialog.add(pane, constraints);
        
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridwidth = 1;
        constraints.gridy++;
        this.dialog.add(this.progressbar, constraints);
        // The checkbox gets weightx 0 so that the progress bar in column 0 takes all extra width.
        constraints.weightx = 0;
        constraints.gridx++;
        this.dialog.add(this.jumpToSelectionCheckBox, constraints);
        
        this.dialog.addWindowFocusListener(new WindowFocusListener() {
            
            /**
             * @see java.awt.event.WindowFocusListener#windowLostFocus(java.awt.event.WindowEvent)
             */
            @Override
            public void windowLostFocus(WindowEvent e) {
            }
            
            /**
             * @see java.awt.event.WindowFocusListener#windowGainedFocus(java.awt.event.WindowEvent)
             */
            @Override
            public void windowGainedFocus(WindowEvent e) {
                // Whenever the dialog gains focus, keyboard focus goes to the checkbox rather than
                // to the search field.
                SearchDialog.this.jumpToSelectionCheckBox.requestFocusInWindow();
            }
        });
    }
    
    /**
     * the old text field text
     */
    private String oldText = "";
    
    /**
     * this method will perform the search
     */
    public void performSearch() {
        final String text = this.searchTextField.getText();
        // changedUpdate can fire without a change to the text; this comparison makes such events
        // do nothing.
        if (!text.equals(this.oldText)) {
            this.oldText = text;
            // The old search is interrupted and then joined, so it has finished delivering before
            // the new one starts. An InterruptedException during the join is ignored and the new
            // search starts anyway.
            this.searcher.interrupt();
            try {
                if (this.searcher.getThread() != null) {
                    this.searcher.getThread().join();
                }
            } catch (InterruptedException e1) {
            }
            // Each query gets a fresh searcher, started here so that the next query finds its
            // thread to interrupt and join. Old results are cleared before the new search delivers
            // any: the clear is queued behind the results the joined search has queued.
            this.searcher = new Searcher();
            SwingUtilities.invokeLater(this.model::clear);
            // This dialog is passed as the acceptor, so hits arrive through acceptSearchResult.
            final Thread search = this.searcher.search(this.parentWindow.getDocument(), text, this);
            // The join runs on its own thread instead of the event thread, so typing and
            // repainting are not blocked while the search runs.
            new Thread() {
                
                /**
                 * @see java.lang.Thread#run()
                 */
                @Override
                public void run() {
                    try {
                        SwingUtilities.invokeLater(new Runnable() {
                            
                            /**
                             * @see java.lang.Runnable#run()
                             */
                            @Override
                            public void run() {
                                // Progress bar changes are posted to the event thread because this
                                // code runs on the watcher thread.
                                SearchDialog.this.progressbar.setIndeterminate(true);
                            }
                        });
                        // search returned the thread doing the work. Joining it keeps the progress
                        // indicator spinning until every result has been delivered.
                        search.join();
                        SwingUtilities.invokeLater(new Runnable() {
                            
                            /**
                             * @see java.lang.Runnable#run()
                             */
                            @Override
                            public void run() {
                                // The bar stops only after the search thread has ended, that is,
                                // after every hit from it has been queued.
                                SearchDialog.this.progressbar.setIndeterminate(false);
                            }
                        });
                    } catch (InterruptedException e) {
                    }
                }
            }.start();
        }
    }
    
    /**
     * @see norroren.search.SearchResultAcceptor#acceptSearchResult(norroren.search.SearchResult)
     */
    @Override
    public void acceptSearchResult(final SearchResult result) {
        // This is called from the search thread. The model is changed only on the event thread,
        // and hits are added in the order they were delivered.
        SwingUtilities.invokeLater(new Runnable() {
            
            /**
             * @see java.lang.Runnable#run()
             */
            @Override
            public void run() {
                // Each hit is added to the model as it arrives, so the table fills while the
                // search is still running.
                SearchDialog.this.model.addResult(result);
            }
        });
    }
    
    /**
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // A value of -1 means no row is selected, for example after the model has been cleared for
        // a new query. Nothing happens then, and nothing happens while the box is unchecked.
        if (this.jumpToSelectionCheckBox.isSelected() && this.resultTable.getSelectedRow() != -1) {
            // The view row is converted to a model row, since the sorter may show, say, model row
            // 3 at view row 0.
            SearchResult result = this.model.getSearchResult(this.resultTable.getRowSorter().convertRowIndexToModel(this.resultTable.getSelectedRow()));
            // The parent window's account chooser is switched to the hit's account before the
            // table view selects the hit's entry.
            this.parentWindow.getAccountChooser().setSelectedAccount(result.account);
            this.parentWindow.getTableView().setSelectedEntry(result.entry);
        }
    }
    
    /**
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        // Typed characters lead to a new search.
        this.performSearch();
    }
    
    /**
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        // Deletions lead to a new search as well.
        this.performSearch();
    }
    
    /**
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        // Attribute-only changes also reach performSearch, but its text comparison makes them do
        // nothing.
        this.performSearch();
    }
    
}
