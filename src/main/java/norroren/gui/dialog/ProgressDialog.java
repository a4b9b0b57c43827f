package norroren.gui.dialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIDialogData;
import ms.gui.di.swing.windows.DIDialog;

import norroren.gui.components.ProgressViewer;

/**
 * A Dialog containing a {@link JProgressBar} and a {@link JLabel}.
 * 
 */
@Deprecated
public class ProgressDialog implements ProgressViewer {

	/**
	 * The main dialog.
	 */
	private DIDialog dialog;

	/**
	 * The progress bar.
	 */
	private JProgressBar progressBar;

	/**
	 * The label.
	 */
	private JLabel progressLabel;

	/**
	 * Returns the dialog.
	 * 
	 * @return The dialog.
	 */
	public DIDialog getDialog() {
		// Exposed so callers can place or adjust the dialog before calling open().
		return dialog;
	}

	@Override
	public JProgressBar getProgressBar() {
		// Callers set the range, value or indeterminate mode directly on this bar.
		return progressBar;
	}

	@Override
	public void setProgressName(String text) {
		progressLabel.setText(text);
	}

	@Override
	public void open() {
		// Packed on each open so the size follows the current label text, but never below the
		// minimum size set in the constructor.
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getParent());
		dialog.setVisible(true);
	}

	@Override
	public void close() {
		dialog.dispose();
		dialog.setVisible(false);
	}

	/**
	 * Creates a new ProgressDialog with the given parent.
	 * 
	 * @param parent
	 *            The parent Window of this dialog.
	 */
	public ProgressDialog(Window parent) {
		// Built hidden; nothing is shown until open() is called.
		this.dialog = DIUtility.getInstance().createDialog(parent,
				new DIDialogData());
		this.progressBar = new JProgressBar();
		// Two spaces rather than an empty string, so the label keeps a text line's height before a
		// name is set.
		this.progressLabel = new JLabel("  ");

		this.dialog.setLayout(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		// The label sits in row 0 above the bar in row 1, and both stretch across the full width.
		g.gridx = 0;
		g.gridy = 0;
		g.weightx = 1;
		g.fill = GridBagConstraints.HORIZONTAL;
		dialog.add(progressLabel, g);
		// The same constraints are reused; only the row changes.
		g.gridy++;
		dialog.add(progressBar, g);
		dialog.getRootPane().setBorder(
				BorderFactory.createEmptyBorder(10, 10, 10, 10));
		dialog.setMinimumSize(new Dimension(300, 70));
	}

}
