/*
 * Preferences pane for the chart colors, the number of months the chart shows, the entry sort
 * order and three on/off options. The constructor creates the controls and places them in a grid
 * with a label in column 0 and the control to its right. updatePreferencesFromPane writes each
 * control under its property key, and resetPaneFromPreferences reads every key back into its
 * control. propertyChanged runs a full reset on any property change. The pane adds itself as a
 * listener in the constructor, but updatePreferencesFromPane removes it and no shown code adds it
 * back, so after the first save the pane no longer follows outside changes.
 */
package norroren.gui.windows.propertiespanes;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSlider;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

public class AppearancePropertiesPane extends DIPreferencesPane implements
		PropertiesListener {

	private static final long serialVersionUID = -8194404020593621705L;

	private ColorEditor gradientTopEditor;
	private ColorEditor gradientBottomEditor;
	private ColorEditor revenueColorEditor;
	private ColorEditor expenditureColorEditor;
	private ColorEditor balanceColorEditor;
	/**
	 * The slider gives the month count, from 5 to 24.
	 */
	private JSlider numberMonthsSlider;
	private JComboBox entriesSortingTypeBox;
	/**
	 * Restores the last opened file at startup when checked; the name is used as it stands.
	 */
	private JCheckBox automaticalltOpenLastOpenedFile;
	private JCheckBox saveWindowInformation;
	private JCheckBox enableInTableEditing;
	
	public AppearancePropertiesPane() {
		super(new DIPreferencesPaneData(DIUtility.getInstance().getImageFactory().getAppearanceIcon(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("appearance")));

		// Listen to properties so that always the right properties will be
		// shown
		NorrorenApplication.getInstance().getProperties().addPropertiesListener(this);

		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

		this.gradientTopEditor = new ColorEditor(langData.getLanguageEntry("gradient_top_color"));
		this.gradientBottomEditor = new ColorEditor(langData.getLanguageEntry("gradient_bottom_color"));

		this.revenueColorEditor = new ColorEditor(langData.getLanguageEntry("revenue_color"));
		this.expenditureColorEditor = new ColorEditor(langData.getLanguageEntry("expenditure_color"));
		this.balanceColorEditor = new ColorEditor(langData.getLanguageEntry("account_balance_color"));

		// Arguments are orientation, minimum 5, maximum 24 and start value 5.
		this.numberMonthsSlider = new JSlider(JSlider.HORIZONTAL, 5, 24, 5);
		// Labels are painted at major ticks counted from the minimum, so they show 5, 10, 15 and
		// 20, and 24 has no label.
		this.numberMonthsSlider.setMajorTickSpacing(5);
		this.numberMonthsSlider.setMinorTickSpacing(1);
		this.numberMonthsSlider.setPaintTicks(true);
		this.numberMonthsSlider.setPaintLabels(true);

		this.entriesSortingTypeBox = new JComboBox();
		// Ascending is index 0 and descending index 1. The stored boolean is whether index 1 is
		// selected, so it holds after the language is reloaded too.
		this.entriesSortingTypeBox.addItem(langData.getLanguageEntry("sort_by_date_ascending"));
		this.entriesSortingTypeBox.addItem(langData.getLanguageEntry("sort_by_date_descending"));
		
		DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
		this.automaticalltOpenLastOpenedFile = bFactory.createDefaultCheckBox();
		this.automaticalltOpenLastOpenedFile.setText(langData.getLanguageEntry("automatically_open_last_opened_file"));
		
		this.saveWindowInformation = bFactory.createDefaultCheckBox();
		this.saveWindowInformation.setText(langData.getLanguageEntry("save_window_information"));
		
		this.enableInTableEditing = bFactory.createDefaultCheckBox();
		this.enableInTableEditing.setText(langData.getLanguageEntry("enable_in_table_editing"));
		
		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = 4;
		// The heading spans four columns, with a 10-pixel gap below it before the color rows.
		constraints.insets = new Insets(0, 0, 10, 0);

		add(DialogUtils.createColonedJLabelFromKey("change_colors_description", Font.BOLD, 0), constraints);

		constraints.gridy += 1;
		// Each color row puts a label in column 0 and its editor in column 1, which is why every
		// row resets gridx to 0.
		constraints.gridwidth = 1;
		constraints.insets = new Insets(0, 0, 0, 0);

		add(DialogUtils.createColonedJLabel(gradientTopEditor.getDescription()), constraints);

		constraints.gridx += 1;
		add(gradientTopEditor, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(DialogUtils.createColonedJLabel(gradientBottomEditor.getDescription()), constraints);

		constraints.gridx += 1;
		add(gradientBottomEditor, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(DialogUtils.createColonedJLabel(revenueColorEditor.getDescription()), constraints);

		constraints.gridx += 1;
		add(revenueColorEditor, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(DialogUtils.createColonedJLabel(expenditureColorEditor.getDescription()), constraints);

		constraints.gridx += 1;
		add(expenditureColorEditor, constraints);

		constraints.gridy += 1;
		constraints.gridx = 0;

		add(DialogUtils.createColonedJLabel(balanceColorEditor.getDescription()), constraints);

		constraints.gridx += 1;
		add(balanceColorEditor, constraints);

		constraints.gridy += 1;
		// A 15-pixel top inset separates the month section from the colors above it.
		constraints.insets = new Insets(15, 0, 0, 0);
		constraints.gridx = 0;
		constraints.gridwidth = 4;

		add(DialogUtils.createColonedJLabelFromKey("change_number_of_months_description", Font.BOLD, 0),
				constraints);

		constraints.gridy += 1;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(numberMonthsSlider, constraints);

		constraints.gridy += 1;
		constraints.insets = new Insets(15, 0, 0, 0);
		// The sort label takes one column and the box takes the next two.
		constraints.gridwidth = 1;
		add(DialogUtils.createColonedJLabelFromKey("sorting_of_entries"), constraints);
		constraints.gridx += 1;
		constraints.gridwidth = 2;
		add(entriesSortingTypeBox, constraints);

		constraints.gridx = 0;
		// The first checkbox keeps the 15-pixel top inset from the sort row; the inset is cleared
		// only for the checkboxes after it.
		constraints.gridy += 1;
		constraints.gridwidth = 3;
		add(automaticalltOpenLastOpenedFile, constraints);
		
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.gridy += 1;
		add(saveWindowInformation, constraints);
		
		constraints.gridy += 1;
		add(enableInTableEditing, constraints);
	}

	@Override
	protected void finalize() throws Throwable {
		gradientBottomEditor = gradientTopEditor = revenueColorEditor = expenditureColorEditor = balanceColorEditor = null;

		numberMonthsSlider = null;
		entriesSortingTypeBox = null;

		automaticalltOpenLastOpenedFile = null;
		enableInTableEditing = null;
		
		NorrorenApplication.getInstance().getProperties()
				.removePropertiesListener(this);

		super.finalize();
	}

	@Override
	public void updatePreferencesFromPane() {
		// Removing the listener first means setProperty calls below cannot cause a reset that
		// reloads stored values into controls not yet written, as long as setProperty notifies
		// listeners straight away.
		NorrorenApplication.getInstance().getProperties()
				.removePropertiesListener(this);

		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();

		properties.setProperty("chart gradient top color",
				gradientTopEditor.getColor());
		properties.setProperty("chart gradient bottom color",
				gradientBottomEditor.getColor());

		properties.setProperty("chart revenue color",
				revenueColorEditor.getColor());
		properties.setProperty("chart expenditure color",
				expenditureColorEditor.getColor());
		properties.setProperty("chart account balance color",
				balanceColorEditor.getColor());

		// The slider's int is stored under "chart number viewed account", the same key the reset
		// reads.
		properties.setProperty("chart number viewed account",
				numberMonthsSlider.getValue());

		properties.setProperty("automatically open last opened file", automaticalltOpenLastOpenedFile.isSelected());
		
		// True means descending, since index 1 holds the descending item.
		properties.setProperty("inverse entry order in table", entriesSortingTypeBox.getSelectedIndex() == 1);
		properties.setProperty("save window information", saveWindowInformation.isSelected());
		properties.setProperty("enable in table editing", enableInTableEditing.isSelected());
	}

	@Override
	public void resetPaneFromPreferences() {
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();

		gradientTopEditor.setColor(properties.getProperty("chart gradient top color",
				Color.class));
		gradientBottomEditor.setColor(properties.getProperty(
				"chart gradient bottom color", Color.class));

		revenueColorEditor.setColor(properties.getProperty(
				"chart revenue color", Color.class));
		expenditureColorEditor.setColor(properties.getProperty(
				"chart expenditure color", Color.class));
		balanceColorEditor.setColor(properties.getProperty(
				"chart account balance color", Color.class));

		// An Integer is unboxed here, so a null value throws; a stored value outside 5 to 24 is
		// clamped by the slider's model, so 30 shows as 24.
		numberMonthsSlider.setValue(properties.getProperty(
				"chart number viewed account", Integer.class));
		
		automaticalltOpenLastOpenedFile.setSelected(properties.getProperty("automatically open last opened file", Boolean.class));
		
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		String item = null;
		
		// The item is found by its localized text, which matches what the constructor added only
		// while the language entries are unchanged; a non-editable combo box ignores an item it
		// does not contain and keeps its current selection.
		if (properties.getProperty("inverse entry order in table", Boolean.class)) {
			item = langData.getLanguageEntry("sort_by_date_descending");
		} else {
			item = langData.getLanguageEntry("sort_by_date_ascending");
		}
		
		entriesSortingTypeBox.setSelectedItem(item);
		saveWindowInformation.setSelected(properties.getProperty("save window information", Boolean.class));
		enableInTableEditing.setSelected(properties.getProperty("enable in table editing", Boolean.class));
	}

	@Override
	public void propertyChanged(PropertiesEvent event) {
		// Any key at all triggers a full reload, not just the keys this pane edits.
		resetPaneFromPreferences();
	}
}
