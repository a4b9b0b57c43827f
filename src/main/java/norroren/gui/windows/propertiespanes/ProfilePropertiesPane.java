/*
 * Preferences pane that shows where the profile is stored and offers a button that resets all
 * application properties to their defaults. It has no field to save or load, so
 * updatePreferencesFromPane and resetPaneFromPreferences are empty. The reset runs as soon as the
 * button is pressed, not when the preferences are saved.
 */
package norroren.gui.windows.propertiespanes;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.data.DIPreferencesPaneData;
import ms.gui.framework.application.properties.ApplicationProperties;

import norroren.application.NorrorenApplication;
import norroren.gui.document.dialog.DialogUtils;

public class ProfilePropertiesPane extends DIPreferencesPane implements
		ActionListener {

	private static final long serialVersionUID = 394326689513404282L;

	private JButton resetProfileButton;

	public ProfilePropertiesPane() {
		super(new DIPreferencesPaneData(DIUtility.getInstance()
				.getImageFactory().getUserIcon(), NorrorenApplication
				.getInstance().getLanguageData().getLanguageEntry("profile")));

		resetProfileButton = DIUtility.getInstance().getButtonFactory()
				.createDefaultButton();
		// The button text and the heading below use the same key, "rest_profile", which is spelled
		// as it stands.
		resetProfileButton.setText(NorrorenApplication.getInstance()
				.getLanguageData().getLanguageEntry("rest_profile"));
		// The pane handles its own button, so actionPerformed below runs on every click.
		resetProfileButton.addActionListener(this);

		setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(DialogUtils.createColonedJLabelFromKey("profile_location",
				Font.BOLD, 0), constraints);

		constraints.gridy += 1;
		// The profile path is read once here, so a later change to it does not show until a new
		// pane is built.
		add(DialogUtils.createJLabel(NorrorenApplication.getInstance()
				.getPropertiesManager().getProfilePath(), -1,
				0), constraints);

		constraints.gridy += 1;
		// A 10-pixel top inset separates the reset section from the location lines above it.
		constraints.insets = new Insets(10, 0, 0, 0);
		add(DialogUtils.createJLabelFromKey("rest_profile", Font.BOLD,
				0), constraints);

		constraints.gridy += 1;
		constraints.insets = new Insets(0, 0, 0, 0);
		add(DialogUtils.createJLabelFromKey("reset_profile_description"),
				constraints);

		constraints.gridy += 1;
		add(resetProfileButton, constraints);
	}

	/**
	 * Nothing is saved here because the button acts at once.
	 */
	@Override
	public void updatePreferencesFromPane() {
		// intentionally left blank
	}

	@Override
	public void resetPaneFromPreferences() {
		// intentionally left blank
	}

	/**
	 * The reset runs on each click with no confirmation, on the live properties object the other
	 * panes read from.
	 */
	public void actionPerformed(ActionEvent e) {
		NorrorenApplication app = NorrorenApplication.getInstance();

		ApplicationProperties props = app.getProperties();

		try {
			app.getPropertiesManager().resetPropertiesToDefault(props);
		} catch (IOException e1) {
			// An IOException is only printed, and the pane shows nothing about the failure.
			e1.printStackTrace();
		}
	}
}
