/*
 * Preferences pane for picking the interface locale from the list the language data manager
 * returns. The combo box holds Locale objects, and an inner renderer shows each one by its own
 * language name. updatePreferencesFromPane writes the chosen locale to the "locale" property only
 * when it differs from the current language data's locale. resetPaneFromPreferences selects the
 * language data's locale, while propertyChanged selects the properties' locale when the "locale"
 * key changes.
 */
package norroren.gui.windows.propertiespanes;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.MacOS;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

public class LanguagePropertiesPane extends DIPreferencesPane implements
		PropertiesListener {

	/**
	 * One label is reused for every cell: it is set up for each call and returned.
	 */
	private class LanguageCellRenderer extends JLabel implements
			ListCellRenderer {
		private static final long serialVersionUID = -8143162018860964246L;

		public LanguageCellRenderer() {
			// The label is opaque everywhere except on MacOS, where the background colors set
			// below are therefore not painted.
			setOpaque(!(DIUtility.getOS() instanceof MacOS));
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			if (value instanceof Locale) {
				// Each locale is named in its own language, for example Locale.GERMAN shows
				// "Deutsch" and Locale.FRENCH "français"; a value that is not a Locale keeps the
				// text from the previous cell.
				setText(((Locale) value).getDisplayLanguage((Locale) value));
			}
			if (isSelected) {
				setForeground(list.getSelectionForeground());
				setBackground(list.getSelectionBackground());
			} else {
				setForeground(list.getForeground());
				setBackground(list.getBackground());
			}
			return this;
		}
	}

	private JComboBox languageComboBox;

	private static final long serialVersionUID = -2218530240480162347L;

	public LanguagePropertiesPane() {
		super(new DIPreferencesPaneData(DIUtility.getInstance().getImageFactory().getInternationalIcon(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("language")));
		this.languageComboBox = new JComboBox();
		this.languageComboBox.setRenderer(new LanguageCellRenderer());

		// The box lists the locales in the vector's order.
		Vector<Locale> locales = NorrorenApplication.getInstance().getLanguageDataManager().getAvailableLocales();
		for (Locale locale : locales) {
			languageComboBox.addItem(locale);
		}

		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridwidth = 2;

		add(DialogUtils.createJLabelFromKey("choose_language_description"),
				constraints);

		constraints.gridy++;
		constraints.gridwidth = 1;
		add(DialogUtils.createColonedJLabelFromKey("choose_language"),
				constraints);

		constraints.gridx++;
		add(languageComboBox, constraints);

		NorrorenApplication.getInstance().getProperties()
				.addPropertiesListener(this);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		NorrorenApplication.getInstance().getProperties()
				.removePropertiesListener(this);
	}

	@Override
	public void updatePreferencesFromPane() {
		// Locale equality compares language, country and variant, so choosing the locale already
		// in use writes nothing; an empty box gives a null selection, and calling equals on it
		// throws.
		if (!languageComboBox.getSelectedItem().equals(
				NorrorenApplication.getInstance().getLanguageData().getLocale())) {
			// The stored text is Locale.toString, for example "de_DE" for German as used in
			// Germany.
			NorrorenApplication.getInstance()
					.getProperties()
					.setProperty(
							"locale",
							((Locale) languageComboBox.getSelectedItem())
									.toString());
		}
	}

	@Override
	public void resetPaneFromPreferences() {
		// A locale that is not among the items leaves the current selection unchanged, since the
		// box is not editable.
		languageComboBox.setSelectedItem(NorrorenApplication.getInstance()
				.getLanguageData().getLocale());
	}

	@Override
	public void propertyChanged(PropertiesEvent event) {
		// Other keys are ignored, so changes to other preferences do not move the language
		// selection.
		if (event.getChangedPropertyKey().equals("locale")) {
			languageComboBox.setSelectedItem(NorrorenApplication.getInstance()
					.getProperties().getPropertiesLocale());
		}
	}
}
