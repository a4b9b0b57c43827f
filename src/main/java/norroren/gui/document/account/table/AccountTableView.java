/*
 * Shows one account's entries as a Swing table and writes cell edits back into the account. The
 * class is at once the JTable's model, a listener on the account and the application properties,
 * and a listener on the table's column model. Every row index passes through fixIndex, which
 * reverses the order when the "inverse entry order in table" property is set. Account events
 * become row events through fireTableModelEvent, which cancels any open cell edit first. Column
 * moves are saved as position properties, which the static initializer reads when the class loads,
 * so NorrorenApplication must be set up before then.
 */
package norroren.gui.document.account.table;

import java.awt.Color;
import java.awt.Toolkit;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;
import ms.gui.framework.controller.PresenterView;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.event.AccountEvent;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.SimpleEntryListener;
import norroren.gui.components.table.AmountCellEditor;
import norroren.gui.components.table.AmountCellRenderer;
import norroren.gui.components.table.DateCellEditor;
import norroren.gui.components.table.DateCellRenderer;
import norroren.gui.components.table.IntegerCellRenderer;
import norroren.gui.components.table.StringCellEditor;
import norroren.gui.components.table.StringCellRenderer;

/**
 * All cell access is keyed by the static column positions, so each of the four positions must be a
 * distinct index from 0 to 3 for every column to get a name, class and value.
 */
public class AccountTableView implements PresenterView<Account, JComponent>, TableModel, PropertiesListener, AccountListener, TableColumnModelListener {
  private static int NUMBER_COLUMN_POSITION;
  private static int AMOUNT_COLUMN_POSITION;
  private static int DATE_COLUMN_POSITION;
  private static int USAGE_COLUMN_POSITION;

  private static String NUMBER_COLUMN_NAME;
  private static String AMOUNT_COLUMN_NAME;
  private static String DATE_COLUMN_NAME;
  private static String USAGE_COLUMN_NAME;

  private JTable table;
  private Account account;
  private JScrollPane scrollPane;
  private boolean tableLocked;

  /**
   * Looks the column up by the model's column name, so the column's identifier must still equal
   * its header text. Setting the minimum to the same width keeps the user from shrinking the
   * column below its initial size.
   */
  public static TableColumn setColumnWidth(JTable table, int pos, int width)
  {
    TableColumn column;
    column = table.getColumn(table.getColumnName(pos));
    column.setWidth(width);
    column.setMinWidth(width);

    return column;
  }

  /**
   * Returns null when no row is selected. Otherwise it maps the view row to an account index the
   * same way fixIndex does: with 5 entries in inverse order, row 0 is entry 4.
   */
  public SimpleEntry getSelectedEntry()
  {
    SimpleEntry entry;
    int pos;

    pos = this.table.getSelectedRow();

    if(pos != -1)
    {
      // Boolean(String) is true only for "true" in any case, so a missing property means normal
      // order.
      if((new Boolean(NorrorenApplication.getInstance().getProperties().getProperty("inverse entry order in table"))).booleanValue())
        pos = this.account.size() - pos - 1;

      entry = this.account.get(pos);
      return entry;
    }
    else
      return null;
  }

  public AccountTableView()
  {
    super();

    this.table = new JTable();
    // Editing is allowed unless the "enable in table editing" property is false; propertyChanged
    // keeps this flag current.
    this.tableLocked = !NorrorenApplication.getInstance().getProperties().getProperty("enable in table editing", Boolean.class).booleanValue();
    // Setting the model makes JTable build its four columns from getColumnCount and getColumnName,
    // which setTableColumnWidth needs below. The columns exist even before an account is set,
    // because the count is fixed.
    this.table.setModel(this);
    this.table.setBorder(null);
    this.table.setFillsViewportHeight(true);
    this.table.setShowVerticalLines(false);
    this.table.setShowHorizontalLines(false);
    this.table.setRowSelectionAllowed(true);
    this.table.setColumnSelectionAllowed(false);
    this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Renderers and editors are picked per getColumnClass, so each column's class decides how its
    // cells are drawn and edited.
    this.table.setDefaultRenderer(Amount.class, new AmountCellRenderer(AmountCellRenderer.RIGHT));
    this.table.setDefaultRenderer(Integer.class, new IntegerCellRenderer());
    this.table.setDefaultRenderer(Date.class, new DateCellRenderer());
    this.table.setDefaultRenderer(String.class, new StringCellRenderer());

    this.setTableColumnWidth();

    //add JTable  to scrollpane (for header)
    this.scrollPane = new JScrollPane(this.table);
    this.scrollPane.setViewportBorder(null);

    // UIManager holds global defaults, so this color applies to every component that reads the
    // key, not only this table.
    UIManager.put("Table.alternateRowColor", new Color(237, 243, 254));

    NorrorenApplication.getInstance().getProperties().addPropertiesListener(this);

    this.table.setDefaultEditor(Date.class, new DateCellEditor());
    this.table.setDefaultEditor(Amount.class, new AmountCellEditor(AmountCellRenderer.RIGHT));
    this.table.setDefaultEditor(String.class, new StringCellEditor());

    this.table.getColumnModel().addColumnModelListener(this);
  }

