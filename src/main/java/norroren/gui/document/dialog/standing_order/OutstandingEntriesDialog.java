/*
 * Shows the outstanding entries of the document's standing orders in a table sorted by date. For
 * each row the user chooses whether to post the entry, leave it waiting or discard it, and may
 * change its date. The constructor builds the dialog frame; init then wraps the entries and builds
 * the table model, editors and renderers, and createGUI places the table and a legend. This order
 * matters because createGUI reads the table and the state-to-icon map that init fills. Choices and
 * edited dates live only in the wrappers until the ok command writes them to the entries and
 * standing orders; cancel leaves both untouched.
 */
package norroren.gui.document.dialog.standing_order;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;
import norroren.banking.standing_order.StandingOrder;
import norroren.document.SV21Document;
import norroren.gui.components.table.AmountCellRenderer;
import norroren.gui.components.table.DateCellEditor;
import norroren.gui.components.table.DateCellRenderer;
import norroren.gui.components.table.StringCellRenderer;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

/**
 * Diese Klasse stellt einen Dialog bereit, der alle noch nicht verbuchten Buchungen 
 * von Daueraufträgen anzeigt, über die noch keine Entscheidung getroffen wurde.
 * Der Dialog bietet die EInträge in die entsprechenden Konten zu verbuchen, 
 * die Buchung auf später zu verschieben bzw. die Buchung gar nicht durchzuführen. 
 */
public class OutstandingEntriesDialog extends NorrorenModalAdvancedDialog implements ActionListener{
	/**
	 * Ein Wrapper für eine nicht verbuchte Buchung eines Dauerauftrags
	 */
	private class EntryWrapper{
		public Entry<?> entry;
		/**
		 * The standing order the entry came from; OK calls enterEntry or
		 * removeFromOutstandingEntries on it.
		 */
		public StandingOrder order;
		/**
		 * One of ADD, WAIT or REMOVE; every row starts as ADD, and table column 0 reads and writes
		 * it.
		 */
		public int state;
		/**
		 * The date edited in the table, set on the entry only by OK; null while unchanged.
		 */
		public Date date;
		
		public EntryWrapper(Entry<?> entry, StandingOrder order, int state) {
			this.entry = entry;
			this.order = order;
			this.state = state;
		}
	}
	
	private JTable watingEntriesViewer;
	/**
	 * Maps each state constant to an image file name, used by the combo editor, the column 0
	 * renderer and the legend, so every state needs a key here.
	 */
	private Hashtable<Integer, String> states;
	/**
	 * Table rows in ascending date order as built in init; a row index is the index into this
	 * list.
	 */
	private ArrayList<EntryWrapper> sortedWaitingEntries;
	/**
	 * These values are stored in EntryWrapper.state and offered as Integer combo items, so they
	 * must stay distinct.
	 */
	private final int ADD = 0;
	private final int WAIT = 1;
	private final int REMOVE = 2;
	/**
	 * Medium-length date format of the default locale, given to the date editor of column 3.
	 */
	private final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
	
