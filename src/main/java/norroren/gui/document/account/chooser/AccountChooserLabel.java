/*
 * Renders each account as a multi-line HTML label: its description in large blue type, then bank
 * code and account number, then its balance in bold, with captions taken from the application's
 * language data. A null value shows a localized no-file-opened message instead. The one label is
 * reused and returned for every cell.
 */
package norroren.gui.document.account.chooser;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.MacOS;
import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;

/**
 * <p>Title: Account Chooser Label</p>
 * <p>Description: Label of the Account Chooser</p>
 */

public class AccountChooserLabel
    extends JLabel
    implements ListCellRenderer {

  private static final long serialVersionUID = 6835401149051245341L;

  public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean hasFocus) {
    Account account = (Account)value;

    LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

    String text;
    if (account != null) {
      text = "<html><p>" + "<font size = \"5\" color=\"#0000FF\">";
      text += account.getDescription();
      text += "</font></p><p><font size = \"4\">";
      text += langData.getLanguageEntry("bank_code") + ": " +
          account.getBankCode() +
          ", " + langData.getLanguageEntry("account_number") + ": " +
          account.getAccountNumber();
      text += "</font></p><p><font size = \"4\"><b>";
      text += langData.getLanguageEntry("account_balance") + ": ";
      // A negative balance gets an extra red font tag, so only the amount turns red.
      if (account.getBalance().getDoubleValue() < 0) {
        text += "<font size = \"4\" color=\"#FF0000\">";
      }
      text += account.getBalance().getRoundedStringValue();
      text += "</b></font></p></html>";

      // Without a list the colors left from the previous call stay in place.
      if (list != null) {
        if (isSelected) {
          this.setBackground(list.getSelectionBackground());
          this.setForeground(list.getSelectionForeground());
        } else {
          this.setBackground(list.getBackground());
          this.setForeground(list.getForeground());
        }
      }
    } else {
      // The chooser passes null when it has no document or an empty one, because its model then
      // reports one row with a null element.
      text = "<html><p>" + "<font size = \"5\" color=\"#0000FF\">";
      text += langData.getLanguageEntry("no_file_opened") + "<br><br></html>";
    }
    this.setText(text);

    return this;
  }

  /**
   * Default Constructor
   */
  public AccountChooserLabel() {
    // Only an opaque label paints the selection background set above.
    if (DIUtility.getOS() instanceof MacOS) {
      this.setOpaque(false);
    } else {
      this.setOpaque(true);
    }
  }
}
