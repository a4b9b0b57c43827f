package ms.gui.di.swing.data;

/**
 * Represents the different types of message windows (error, warning etc).
 *
 */
public enum DIMessageWindowType {
	/**
	 * The non-deprecated DIMessageWindowData constructor requires one of these values and rejects
	 * null.
	 */
	ERROR,WARNING,QUESTION,INFORMATION;
}
