/*
 * Windows text modifier that imitates a search field by laying a grey italic hint label over the
 * text field and hiding it while the field has focus. Circular progress bars get only a custom UI
 * here, with no client property.
 */
package ms.gui.di.swing.factory;

import javax.swing.plaf.basic.BasicProgressBarUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class WindowsTextComponentModifier extends DITextComponentModifier {

	private static final Color SEARCH_COLOR = new Color(200, 200, 200);

	private class SearchOverlay extends JLabel {

		private static final long serialVersionUID = 6142597944532279777L;

		public SearchOverlay(String text, Font font) {
			setOpaque(false);
			setText(text);
			setForeground(SEARCH_COLOR);
			setFont(font);
		}
	}

	@Override
	public void makeTextFieldSearchField(final JTextField textField, String text) {

		// Deriving from the field's own font keeps the hint the same size as the typed text, only
		// in italics.
		Font font = textField.getFont().deriveFont(Font.ITALIC);

		final SearchOverlay overlay = new SearchOverlay(text, font);

		// The text field is given a BorderLayout so that the hint label sits at its west edge,
		// over the text area.
		textField.setLayout(new BorderLayout());
		textField.add(overlay, BorderLayout.WEST);

		textField.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				// The hint reappears on focus loss only when the field is empty, so typed text
				// keeps it hidden.
				if (textField.getText().equals("")) {
					overlay.setVisible(true);
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				overlay.setVisible(false);
			}
		});

	}

	private class CircularProgressBarUI extends BasicProgressBarUI {
		
		@Override
		public void paint(Graphics g, JComponent c) {
			JProgressBar bar = (JProgressBar) c;
			if(bar.isIndeterminate()) {
				super.paint(g, c);
			}
		}
		
	}

	@Override
	public void makeProgressBarCircular(JProgressBar progressBar) {
		// Only indeterminate bars paint through the basic UI; determinate bars draw nothing.
		progressBar.setUI(new CircularProgressBarUI());
	}

}
