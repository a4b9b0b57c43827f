package norroren.gui.document.dialog;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIDialogData;
import ms.gui.di.swing.windows.DIDialog;

import norroren.gui.document.SV21DocumentWindow;

/**
 * This abstract class provides an easy way to manage modless dialogs in a MDI
 * environment
 */
public abstract class NorrorenModlessDialog {

    protected DIDialog dialog;
    protected SV21DocumentWindow parentWindow;

    /**
     * Returns the associated DIDialog of this dialog
     *
     * @return	the associated DIDialog
     */
    public DIDialog getDialog() {
        return (this.dialog);
    }

    /**
     * Constructor
     *
     * @param parentWindow the parent owner
     */
    public NorrorenModlessDialog(SV21DocumentWindow parentWindow) {
        // The parent's window becomes the owner of the dialog, so a null parent is rejected.
        if (parentWindow == null) {
            throw (new IllegalArgumentException(
                    "NorrorenModlessDialog: parentWindow is not allowed to be null!"));
        }

        this.parentWindow = parentWindow;
        DIDialogData data = new DIDialogData();
        // The dialog is created in this constructor so that subclasses can use this.dialog right
        // after calling super.
        this.dialog = DIUtility.getInstance().createDialog(
                this.parentWindow.getWindow(), data);
    }
}