  /**
   * Converts the account index to a view row with fixIndex, then selects that row and scrolls it
   * into view.
   */
  public void setSelectedEntry(SimpleEntry entry)
  {
    int index;
    index = this.account.getEntryIndex(entry);

    index = fixIndex(index);

    this.table.getSelectionModel().setSelectionInterval(index, index);
    this.table.scrollRectToVisible(this.table.getCellRect(index, 0, true));
  }

  public boolean isTableLocked() {
    return tableLocked;
  }

  /**
   * The new value is read on the next isCellEditable call, so a cell already being edited is not
   * affected.
   */
  public void setTableLocked(boolean tableLocked) {
    this.tableLocked = tableLocked;
  }

  private void setTableColumnWidth()
  {
    TableColumn numberColumn;

    numberColumn = setColumnWidth(this.table, NUMBER_COLUMN_POSITION, NUMBER_COL_WIDTH);
    numberColumn.setMaxWidth(NUMBER_COL_WIDTH);

    setColumnWidth(this.table, AMOUNT_COLUMN_POSITION, AMOUNT_COL_WIDTH);
    setColumnWidth(this.table, DATE_COLUMN_POSITION, DATE_COL_WIDTH);
    setColumnWidth(this.table, USAGE_COLUMN_POSITION, USAGE_COL_WIDTH);
  }

  public JComponent getView() {
    return this.scrollPane;
  }

  /**
   * The property is read again on every call, so a change takes effect at once. propertyChanged
   * then redraws all rows.
   */
  private boolean inverseOrder()
  {
    return (new Boolean(NorrorenApplication.getInstance().getProperties().getProperty("inverse entry order in table"))).booleanValue();
  }

  /**
   * A TableModelEvent built from the source alone marks every row as changed.
   */
  private void updateEverything()
  {
    TableModelEvent event;

    event = new TableModelEvent(this);
    this.fireTableModelEvent(event);
  }

  public Account getModel()
  {
    return this.account;
  }

  /**
   * The listener moves from the old account to the new one, so only the current account's changes
   * reach this view. Setting null only detaches.
   */
  public void setModel(Account model)
  {
    if(this.account != null)
      this.account.removeListener(this);

    this.account = model;

    if(this.account != null)
    {
      this.account.addListener(this);
      this.updateEverything();
    }
  }

  public String getColumnName(int col)
  {
    if(col == NUMBER_COLUMN_POSITION)
      return NUMBER_COLUMN_NAME;
    else if(col == AMOUNT_COLUMN_POSITION)
      return AMOUNT_COLUMN_NAME;
    else if(col == DATE_COLUMN_POSITION)
      return DATE_COLUMN_NAME;
    else if(col == USAGE_COLUMN_POSITION)
      return USAGE_COLUMN_NAME;

    return null;
  }

  public int getColumnCount()
  {
    return 4;
  }

