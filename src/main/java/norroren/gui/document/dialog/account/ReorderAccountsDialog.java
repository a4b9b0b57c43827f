package norroren.gui.document.dialog.account;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIHeaderComponent;
import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.DialogUtils;
import norroren.gui.document.dialog.NorrorenModalAdvancedDialog;

/**
 * This dialog is its own list model and reads straight from the document, so the list always shows
 * the document's current order.
 */
public class ReorderAccountsDialog extends NorrorenModalAdvancedDialog implements ListModel, ActionListener {
	/**
	 * The JList that will display the accounts.
	 */
	private JList accountList = new JList();
	
	/**
	 * The listeners registered on this list model.
	 */
	private Vector<ListDataListener> listDataListener;
	
	public ReorderAccountsDialog(SV21DocumentWindow parent) {
		super(parent);
		
		// Create the list.
		this.accountList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.listDataListener = new Vector<ListDataListener>();
		// JList.setModel() registers a listener through addListDataListener(), so the listener
		// vector must be created first.
		this.accountList.setModel(this);
		
		// Create the two buttons to swap the entries.
		DIUtility util = DIUtility.getInstance();
		SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
		JButton moveUp = util.getButtonFactory().createDefaultButton();
		moveUp.addActionListener(this);
		// The action command is the image name, and actionPerformed() compares against that same
		// string.
		moveUp.setActionCommand("up.png");
	    moveUp.setIcon(iManager.getImage("up.png"));
	    JButton moveDown = util.getButtonFactory().createDefaultButton();
	    moveDown.addActionListener(this);
	    moveDown.setActionCommand("down.png");
	    moveDown.setIcon(iManager.getImage("down.png"));
	    
	    // Create the dialog and the header.
	    DIAdvancedDialogData data = new DIAdvancedDialogData(new DIHeaderComponentData(), new DIButtonRowData(new JButton[] { DialogUtils.createButton(this, "ok") }, null));
	    this.createAdvancedDialog(data);
	    this.getWindow().setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
	    
	    DIAdvancedDialog dialog = super.getWindow();
	    DIHeaderComponent header = dialog.getHeaderComponent();
	    LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
	    header.setIcon(iManager.getImage("reorder_accounts.png"));
	    header.setTitle(langData.getLanguageEntry("reorder_accounts"));
	    header.setDetails(langData.getLanguageEntry("reorder_accounts_details"));
	    
	    // Create the list and the two buttons, just add them into the panel.
		JPanel content = this.getWindow().getContentPanel();
	    content.setLayout(new GridBagLayout());
	    
	    GridBagConstraints g = new GridBagConstraints();
	    g.gridx = 0;
	    g.gridy = 0;
	    g.weightx = 1.0;
	    g.weighty = 1.0;
	    // The list spans both rows. The SOUTH and NORTH anchors pull the up and down buttons
	    // together at the middle beside it.
	    g.gridheight = 2;
	    g.fill = GridBagConstraints.BOTH;
	    content.add(new JScrollPane(this.accountList), g);
	    g.gridx++;
	    g.weightx = 0.0;
	    g.weighty = 0.0;
	    g.gridheight = 1;
	    g.anchor = GridBagConstraints.SOUTH;
	    g.fill = GridBagConstraints.NONE;
	    content.add(moveUp, g);
	    g.gridy++;
	    g.anchor = GridBagConstraints.NORTH;
	    content.add(moveDown, g);
	    this.getWindow().open();
	}

	// ---------------- List Model -----------------------
	
	@Override
	public int getSize() {
		return this.getParentWindow().getDocument().size();
	}

	@Override
	public Object getElementAt(int index) {
		return this.getParentWindow().getDocument().get(index);
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		this.listDataListener.add(l);
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		this.listDataListener.remove(l);
	}
	
	/**
	 * This method tells all observers that all values of the list have been
	 * changed.
	 */
	private void fireListDataListener() {
		// A swap changes two rows, so the whole list is reported as changed.
		ListDataEvent e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, this.getSize());
		Iterator<ListDataListener> listenerIterator = this.listDataListener.iterator();
		while(listenerIterator.hasNext())
			listenerIterator.next().contentsChanged(e);
	}

	// ------------------ Action Listener ----------------------
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		
		// Move the account one entry up the list.
		if(command.equals("up.png")) {
			int index = this.accountList.getSelectedIndex();
			// After swapping, the listeners are told and the selection moves with the account. For
			// example, moving index 3 up swaps 3 and 2 and then selects 2. The first account and no
			// selection (-1) move nothing and keep the selection.
			this.getParentWindow().getDocument().swap(index, index - 1);
			this.fireListDataListener();
			if(index > 0)
				this.accountList.setSelectedIndex(index - 1);
		}
		// Move the account one entry down the list.
		else if(command.equals("down.png")) {
			int index = this.accountList.getSelectedIndex();
			this.getParentWindow().getDocument().swap(index, index + 1);
			this.fireListDataListener();
			if(index >= 0)
				this.accountList.setSelectedIndex(index + 1);
		}
		else if(command.equals("ok")) {
			this.getWindow().close();
		}
	}
}
