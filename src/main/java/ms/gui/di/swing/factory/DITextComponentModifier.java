package ms.gui.di.swing.factory;

import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.SwingOS;

/**
 * Platform-specific changes to text fields, text panes and progress bars.
 */
public abstract class DITextComponentModifier {

	/**
	 * Makes the text field look and act like a search field.
	 * @param textField the field to change
	 * @param text the hint shown while the field is empty, where the platform shows one
	 */
	public abstract void makeTextFieldSearchField(JTextField textField, String text);

	/**
	 * Makes the progress bar show only its indeterminate (busy) state.
	 * @param progressBar the bar to change
	 */
	public abstract void makeProgressBarCircular(JProgressBar progressBar);

	/**
	 * Gives the text component the system's default font. An editor pane, for example one showing
	 * HTML, is also told to use that font for its content instead of the style sheet's own.
	 * Before DIUtility.init the look and feel's label font is used.
	 * @param component the text component to change
	 */
	public void setNativeFontToTextComponent(JTextComponent component) {
		SwingOS os = DIUtility.getOS();
		Font font = os != null ? os.getDefaultFont() : UIManager.getFont("Label.font");
		if (font != null) {
			component.setFont(font);
		}
		if (component instanceof JEditorPane) {
			component.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		}
	}
}
