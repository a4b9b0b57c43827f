package norroren.gui.document.account;

import ms.gui.framework.controller.UIViewListener;

/**
 * Callbacks for account actions from an AccountUIView. AccountUIButtonView calls addAccount,
 * editAccount, removeAccount and reorderAccounts from its buttons; accountChoosen is called by
 * none of its buttons.
 */
public interface AccountUIListener extends UIViewListener
{

    /**
     * Gets notified when the user wants to add a accout
     * 
     * @param event
     *            the event that triggered this method
     */
    void addAccount(AccountUIEvent event);

    /**
     * Gets notified when the user wants to edit the selected accout
     * 
     * @param event
     *            the event that triggered this method
     */
    void editAccount(AccountUIEvent event);

    /**
     * Gets notified when the user wants to remove the selected accout
     * 
     * @param event
     *            the event that triggered this method
     */
    void removeAccount(AccountUIEvent event);

    /**
     * Gets notified when the user choose a accout
     * 
     * @param event
     *            the event that triggered this method
     */
    void accountChoosen(AccountUIEvent event);

    /**
     * Gets notified when the user wants to reorder the accounts
     * 
     * @param event
     *            the event that triggered this method
     */
    void reorderAccounts(AccountUIEvent event);
}
