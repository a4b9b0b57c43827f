/*
 * Keeps the parent as its concrete document frame type E, so getParentWindow returns it without a
 * cast; the superclass still rejects a null parent.
 */
package ms.gui.framework.application.swing;

public abstract class DocumentBasedDialog<E extends DocumentApplicationFrame<?>>
		extends FrameBasedAbstractDialog implements
		ms.gui.framework.application.DocumentBasedDialog<E> {
	private E parent;

	public DocumentBasedDialog(E parent) {
		super(parent);
		this.parent = parent;
	}

	@Override
	public E getParentWindow() {
		return parent;
	}
}
