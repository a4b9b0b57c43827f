/*
 * Builds menu-accelerator KeyStrokes on top of the toolkit's menu shortcut mask; subclasses choose
 * the platform keys for delete, undo and redo.
 */
package ms.gui.di.swing.factory;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public abstract class DIKeyStrokeFactory {

	/**
	 * The sentinel -1 means no extra modifiers. Any other value is added to the shortcut mask,
	 * which gives the combined mask only while the two share no bits.
	 */
	public KeyStroke createAccelerator(int keyCode, int addmodifiers) {
		int modifier = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		if (addmodifiers != -1) {
			modifier += addmodifiers;
		}
		return KeyStroke.getKeyStroke(keyCode, modifier);
	}

	public KeyStroke createAccelerator(int keyCode) {
		return createAccelerator(keyCode, -1);
	}
	
	/**
	 * Enter with no modifiers, shared by both platforms.
	 */
	public KeyStroke getEnterKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
	}
	
	public abstract KeyStroke getDeleteKeyStroke();
	
	public abstract KeyStroke getUndoKeyStroke();
	
	public abstract KeyStroke getRedoKeyStroke();
	
}
