/*
 * Base class for the application's modal dialogs: createAdvancedDialog builds the window through
 * the superclass, then makes it document-modal, sets a 48 by 48 header icon and makes the window
 * non-resizable.
 */
package norroren.gui.document.dialog;

import java.awt.Dialog;
import java.awt.Dimension;

import ms.gui.di.swing.data.DIAdvancedDialogData;
import ms.gui.di.swing.windows.DIAdvancedDialog;
import ms.gui.framework.application.swing.DocumentBasedAdvancedDialog;

import norroren.gui.document.SV21DocumentWindow;

/**
 * This modal class is customized for Norroren's needs
 */
public abstract class NorrorenModalAdvancedDialog extends DocumentBasedAdvancedDialog<SV21DocumentWindow> {

    @Override
    protected void createAdvancedDialog(DIAdvancedDialogData data) {
        super.createAdvancedDialog(data);

        // modify
        DIAdvancedDialog dialog = this.getWindow();
        // Document modality blocks input only to windows of the same document hierarchy, so other
        // top-level windows stay usable.
        dialog.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
        dialog.getHeaderComponent().setIconDimension(new Dimension(48, 48));
        dialog.setResizable(false);
    }

    /**
     * Constructor
     *
     * @param parent	the parent document window
     */
    public NorrorenModalAdvancedDialog(SV21DocumentWindow parent) {
        super(parent);
    }
}
