/*
 * Reacts to account actions from the account chooser view by opening the add, edit, remove or
 * reorder dialogs over the document window. It also forwards the current selection to the entry
 * table and chart controllers. Those two notified controllers are optional and are set after
 * construction; until they are set, a selection change skips them. addAccount is the only handler
 * here that writes to the document model itself: it adds the new account and then selects it in
 * the view.
 */
package norroren.gui.document.account;

import ms.gui.framework.controller.Controller;

import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.account.chart.AccountSelectionModel;
import norroren.gui.document.account.chart.ChartController;
import norroren.gui.document.account.chooser.AccountChooser;
import norroren.gui.document.dialog.account.AccountDialog;
import norroren.gui.document.dialog.account.RemoveAccountDialog;
import norroren.gui.document.dialog.account.ReorderAccountsDialog;
import norroren.gui.document.entry.EntryController;

public class AccountController extends Controller<SV21Document, AccountChooser> implements AccountUIListener
{
    private EntryController tableController;
    private ChartController chartController;
    private SV21DocumentWindow window;

    public void setNotifiedTableController(EntryController controller)
    {
        this.tableController = controller;
    }

    public void setNotifiedChartController(ChartController controller)
    {
        this.chartController = controller;
    }

    public AccountController(SV21Document model, AccountChooser presenterView, SV21DocumentWindow window)
    {
        super(model, presenterView);

        // The window is required because it is the parent of every dialog opened here.
        if (window == null)
            throw new IllegalArgumentException("AccountController: window is not allowed to be null!");

        this.window = window;
    }

    @Override
    public void addAccount(AccountUIEvent event)
    {
        AccountDialog dialog = new AccountDialog(window, null, false, true);
        // Only a non-null result from the dialog is added and selected.
        Account account = dialog.getAccount();
        if (account != null)
        {
            model.add(account);
            // The account is selected by its position in the document after it has been added.
            presenterView.setSelectedAccount(model.indexOf(account));
        }
    }

    @Override
    public void editAccount(AccountUIEvent event)
    {
        new AccountDialog(window, presenterView.getSelectedAccount(), true, true);
    }

    @Override
    public void removeAccount(AccountUIEvent event)
    {
        new RemoveAccountDialog(window, presenterView.getSelectedAccount());
    }

    @Override
    public void reorderAccounts(AccountUIEvent event)
    {
        new ReorderAccountsDialog(window);
    }

    @Override
    public void accountChoosen(AccountUIEvent event)
    {
        if (tableController != null)
            tableController.setModel(presenterView.getSelectedAccount());

        if (chartController != null)
        {
            Account selection = presenterView.getSelectedAccount();
            // This local shadows the model field, so the document is reached as this.model.
            AccountSelectionModel model = null;
            // With nothing selected, the chart model gets a null array; otherwise it gets a
            // one-element array holding the selection.
            if (selection == null)
                model = new AccountSelectionModel(this.model, null);
            else
                model = new AccountSelectionModel(this.model, new Account[]
                { selection });

            chartController.setModel(model);
        }
    }

}
