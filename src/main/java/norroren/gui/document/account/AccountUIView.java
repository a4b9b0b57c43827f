package norroren.gui.document.account;

import java.util.Iterator;

import javax.swing.JComponent;

import ms.gui.framework.controller.UserInteractorView;

/**
 * A {@link UserInteractorView} for {@link AccountController}s. The model
 * elements of the view are an {@link Iterator}.
 * 
 */
public abstract class AccountUIView extends UserInteractorView<Iterator<JComponent>, AccountUIListener>
{
}
