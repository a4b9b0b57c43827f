/*
 * Builds the chart's bottom-bar controls: two segmented toggle buttons for the comparison and
 * development charts, a save button, and a cross-entries checkbox that exists only when the
 * constructor flag is true. getView hands them out in display order. The getters expose the same
 * instances to the inherited listener setup, which the constructor starts last.
 */
package norroren.gui.document.account.chart;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.image.SwingImageManager;

import norroren.application.NorrorenApplication;

/**
 * View for the bottom bar.
 */
public class ChartUIBottomBarElement extends ChartUIView {
	private JToggleButton showComparisonButton;
	private JToggleButton showDevelopmentButton;
	private JButton saveButton;
	private JCheckBox includeCrossEntries;

	public ChartUIBottomBarElement(boolean visibleCrossButton) {
		super(visibleCrossButton);

		DIUtility util = DIUtility.getInstance();
		DIButtonFactory bFactory = util.getButtonFactory();

		NorrorenApplication application = NorrorenApplication.getInstance();
		LanguageData langData = application.getLanguageData();
		SwingImageManager iManager = application.getImageManager();
		
		// SEGMENT_FIRST here and SEGMENT_LAST on the development button make the pair one
		// segmented control, so getView keeps them adjacent with comparison first.
		showComparisonButton = (JToggleButton) bFactory.makeButtonSegmented(
				bFactory.makeBottomBarButton(bFactory.createDefaultToggleButton()), DIButtonFactory.SEGMENT_FIRST);
		showComparisonButton.setToolTipText(langData.getLanguageEntry("show_comparison_chart"));
		showComparisonButton.setIcon(iManager.getImage("comparison_chart.png"));

		showDevelopmentButton = (JToggleButton) bFactory.makeButtonSegmented(
				bFactory.makeBottomBarButton(bFactory.createDefaultToggleButton()), DIButtonFactory.SEGMENT_LAST);
		showDevelopmentButton.setToolTipText(langData.getLanguageEntry("show_development_chart"));
		showDevelopmentButton.setIcon(iManager.getImage("development_chart.png"));
		
		saveButton = bFactory.createDefaultButton();
		saveButton = (JButton) bFactory.makeBottomBarButton(saveButton);
		saveButton.setText(langData.getLanguageEntry("save_chart"));
		
		// Without the flag the checkbox stays null, so getCrossEntriesIncludedButton returns null
		// and getView leaves it out.
		if (visibleCrossButton) {
			includeCrossEntries = (JCheckBox) bFactory.makeBottomBarButton(bFactory.createDefaultCheckBox());
			includeCrossEntries.setText(langData.getLanguageEntry("include_cross_entries_in_chart"));
		}
		
		// Called last, once every field the getters return has been built.
		installListener();
	}

	@Override
	public Iterator<JComponent> getView() {
		Vector<JComponent> components = new Vector<JComponent>();
		
		components.add(showComparisonButton);
		components.add(showDevelopmentButton);
		
		// The order is comparison, development, the optional checkbox, then save; each call builds
		// a new Vector.
		if (visibleCrossButton) {
			components.add(includeCrossEntries);
		}
		
		components.add(saveButton);
		
		return components.iterator();
	}
	
	@Override
	public AbstractButton getComparisonButton() {
		return showComparisonButton;
	}

	@Override
	public AbstractButton getDevelopmentButton() {
		return showDevelopmentButton;
	}
	
	@Override
	public AbstractButton getSaveButton() {
		return saveButton;
	}	
	
	@Override
	public AbstractButton getCrossEntriesIncludedButton() {
		return includeCrossEntries;
	}
	
	/**
	 * The superclass cleanup runs first, and afterwards every getter here returns null.
	 */
	@Override
	public void cleanUp() {
		super.cleanUp();
		
		includeCrossEntries = null;
		saveButton = null;
		showComparisonButton = null;
		showDevelopmentButton = null;
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}	
}
