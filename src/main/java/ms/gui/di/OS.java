package ms.gui.di;

/**
 * Über Diese Klasse werden die verschiedenen Betriebssysteme aufgezählt.
 */
public enum OS {
	/**
	 * OTHER covers every system that is neither Windows nor Mac.
	 */
	WINDOWS,
	MAC_OS,
	OTHER;
}
