/*
 * Turns clicks on up to four account buttons into AccountUIListener calls. The constructor gives
 * each non-null button an internal action command and registers this view as its listener.
 * actionPerformed maps the command back to the add, edit, remove or reorder notification and sends
 * it to every registered listener. Any button may be null, which leaves that action out.
 */
package norroren.gui.document.account;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class AccountUIButtonView extends AccountUIView implements ActionListener
{

    /**
     * These short private command strings identify which button fired, and they are compared only
     * inside this class.
     */
    private static String ADD = "a";
    private static String EDIT = "b";
    private static String REMOVE = "c";
    private static String REORDER = "d";

    private AbstractButton addAccountButton;
    private AbstractButton editAccountButton;
    private AbstractButton removeAccountButton;
    private AbstractButton reorderAccountsButton;

    public AbstractButton getAddAccountButton()
    {
        return addAccountButton;
    }

    public AbstractButton getEditAccountButton()
    {
        return editAccountButton;
    }

    public AbstractButton getRemoveAccountButton()
    {
        return removeAccountButton;
    }

    public AbstractButton getReorderAccountsButton()
    {
        return reorderAccountsButton;
    }

    /**
     * A null button is skipped, so a view may be built without some of the buttons.
     */
    private void configure(AbstractButton button, String actionCommand)
    {
        if (button != null)
        {
            button.setActionCommand(actionCommand);
            button.addActionListener(this);
        }
    }

    public AccountUIButtonView(AbstractButton addAccountButton, AbstractButton editAccountButton,
            AbstractButton removeAccountButton, AbstractButton reorderAccountsButton)
    {
        this.addAccountButton = addAccountButton;
        this.editAccountButton = editAccountButton;
        this.removeAccountButton = removeAccountButton;
        this.reorderAccountsButton = reorderAccountsButton;

        configure(this.addAccountButton, ADD);
        configure(this.editAccountButton, EDIT);
        configure(this.removeAccountButton, REMOVE);
        configure(this.reorderAccountsButton, REORDER);
    }

    @Override
    @Deprecated
    public Iterator<JComponent> getView()
    {
        // Yields the non-null add, edit and remove buttons in that order; the reorder button is
        // not part of this sequence.
        Vector<JComponent> buttons = new Vector<JComponent>();

        if (addAccountButton != null)
            buttons.add(addAccountButton);
        if (editAccountButton != null)
            buttons.add(editAccountButton);
        if (removeAccountButton != null)
            buttons.add(removeAccountButton);

        return buttons.iterator();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        // One event object is shared by all listeners for this click.
        AccountUIEvent event = new AccountUIEvent(this);
        Iterator<AccountUIListener> listeners = this.listeners.iterator();
        // A command that matches none of the four constants notifies nobody, and this view never
        // fires accountChoosen.
        if (command.equals(ADD))
        {
            while (listeners.hasNext())
                listeners.next().addAccount(event);
        } else if (command.equals(EDIT))
        {
            while (listeners.hasNext())
                listeners.next().editAccount(event);
        } else if (command.equals(REMOVE))
        {
            while (listeners.hasNext())
                listeners.next().removeAccount(event);
        } else if (command.equals(REORDER))
        {
            while (listeners.hasNext())
                listeners.next().reorderAccounts(event);
        }
    }

}