  /**
   * Without an account the table is empty: zero rows but still four columns.
   */
  public int getRowCount()
  {
    int size;

    size = 0;
    if(this.account != null)
      size = this.account.size();

    return size;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    if(this.account != null)
    {
      SimpleEntry entry;

      // Row and column indices change only the numbering and order of rows, not the account
      // itself.
      rowIndex = this.fixIndex(rowIndex);

      entry = this.account.get(rowIndex);

      if(columnIndex == NUMBER_COLUMN_POSITION)
        return rowIndex + 1;  //begin at 1, not  at 0, so add one.
      else if(columnIndex == AMOUNT_COLUMN_POSITION)
        return entry.getAmount();//no conversion necessary
      else if(columnIndex == DATE_COLUMN_POSITION)
        return entry.getDate();
      else if(columnIndex == USAGE_COLUMN_POSITION)
        return entry.getUsage();

      return null;
    }
    else
      return null;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // The number column is checked first, and it is never editable.
    if(columnIndex == NUMBER_COLUMN_POSITION)
      return false;

    // Entries that belong to a cross entry take their usage from that parent, so their usage
    // column stays read-only.
    if(this.account.get(this.fixIndex(rowIndex)) instanceof CrossAble && columnIndex == USAGE_COLUMN_POSITION)
      return false;

    return !this.tableLocked;
  }

  public Class<?> getColumnClass(int col)
  {
    if(col == NUMBER_COLUMN_POSITION)
      return Integer.class;
    else if(col == AMOUNT_COLUMN_POSITION)
      return Amount.class;
    else if(col == DATE_COLUMN_POSITION)
      return Date.class;
    else if(col == USAGE_COLUMN_POSITION)
      return String.class;

    return Object.class;
  }

  /**
   * Rejected input only beeps and leaves the entry unchanged: a zero amount, a date later than
   * now, or an empty usage. Note that a later time today also counts as later than now.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    Amount newAmount;
    String newUsage;
    Date newDate;
    CrossEntry crossEntry;
    SimpleEntry entry;

    rowIndex = this.fixIndex(rowIndex);
    entry = this.account.get(rowIndex);

    if(entry instanceof CrossAble)
    {
      CrossAble crossAble;

      crossAble = (CrossAble)entry;
      // Amount and date edits on a cross entry go to its parent CrossEntry, so both linked
      // postings change together.
      crossEntry = crossAble.getParent();

      if(columnIndex == AMOUNT_COLUMN_POSITION)
      {
        newAmount = (Amount)aValue;

        if(newAmount.getDoubleValue() == 0.0d)
          Toolkit.getDefaultToolkit().beep();
        else
        {
          //ignore user input, except that of  the absolute value
          System.out.println(entry.getAmount() + "   " + newAmount);
          // Only the magnitude of the input is used, and the entry keeps its current sign. If the
          // entry is -20, typing 35 or -35 both give -35. The cross entry's amount is always
          // positive and its accounts give each posting's sign; a negative amount would swap them.
          newAmount = new Amount(Math.abs(newAmount.getDoubleValue()), newAmount.getCurrency());

          crossEntry.setAmount(newAmount);
        }
      }
      else if(columnIndex == DATE_COLUMN_POSITION)
      {
        newDate = (Date)aValue;

        if(newDate.after(new Date()))
          Toolkit.getDefaultToolkit().beep();
        else
          crossEntry.setDate(newDate);
      }
    }
    else
    {
      if(columnIndex == AMOUNT_COLUMN_POSITION)
      {
        newAmount = (Amount)aValue;

        if(newAmount.getDoubleValue() == 0.0d)
          Toolkit.getDefaultToolkit().beep();
        else
          entry.setAmount(newAmount);
      }
      else if(columnIndex == DATE_COLUMN_POSITION)
      {
        newDate = (Date)aValue;

        if(newDate.after(new Date()))
          Toolkit.getDefaultToolkit().beep();
        else
          entry.setDate(newDate);
      }
      else if(columnIndex == USAGE_COLUMN_POSITION)
      {
        newUsage = (String)aValue;

        if(newUsage.length() == 0)
          Toolkit.getDefaultToolkit().beep();
        else
          entry.setUsage(newUsage);
      }
    }
  }

  /**
   * Filled by JTable when this object is set as its model; every event from fireTableModelEvent
   * goes to each listener.
   */
  private Vector<TableModelListener> tableModelListeners = new Vector<TableModelListener>();

  /**
   * Initial widths in pixels used by setTableColumnWidth. The number column is also capped at its
   * width.
   */
  public static int NUMBER_COL_WIDTH;
  public static int AMOUNT_COL_WIDTH;
  public static int DATE_COL_WIDTH;
  public static int USAGE_COL_WIDTH;

