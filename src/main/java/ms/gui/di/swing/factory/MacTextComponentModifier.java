/*
 * Mac text modifier that turns a text field into a search field and a progress bar into a circular
 * one by setting client properties for the look and feel to read. The search variant also receives
 * find and cancel listeners that act on the field itself.
 */
package ms.gui.di.swing.factory;

import javax.swing.plaf.basic.BasicProgressBarUI;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class MacTextComponentModifier extends DITextComponentModifier {
	
	private static final String TEXT_FIEL_VARIANT = "JTextField.variant";
	private static final String PROGRESSBAR_STYLE = "JProgressBar.style";
	
	private static final String TYPE_SEARCH = "search";
	private static final String TYPE_CIRCULAR = "circular";
	
	private static final String TEXT_FIELD_FIND_ACTION = "JTextField.Search.FindAction";
	private static final String TEXT_FIELD_CANCEL_ACTION = "JTextField.Search.CancelAction";
	
	@Override
	public void makeTextFieldSearchField(final JTextField textField, String text) {
		textField.putClientProperty(TEXT_FIEL_VARIANT, TYPE_SEARCH);
		textField.putClientProperty(TEXT_FIELD_FIND_ACTION, new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The find action only re-sets the field's current text; it performs no search of
				// its own.
				textField.setText(textField.getText());
			}
		});
		textField.putClientProperty(TEXT_FIELD_CANCEL_ACTION, new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The cancel action empties the field.
				textField.setText("");
			}
		});		
	}
	
	/**
	 * Paints through the basic UI only while the bar is indeterminate; a determinate bar draws
	 * nothing from this UI.
	 */
	private class CircularProgressBarUI extends BasicProgressBarUI {

		@Override
		public void paint(Graphics g, JComponent c) {
			JProgressBar bar = (JProgressBar) c;
			if (bar.isIndeterminate()) {
				super.paint(g, c);
			}
		}
		
	}
	
	@Override
	public void makeProgressBarCircular(JProgressBar progressBar) {
		progressBar.setUI(new CircularProgressBarUI());
		progressBar.putClientProperty(PROGRESSBAR_STYLE, TYPE_CIRCULAR);
	}
}
