/*
 * Mac shortcuts built on the menu shortcut mask: Backspace deletes, Z undoes, and Shift plus Z
 * redoes.
 */
package ms.gui.di.swing.factory;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class MacKeyStrokeFactory extends DIKeyStrokeFactory {
	
	@Override
	public KeyStroke getDeleteKeyStroke() {
		// Delete uses Backspace combined with the shortcut mask, not the bare key.
		return createAccelerator(KeyEvent.VK_BACK_SPACE);
	}
	
	@Override
	public KeyStroke getUndoKeyStroke() {
		return createAccelerator(KeyEvent.VK_Z);
	}
	
	@Override
	public KeyStroke getRedoKeyStroke() {
		return createAccelerator(KeyEvent.VK_Z, KeyEvent.SHIFT_DOWN_MASK);
	}
	
}