  /**
   * Runs when the class is loaded, so NorrorenApplication must already provide language data and
   * properties. A missing or non-numeric position property throws NumberFormatException here.
   */
  static
  {
    LanguageData langData;

    langData = NorrorenApplication.getInstance().getLanguageData();
    NUMBER_COLUMN_NAME = langData.getLanguageEntry("number_abbr");
    AMOUNT_COLUMN_NAME = langData.getLanguageEntry("amount");
    DATE_COLUMN_NAME = langData.getLanguageEntry("date");
    USAGE_COLUMN_NAME = langData.getLanguageEntry("usage");

    ApplicationProperties properties;
    properties = NorrorenApplication.getInstance().getProperties();
    // The position properties hold model column indices, as saved by columnMoved.
    NUMBER_COLUMN_POSITION = Integer.parseInt(properties.getProperty("number column position"));
    AMOUNT_COLUMN_POSITION = Integer.parseInt(properties.getProperty("amount column position"));
    DATE_COLUMN_POSITION = Integer.parseInt(properties.getProperty("date column position"));
    USAGE_COLUMN_POSITION = Integer.parseInt(properties.getProperty("usage column position"));

    NUMBER_COL_WIDTH = 30;
    AMOUNT_COL_WIDTH = 80;
    DATE_COL_WIDTH = 70;
    USAGE_COL_WIDTH = 150;
  }

  public void addTableModelListener(TableModelListener listener)
  {
    this.tableModelListeners.add(listener);
  }

  public void removeTableModelListener(TableModelListener listener)
  {
    this.tableModelListeners.remove(listener);
  }

  /**
   * Reversing the order maps every row to another entry, so all rows are redrawn. The editing flag
   * is inverted, because the lock is on when editing is disabled.
   */
  public void propertyChanged(PropertiesEvent event)
  {
    if(event.getChangedPropertyKey().equals("inverse entry order in table"))
      this.updateEverything();
    if(event.getChangedPropertyKey().equals("enable in table editing"))
      this.setTableLocked(!NorrorenApplication.getInstance().getProperties().getProperty("enable in table editing", Boolean.class).booleanValue());
  }

  /**
   * Every row change passes through here, so an open editor is always closed before the table
   * updates its rows.
   */
  public void fireTableModelEvent(TableModelEvent event) {
    this.cancelEditing();
    for (TableModelListener listener : this.tableModelListeners)
      listener.tableChanged(event);
  }

  /**
   * Cancels a cell edit, which must not outlive a change of the rows it was started on.
   */
  private void cancelEditing()
  {
    if(this.table.isEditing())
      this.table.getCellEditor().cancelCellEditing();
  }

  /**
   * Maps a view row to an account index and back, since reversing twice gives the starting value.
   * With size 5, 0 maps to 4 and 4 to 0, and outside inverse order the index is unchanged.
   */
  private int fixIndex(int pos)
  {
    if(this.inverseOrder())
      return this.account.size() - pos - 1;
    else
      return pos;
  }

