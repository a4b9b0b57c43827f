package ms.gui.framework.application.language.editor;

import ms.gui.framework.event.Event;

/**
 * Event which returns the position of the new key (or -1 if no new key was added).
 */
public class LanguageModelEvent extends Event<LanguageModel> {

	/**
	 * Index into the model's sorted key list, or -1 when the event added no key.
	 */
	private int newKeyPos;

	public int getNewKeyPos() {
		return newKeyPos;
	}

	public LanguageModelEvent(LanguageModel m, int pos) {
		super(m);
		this.newKeyPos = pos;
	}

}
