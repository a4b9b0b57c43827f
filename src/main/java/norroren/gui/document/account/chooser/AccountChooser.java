package norroren.gui.document.account.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import ms.gui.framework.controller.PresenterView;

import norroren.banking.account.Account;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentEvent;
import norroren.document.SV21DocumentListener;
import norroren.gui.document.account.AccountUIEvent;
import norroren.gui.document.account.AccountUIListener;
import norroren.gui.document.account.AccountUIView;

/**
 * <p>Title: Account Chooser</p>
 * <p>Description: Chooser of the existing Account in the Document</p>
 */

public class AccountChooser
    extends AccountUIView
    implements PresenterView<SV21Document, Iterator<JComponent>>,
               ActionListener, ComboBoxModel, SV21DocumentListener {

  private SV21Document model;
  private JComboBox comboBox;
  private AccountChooserLabel renderer;
  private Object selectedItem;

  /**
   * Returns the selected Account in the Chooser
   * @return Account
   */
  public Account getSelectedAccount() {
    // Reads from the document by index, not from selectedItem. -1 means no selection.
    if (comboBox.getSelectedIndex() >= 0) {
      return model.get(comboBox.getSelectedIndex());
    }
    return null;
  }

  /**
   * Sets the selected Account via index
   * @param index int
   */
  public void setSelectedAccount(int index) {
    // Only indexes below the item count are applied. With no accounts the count is 1, so index 0
    // still passes.
    if (index < comboBox.getItemCount()) {
      comboBox.setSelectedIndex(index);
    }
  }

  /**
   * Sets the selected Account via Account
   * @param a Account
   */
  public void setSelectedAccount(Account a) {
    if (a != null) {
      comboBox.setSelectedItem(a);
    }
  }

  /**
   * Constructor
   */
  public AccountChooser() {
    // Comboboxen initialisieren
    comboBox = new JComboBox();
    renderer = new AccountChooserLabel();

    // This object is itself the combo box model; its items come straight from the document.
    comboBox.setModel(this);
    comboBox.setFocusable(false);
    comboBox.setRenderer(renderer);
    comboBox.addActionListener(this);
    comboBox.putClientProperty(
      "JComboBox.isTableCellEditor", Boolean.TRUE);
  }

  /**
   * ActionListener method
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    // Every action event from the combo box is forwarded, including selections made through
    // setSelectedAccount.
    AccountUIEvent event = new AccountUIEvent(this);
    Iterator<AccountUIListener> listener = listeners.iterator();
    while (listener.hasNext()) {
      listener.next().accountChoosen(event);
    }
  }

  /**
   * PresenterView: getView
   * @return Iterator<JComponent>
   */
  public Iterator<JComponent> getView() {
    Vector<JComponent> comp = new Vector<JComponent> ();
    comp.add(comboBox);
    return comp.iterator();
  }

  /**
   * PresenterView: getModel
   * @return SV21Document
   */
  public SV21Document getModel() {
    return model;
  }

  /**
   * PresenterView: setModel
   * @param doc SV21Document
   */
  public void setModel(SV21Document doc) {
    // Unregister from the previous document so its later changes no longer reach this chooser.
    if (model != null) {
      model.removeListener(this);
    }

    model = doc;

    if (model != null) {
      model.addListener(this);
    }

    // A null or empty document disables the box; otherwise the first account is selected.
    if (model != null && model.size() > 0) {
      this.setSelectedAccount(0);
      comboBox.setEnabled(true);
    } else {
      comboBox.setEnabled(false);
    }
  }

  /**
   * ComboBoxModel: getSelectedItem
   * @return Object
   */
  public Object getSelectedItem() {
    return selectedItem;
  }

  /**
   * ComboBoxModel: setSelectedItem
   * @param anObject Object
   */
  public void setSelectedItem(Object anObject) {
    // Listeners are only notified on a real change. Setting null over null or an equal item does
    // nothing.
    if ( (selectedItem != null &&
          !selectedItem.equals(anObject)) ||
        (selectedItem == null && anObject != null)) {

      selectedItem = anObject;
      Iterator<ListDataListener> iterator = listener.iterator();
      ListDataEvent e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, 0);
      while (iterator.hasNext()) {
        iterator.next().contentsChanged(e);
      }
    }
  }

  private Vector<ListDataListener> listener = new Vector<ListDataListener> ();

  public void addListDataListener(ListDataListener l) {
    listener.add(l);
  }

  public Object getElementAt(int row) {
    Object o = null;
    if (model != null && model.size() > 0) {
      o = model.get(row);
    }
    return o;
  }

  public int getSize() {
    // With no document or no accounts a single row is reported. Its element is null, which the
    // renderer shows as "no file opened".
    int size = 1;
    if (model != null && model.size() > 0) {
      size = model.size();
    }
    return size;
  }

  public void removeListDataListener(ListDataListener l) {
    listener.remove(l);
  }

  private void update() {
    // Only reached through document events, which arrive only while a non-null model is
    // registered.
    comboBox.setEnabled(model.size() > 0);
    // The box and its list are told that the accounts changed, so they show the current ones.
    ListDataEvent e = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, getSize() - 1);
    for (ListDataListener l : listener) {
      l.contentsChanged(e);
    }
    // A chosen account that left the document gives way to the first account, so the table and
    // the chart follow.
    if (model.indexOf(selectedItem) < 0) {
      this.setSelectedAccount(0);
    }
  }

  public void elementAdded(AdministrationEvent<Account, AccountListener> e) {
    update();
  }

  public void elementRemoved(AdministrationEvent<Account, AccountListener> e) {
    update();
  }

  public void elementChanged(AdministrationEvent<Account, AccountListener> e) {
    update();
  }

  public void notesChanged(SV21DocumentEvent event) {
  }
}