  /**
   * Uses the current size: with 6 entries after the add, an entry added at index 2 goes to view
   * row 3 in inverse order, and rows 0 to 2 are renumbered.
   */
  public void elementAdded(AdministrationEvent<SimpleEntry, SimpleEntryListener> event)
  {
    int pos;

    pos = event.getElementPosition();
    pos = this.fixIndex(pos);

    this.fireTableModelEvent(new TableModelEvent(this, pos, pos, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    // In inverse order the rows above the new one get higher numbers.
    if(this.inverseOrder() && pos > 0)
      this.fireTableModelEvent(new TableModelEvent(this, 0, pos - 1, NUMBER_COLUMN_POSITION, TableModelEvent.UPDATE));
  }

  public void elementRemoved(AdministrationEvent<SimpleEntry, SimpleEntryListener> event)
  {
    int pos;

    pos = event.getElementPosition();
    // The entry is already gone, so in inverse order the row counts from the size before removal.
    pos = this.inverseOrder() ? this.account.size() - pos : pos;

    // Column widths, limits and view order are saved before the delete event and restored after
    // it. Columns are keyed by header value, so the four headers must differ.
    int[] width;
    int[] minWidth;
    int[] maxWidth;
    HashMap<Object, Integer> positions;
    TableColumn column;
    TableColumnModel columnModel;

    width = new int[this.table.getColumnCount()];
    minWidth = new int[this.table.getColumnCount()];
    maxWidth = new int[this.table.getColumnCount()];
    positions = new HashMap<Object, Integer>();
    columnModel = this.table.getColumnModel();
    for(int i = 0; i < width.length; i++)
    {
      column = columnModel.getColumn(i);
      width[i] = column.getWidth();
      minWidth[i] = column.getMinWidth();
      maxWidth[i] = column.getMaxWidth();
      positions.put(column.getHeaderValue(), i);
    }

    this.fireTableModelEvent(new TableModelEvent(this, pos, pos, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));

    boolean change;
    int posC;
    change = true;

    // Each column whose view index differs from its saved one is moved back. Passes repeat until
    // one moves nothing, because a move shifts the columns in between. Each move also calls
    // columnMoved, which saves the positions again.
    while(change)
    {
      change = false;
      for(int i = 0; i < width.length; i++)
      {
        column = columnModel.getColumn(i);
        posC = positions.get(column.getHeaderValue());
        if(posC != i)
        {
          columnModel.moveColumn(i, posC);
          change = true;
        }
      }
    }

    for(int i = 0; i < width.length; i++)
    {
      column = columnModel.getColumn(i);
      // The saved actual width is restored as the preferred width, which the table layout then
      // uses to size the column.
      column.setPreferredWidth(width[i]);
      column.setMinWidth(minWidth[i]);
      column.setMaxWidth(maxWidth[i]);
    }
  }

  public void elementChanged(AdministrationEvent<SimpleEntry, SimpleEntryListener> event)
  {
    int pos;

    // The row is found by searching the account for the entry that raised the change.
    pos = this.account.indexOf(event.getChangedElementEvent().getSource());
    pos = this.fixIndex(pos);

    this.fireTableModelEvent(new TableModelEvent(this, pos, pos, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
  }

  public void entryPositionChanged(AccountEvent event)
  {
    int pos1;
    int pos2;
    int temp;

    pos1 = event.getOldEntryPosition();
    pos2 = event.getElementPosition();

    // Both positions are mapped to view rows, and every row between them is redrawn, since all
    // those entries moved by one. Example: with 6 entries in inverse order, moving from 1 to 4
    // maps to rows 4 and 1. These are swapped so that rows 1 to 4 are redrawn, as the event range
    // must run from low to high.
    pos1 = this.fixIndex(pos1);
    pos2 = this.fixIndex(pos2);

    if(pos1 > pos2)
    {
      temp = pos1;
      pos1 = pos2;
      pos2 = temp;
    }

    this.fireTableModelEvent(new TableModelEvent(this, pos1, pos2, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
  }

  /**
   * Changes to the account's own data do not affect any row, so these handlers do nothing.
   */
  public void nameChanged(AccountEvent event){}

  public void accountNumberChanged(AccountEvent event){}

  public void bankCodeChanged(AccountEvent event){}

  public void accountBalanceChanged(AccountEvent event){}

  /**
   * The column set is fixed at four, so adding, removing or resizing columns needs no handling.
   */
  public void columnAdded(TableColumnModelEvent e) {}

  public void columnRemoved(TableColumnModelEvent e) {}

  /**
     * Stores the current column positions in the application properties.
     *
     * @param e  the event received
     */
   public void columnMoved(TableColumnModelEvent e)
   {
     ApplicationProperties properties;
     TableColumnModel model;

     properties = NorrorenApplication.getInstance().getProperties();
     model = this.table.getColumnModel();

     // getColumnIndex finds each column by its identifier, which defaults to the header name, and
     // returns its current view index. The static initializer reads these values back as column
     // positions when the class next loads.
     properties.setProperty("number column position", Integer.toString(model.getColumnIndex(NUMBER_COLUMN_NAME)));
     properties.setProperty("amount column position", Integer.toString(model.getColumnIndex(AMOUNT_COLUMN_NAME)));
     properties.setProperty("date column position", Integer.toString(model.getColumnIndex(DATE_COLUMN_NAME)));
     properties.setProperty("usage column position", Integer.toString(model.getColumnIndex(USAGE_COLUMN_NAME)));
   }

  public void columnMarginChanged(ChangeEvent e) {}

  /**
    * Tells listeners that the selection model of the
    * TableColumnModel changed.
    *
    * @param e  the event received
    */
   public void columnSelectionChanged(ListSelectionEvent e) {}
}