	@SuppressWarnings("unchecked")
	private void init(){
		/*
		 * Zuordnung der Status zu ihren Symbolen.
		 * Folgende Werte stehen dabei zur Verfügung:
		 * - add - Eintrag wird übertragen
		 * - wait - Eintrag wird später übertragen
		 * - remove - Eintrag wird verworfen
		 */
		states = new Hashtable<Integer, String>();
		states.put(ADD, "yes.png");
		states.put(WAIT, "question.png");
		states.put(REMOVE, "no.png");
		sortedWaitingEntries = new ArrayList<OutstandingEntriesDialog.EntryWrapper>();
		
		SV21Document document= getParentWindow().getDocument();
		
		// Each outstanding entry of each standing order becomes one wrapper, inserted so the list
		// stays sorted by date.
		for(int i= 0;i<=document.getStandingOrders().size()-1;i++){
			StandingOrder order= document.getStandingOrders().get(i);
			for(int j = 0;j<=order.getOustandingEntries().size()-1;j++){
				Entry<?> entry= order.getOustandingEntries().elementAt(j);
				EntryWrapper wrapper = new EntryWrapper(entry, order, ADD);
				if(sortedWaitingEntries.size() > 0){
					int pos= 0;
					boolean end = false;
					// Skips wrappers dated strictly earlier, so a new entry lands before existing
					// ones with the same date. Example: with [1st, 3rd], a 2nd stops at pos 1; a
					// 5th moves pos to 2, which equals the size, ends the loop and is appended.
					while (!end && entry.getDate().after(sortedWaitingEntries.get(pos).entry.getDate())){
						pos++;
						// The end flag stops the scan before get(pos) would read past the last
						// element.
						if(pos == sortedWaitingEntries.size()){
							end = true;
						}
					}
					sortedWaitingEntries.add(pos, wrapper);
				} else {
					// An empty list needs no scan, since get(0) would fail on it.
					sortedWaitingEntries.add(0, wrapper);
				}
			}
		}
		
		/*
		 * Die Tabelle initialisieren
		 */
		TableModel model = new AbstractTableModel() {
			private static final long serialVersionUID = 7835716978080835510L;
			
			@Override
			public String getColumnName(int col) {
				// Stays empty for column indices outside 0 to 4.
				String value = new String();
				
				LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
				if(col == 0){
					// Column 0 is named with a single space; init looks the column up by this same
					// identifier to fix its width at 30 pixels, so both strings must match.
					value = " ";
				}else if(col == 1){
					value = langData.getLanguageEntry("account");
				}else if(col == 2){
					value = langData.getLanguageEntry("amount");
				}else if(col == 3){
					value = langData.getLanguageEntry("date");
				}else if(col == 4){
					value = langData.getLanguageEntry("usage");
				}
				return value;
			}
		
			@Override
			public int getColumnCount() {
				return 5;
			}
		
			@Override
			public int getRowCount() {
				return sortedWaitingEntries.size();
			}
		
			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				Object value = null;
				EntryWrapper wrapper = sortedWaitingEntries.get(rowIndex);
				assert wrapper != null;
				if(columnIndex == 0){
					value = wrapper.state;
				}
				if(columnIndex == 1){
					assert wrapper.order != null;
					// For a cross-entry administration the entry is cast to CrossEntry and shown
					// as debit->credit; any other administration is cast to Account and shown by
					// its description.
					value = wrapper.order.getAdministration();
					if(value instanceof CrossEntryAdministration){
						CrossEntry crossEntry = (CrossEntry) wrapper.entry;
						value = crossEntry.getDebitAccount().getDescription() + "->" + crossEntry.getCreditAccount().getDescription();
					} else {
						value = ((Account) value).getDescription();
					}
				}
				if(columnIndex == 2){
					value = wrapper.entry.getAmount();
				}
				if(columnIndex == 3){
					// An edited date wins over the entry's own date, so pending edits show without
					// changing the entry.
					value = wrapper.date != null ? wrapper.date : wrapper.entry.getDate();
				}
				if(columnIndex == 4){
					// Simple entries show their usage text; any other entry is cast to CrossEntry
					// and described with localized from/to words around both account descriptions.
					if(wrapper.entry instanceof SimpleEntry){
						value = ((SimpleEntry)(wrapper.entry)).getUsage();
					}else{
						CrossEntry crossEntry = (CrossEntry) wrapper.entry;
						LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
						value = langData.getLanguageEntry("from") + " " + crossEntry.getDebitAccount().getDescription() + " " + langData.getLanguageEntry("to")+ " " + crossEntry.getCreditAccount().getDescription();
					}
				}
				return value;
			}
			
			@Override
			public void setValueAt(Object value, int rowIndex, int columnIndex) {
				EntryWrapper wrapper = sortedWaitingEntries.get(rowIndex);
				if(columnIndex == 0){
					// The combo editor supplies one of the Integer state constants.
					wrapper.state = (Integer)value;
				}
				if(columnIndex == 3 && value != null){
					// The edited date is kept in the wrapper until OK, so Cancel leaves the entry as
					// it was. The list is not re-sorted after the edit.
					wrapper.date = (Date)value;
				}
			}
			
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				// Only the state and date columns are editable; the others are derived from the
				// entry and its order.
				if((columnIndex==0) || (columnIndex==3)){
					return true;
				}else{
					return false;
				}
			}
			
