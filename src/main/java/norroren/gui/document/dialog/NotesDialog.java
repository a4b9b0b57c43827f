package norroren.gui.document.dialog;

import norroren.application.NorrorenApplication;
import norroren.banking.notes.NotesController;
import norroren.banking.notes.NotesView;
import norroren.gui.document.SV21DocumentWindow;

/**
 * This class handles the "Notes" dialog where a user can create and
 * store notes or other memos
 */
public class NotesDialog extends NorrorenModlessDialog {

    /**
     * Creates a new instance of the dialog
     * @param parentWindow	the parent owner
     */
    public NotesDialog(SV21DocumentWindow parentWindow) {
        super(parentWindow);

        // create view and controller
        NotesView view = new NotesView();
        NotesController controller = 
                new NotesController(parentWindow.getDocument(), view);
        // The view forwards user actions to the controller, which works on the parent window's
        // document.
        view.addControllerViewListener(controller);
        
        // The view is added to the dialog here, but the dialog is not opened in this constructor.
        this.dialog.add(view.getView());
        
        // modify GUI and create dialog
        this.dialog.setTitle(NorrorenApplication.getInstance().
                getLanguageData().getLanguageEntry("notes"));
    }

}
