/*
 * Preferences pane with one checkbox tied to the boolean property "show developer menu".
 * updatePreferencesFromPane writes the box's state, resetPaneFromPreferences reads it back, and
 * propertyChanged re-reads it when that key changes elsewhere. The constructor adds the pane as a
 * properties listener, and it is removed only in finalize.
 */
package norroren.gui.windows.propertiespanes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;

import norroren.application.NorrorenApplication;

public class AdvancedPropertiesPane extends DIPreferencesPane implements PropertiesListener {

	private static final long serialVersionUID = -827326699458035467L;

	private JCheckBox showDeveloperMenu;
	
	public AdvancedPropertiesPane() {
		// The pane data pairs the generic preferences icon with the localized "advanced" title.
		super(new DIPreferencesPaneData(DIUtility.getInstance().getImageFactory().getPreferencesIcon(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("advanced")));
		showDeveloperMenu = new JCheckBox(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("show_developer_menu"));
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		// A weight of 1 lets the cell take the pane's spare width, and WEST keeps the checkbox on
		// the left edge.
		constraints.weightx = 1;
		constraints.anchor = GridBagConstraints.WEST;
		add(showDeveloperMenu, constraints);
		
		NorrorenApplication.getInstance().getProperties().addPropertiesListener(this);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		NorrorenApplication.getInstance().getProperties().removePropertiesListener(this);
	}

	@Override
	public void updatePreferencesFromPane() {
		// The checkbox state is boxed to a Boolean under the same key that the two methods below
		// read and watch.
		NorrorenApplication.getInstance().getProperties().setProperty("show developer menu", showDeveloperMenu.isSelected());
		
	}

	@Override
	public void resetPaneFromPreferences() {
		// If getProperty returns null, unboxing it for setSelected throws a NullPointerException,
		// so the key must hold a Boolean.
		showDeveloperMenu.setSelected(NorrorenApplication.getInstance().getProperties().getProperty("show developer menu", Boolean.class));
		
	}

	@Override
	public void propertyChanged(PropertiesEvent event) {
		// Only this key triggers a reset, so a change to any other property does not overwrite the
		// checkbox while the user is editing it.
		if(event.getChangedPropertyKey().equals("show developer menu")) {
			resetPaneFromPreferences();
		}
	}
}
