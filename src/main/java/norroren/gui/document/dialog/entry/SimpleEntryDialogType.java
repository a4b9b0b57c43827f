/*
 * Chooses whether a new simple entry's amount is kept or negated.
 */
package norroren.gui.document.dialog.entry;

public enum SimpleEntryDialogType {
	TYPE_CREDIT, TYPE_DEBIT;
}
