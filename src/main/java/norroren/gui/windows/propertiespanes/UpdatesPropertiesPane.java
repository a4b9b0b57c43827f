/*
 * Shows a description label and one check box for whether the application checks for updates
 * automatically, both backed by the application property "check for updates automatically".
 * resetPaneFromPreferences copies the stored value into the box, and updatePreferencesFromPane
 * writes the box's state back. While registered as a properties listener, the pane refreshes
 * itself whenever that key changes elsewhere.
 */
package norroren.gui.windows.propertiespanes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

/**
 * A properties pane that allows configuring the update checking preferences.
 *
 */
public class UpdatesPropertiesPane extends DIPreferencesPane implements PropertiesListener
{
	private static final long serialVersionUID = -2279157695428264454L;
	
	/**
	 * Holds the user's choice until updatePreferencesFromPane writes it out; its label text is set
	 * in the constructor.
	 */
	private JCheckBox checkAutomaticallyBox = DIUtility.getInstance().getButtonFactory().createDefaultCheckBox();

	public UpdatesPropertiesPane()
	{
		// The icon and the localized "updates" title given to the superclass describe this pane.
		super(new DIPreferencesPaneData(DIUtility.getInstance().getImageFactory().getUpdateIcon(), NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("updates")));
		this.checkAutomaticallyBox.setText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("check_for_updates_automatically"));
		this.setLayout(new GridBagLayout());
		// One constraints object is reused: gridx stays 0 and gridy is bumped, so the check box
		// sits directly under the label, both anchored to the left.
		GridBagConstraints g = new GridBagConstraints();
		g.gridx = 0;
		g.gridy = 0;
		g.anchor = GridBagConstraints.WEST;
		this.add(
				DialogUtils.createJLabelFromKey("check_for_updates_description"),
				g
				);
		
		g.gridy++;
		this.add(
				this.checkAutomaticallyBox,
				g
				);

		// From here on, property changes reach propertyChanged, which reloads the box only for the
		// update key.
		NorrorenApplication.getInstance().getProperties().addPropertiesListener(this);
	}

	@Override
	public void updatePreferencesFromPane()
	{
		// Unregistering before the write keeps this pane's own change from calling back into
		// resetPaneFromPreferences. After this call the pane gets no further property events.
		NorrorenApplication.getInstance().getProperties().removePropertiesListener(this);
		ApplicationProperties props = NorrorenApplication.getInstance().getProperties();
		// The key must match the one read in resetPaneFromPreferences and tested in
		// propertyChanged character for character.
		props.setProperty(
				"check for updates automatically", 
				this.checkAutomaticallyBox.isSelected()
				);
	}

	@Override
	public void resetPaneFromPreferences()
	{
		ApplicationProperties props = NorrorenApplication.getInstance().getProperties();
		// The Boolean returned is unboxed for setSelected, so a null value for this key throws
		// NullPointerException.
		this.checkAutomaticallyBox.setSelected(props.getProperty("check for updates automatically", Boolean.class));
	}

	@Override
	public void propertyChanged(PropertiesEvent event)
	{
		// Only this key triggers a refresh, so the other panes' writes on OK leave an unsaved tick
		// alone.
		if (event.getChangedPropertyKey().equals("check for updates automatically"))
			this.resetPaneFromPreferences();
	}

}
