/*
 * Event passed to AccountUIListener methods, carrying the AccountUIView that fired it.
 */
package norroren.gui.document.account;

import ms.gui.framework.controller.UIViewEvent;

public class AccountUIEvent extends UIViewEvent<AccountUIView>
{

    public AccountUIEvent(AccountUIView source)
    {
        super(source);
    }

}