			@Override
			public Class<?> getColumnClass(int column) {
				// These classes select the default renderers registered in init: Integer for the
				// state icon, plus Date, String and Amount.
				switch (column) {
					case 0:
						return Integer.class;
					case 1:
						return String.class;
					case 2:
						return Amount.class;
					case 3:
						return Date.class;
					case 4:
						return String.class;
					default:
						assert false;
						return null;
				}
			}
		};
		
		watingEntriesViewer = new JTable(model);
		watingEntriesViewer.setFocusable(false);
		// Row height 18 matches the 18-pixel icon labels.
		watingEntriesViewer.setRowHeight(18);
		
		/*
		 * Status-Editor
		 */
		JComboBox state = new JComboBox(new Integer[]{ADD, WAIT, REMOVE});
		
		ListCellRenderer renderer = new ListCellRenderer(){
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// The icon is looked up through the states map; selection colours are taken from
				// the list.
				JLabel label = new JLabel(NorrorenApplication.getInstance().getImageManager().getImage(states.get(value)));
				label.setPreferredSize(new Dimension(18, 18));
				Color background = null;
				Color foreground = null;
				
				if(isSelected){
					background = list.getSelectionBackground();
					foreground = list.getSelectionForeground();
				}else{
					background = list.getBackground();
					foreground = list.getForeground();
				}
				
				label.setBackground(background);
				label.setForeground(foreground);
				return label;
			}
		};
		
		state.setRenderer(renderer);
		
		// Column 0 is edited through the combo box, column 3 through the date editor using
		// DATE_FORMAT.
		watingEntriesViewer.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(state));
		watingEntriesViewer.getColumnModel().getColumn(3).setCellEditor(new DateCellEditor(DATE_FORMAT));
		watingEntriesViewer.setDefaultRenderer(Amount.class, new AmountCellRenderer(AmountCellRenderer.RIGHT));
		TableCellRenderer cellRenderer= new TableCellRenderer() {
			
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column) {
				// Draws the state icon for column 0; a null value gets an empty label.
				if (value != null) {
					return new JLabel(NorrorenApplication.getInstance().getImageManager().getImage(states.get(value)));	
				}else {
					System.out.println(row+ " "+ column);
					return new JLabel();
				}
			}
		};
		
		watingEntriesViewer.setDefaultRenderer(Integer.class, cellRenderer);
		watingEntriesViewer.setDefaultRenderer(java.util.Date.class, new DateCellRenderer());
		watingEntriesViewer.setDefaultRenderer(String.class, new StringCellRenderer());
		
		watingEntriesViewer.setRowSelectionAllowed(false);
		watingEntriesViewer.setColumnSelectionAllowed(false);
		watingEntriesViewer.setShowHorizontalLines(false);
		
		watingEntriesViewer.getColumn(" ").setWidth(30);
		watingEntriesViewer.getColumn(" ").setMinWidth(30);
		watingEntriesViewer.getColumn(" ").setMaxWidth(30);
	}
		
	private void createGUI(){
		JPanel content = getWindow().getContentPanel();
		content.setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(watingEntriesViewer);
		scrollPane.setPreferredSize(new Dimension(100, 200));
		content.add(scrollPane);
		
		// A legend row explains the three icons in the order add, wait, remove, placed by
		// incrementing gridx.
		JPanel legend = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.insets = new Insets(2,2,2,6);
		constraints.gridx = 0;
		constraints.gridy = 0;
		
		LanguageData data = NorrorenApplication.getInstance().getLanguageData();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		legend.add(new JLabel(data.getLanguageEntry("add_entry"), iManager.getImage(states.get(ADD)), SwingConstants.CENTER), constraints);
		
		constraints.gridx++;
		legend.add(new JLabel(data.getLanguageEntry("delay_adding"), iManager.getImage(states.get(WAIT)), SwingConstants.CENTER), constraints);
		
		constraints.gridx++;
		legend.add(new JLabel(data.getLanguageEntry("remove_entry"), iManager.getImage(states.get(REMOVE)), SwingConstants.CENTER), constraints);
		
		content.add(legend, BorderLayout.SOUTH);
	}
		
	public OutstandingEntriesDialog(SV21DocumentWindow parentWindow) {
		super(parentWindow);
		// The dialog frame must exist before getWindow is called; init must run before createGUI,
		// which reads the table and the states map, and open comes last so the dialog is complete
		// when shown.
		DIAdvancedDialogData data = new DIAdvancedDialogData(DialogUtils.createOkAndCancelButton(this), null, null, new DIHeaderComponentData());
		createAdvancedDialog(data);
		
		DIAdvancedDialog dialog = getWindow();
		DIHeaderComponent header = dialog.getHeaderComponent();
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		SV21Document document = getParentWindow().getDocument();
		
		header.setTitle(langData.getLanguageEntry("outstanding_entries"));
		header.setDetails(langData.getLanguageEntry("outstanding_entries_details"));
		header.setIcon(iManager.getImage("outstanding_entries.png"));
		
		init();
		createGUI();
		dialog.open();
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		/*
		 * sämtliche Änderungen übernehmen
		 */
		if(command.equals("ok")){
			// An edited date is written first, even for WAIT or REMOVE rows. ADD rows are then
			// entered through their standing order, REMOVE rows are dropped from its outstanding
			// entries, and WAIT rows get no call.
			for (EntryWrapper wrapper : sortedWaitingEntries) {
				assert wrapper != null;
				int state = wrapper.state;
				StandingOrder order = wrapper.order;
				if(wrapper.date != null){
					wrapper.entry.setDate(wrapper.date);
				}
				if(state == ADD){
					order.enterEntry(wrapper.entry);
				} else if(state == REMOVE){
					order.removeFromOutstandingEntries(wrapper.entry);
				}
			}
			getWindow().close();
		}
		
		/*
		 * Dialog ohne Übernahme der Änderungen schließen
		 */
		if(command.equals("cancel")){
			getWindow().close();
		}
	}
}
