/*
 * Windows shortcuts: the bare Delete key deletes, the shortcut mask plus Z undoes, and the
 * shortcut mask plus Y redoes.
 */
package ms.gui.di.swing.factory;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class WindowsKeyStrokeFactory extends DIKeyStrokeFactory {
	
	@Override
	public KeyStroke getDeleteKeyStroke() {
		// Delete takes no modifiers, unlike the Mac Backspace combination.
		return KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
	}
	
	@Override
	public KeyStroke getUndoKeyStroke() {
		return createAccelerator(KeyEvent.VK_Z);
	}
	
	@Override
	public KeyStroke getRedoKeyStroke() {
		return createAccelerator(KeyEvent.VK_Y);
	}
	
}
