/*
 * Preferences window that shows each preferences pane as a tab in a top-tabbed pane, with Cancel
 * and OK buttons in a row below it. addPreferencesPaneToGUI loads a pane's values from the
 * preferences, makes the pane's direct children transparent and wraps the pane so it sits in the
 * top-left corner of its tab. OK writes every pane in preferencesPanes back to the preferences
 * before the window closes. Cancel closes it without writing. Both buttons share this listener and
 * are told apart by action command, which also serves as the language key for their labels.
 */
package ms.gui.di.swing.windows;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIPreferencesPane;
import ms.gui.di.swing.components.WindowsButtonRowComponent;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIPreferencesWindowData;
import ms.gui.framework.application.language.LanguageData;

/*
 * -- Java-include --
 * include java.awt.BorderLayout
 * include java.awt.Component
 * include java.awt.event.ActionEvent
 * include java.awt.event.ActionListener
 * include java.util.Iterator
 * include javax.swing.BorderFactory
 * include javax.swing.JButton
 * include javax.swing.JComponent
 * include javax.swing.JPanel
 * include javax.swing.JTabbedPane
 */

public class WindowsPreferencesWindow extends DIPreferencesWindow implements ActionListener {

	private static final long serialVersionUID = -6514287514421666717L;

	/**
	 * Serves as the cancel button's action command and LanguageData key; OK below works the same
	 * way.
	 */
	private static String CANCEL = "cancel";
	private static String OK = "ok";
	
	private JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
	
	private WindowsButtonRowComponent buttonRowComp;
	
	private JButton okButton;
	private JButton cancelButton;
	
	/**
	 * Each button comes from the shared button factory and is wired to this window's
	 * actionPerformed with the given command.
	 */
	private JButton createButton(String actionCommand){
		JButton button = DIUtility.getInstance().getButtonFactory().createDefaultButton();
		button.addActionListener(this);
		button.setActionCommand(actionCommand);
		return button;
	}
	
	public WindowsPreferencesWindow(DIPreferencesWindowData data){
		super(data);
		tabbedPane.setFocusable(false);
		tabbedPane.setBorder(BorderFactory.createEmptyBorder(7, 6, 0, 8));
		
		okButton = createButton(OK);
		cancelButton = createButton(CANCEL);
		
		// The array lists cancel first, then OK.
		DIButtonRowData rowData = new DIButtonRowData(new JButton[]{cancelButton, okButton}, null);
		buttonRowComp = new WindowsButtonRowComponent(rowData);
			
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		add(buttonRowComp, BorderLayout.SOUTH);
	}
	@Override
	public void setLanguageData(LanguageData data) {
		okButton.setText(data.getLanguageEntry(OK));
		cancelButton.setText(data.getLanguageEntry(CANCEL));
		setTitle(data.getLanguageEntry("preferences"));
	}
	@Override
	protected void addPreferencesPaneToGUI(DIPreferencesPane pane) {
		// The pane is reset from the stored preferences before it is shown, so the tab opens with
		// current values.
		pane.resetPaneFromPreferences();
		for(Component component : pane.getComponents()){
			if(component instanceof JComponent) ((JComponent)component).setOpaque(false);
		}
		JPanel paneHolder = new JPanel(new BorderLayout());
		paneHolder.setOpaque(false);
		// Placing the pane WEST in a holder that sits NORTH of the tab panel keeps it at its
		// preferred size in the top-left corner instead of stretching it to fill the tab.
		paneHolder.add(pane, BorderLayout.WEST);
		paneHolder.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		JPanel tabPanel = new JPanel(new BorderLayout());
		tabPanel.setOpaque(false);
		tabPanel.add(paneHolder, BorderLayout.NORTH);
		tabbedPane.addTab(pane.getData().getTitle(), tabPanel);
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// Any command other than OK, including cancel, skips saving and only closes the window.
		if(e.getActionCommand().equals(OK)){
			Iterator<DIPreferencesPane> panes = preferencesPanes.iterator();
			while(panes.hasNext()) panes.next().updatePreferencesFromPane();
		}
		dispose();
		setVisible(false);
	}
}
