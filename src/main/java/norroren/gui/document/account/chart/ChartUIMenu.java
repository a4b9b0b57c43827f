/*
 * Offers the same chart actions as plain menu items: two items that select the comparison or
 * development chart, a save item, and a cross-entries item created only when the constructor flag
 * is true. The getters return these items as AbstractButton, so this menu provides the same four
 * accessors as the bottom bar to the listener setup inherited from ChartUIView, which the
 * constructor starts last.
 */
package norroren.gui.document.account.chart;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import ms.gui.framework.application.language.LanguageData;

import norroren.application.NorrorenApplication;
import norroren.gui.components.TextTwoStateMenuItem;

/**
 * View for a special menu.
 */
public class ChartUIMenu extends ChartUIView {
	private JMenuItem showComparisonChartItem;
	private JMenuItem showDevelopmentChartItem;
	private JMenuItem saveItem;
	private TextTwoStateMenuItem includeCrossEntriesItem;

	/**
	 * Create a new instance of ChartUIMenu.
	 */
	public ChartUIMenu(boolean visibleCrossButton) {
		super(visibleCrossButton);
		
		showComparisonChartItem = new JMenuItem();
		showDevelopmentChartItem = new JMenuItem();
		saveItem = new JMenuItem();

		// Without the flag this item stays null; getCrossEntriesIncludedButton then returns null
		// and getView skips it.
		if (visibleCrossButton) {
			includeCrossEntriesItem = new TextTwoStateMenuItem();
		}
		
		LanguageData data = NorrorenApplication.getInstance().getLanguageData();
		
		showComparisonChartItem.setText(data.getLanguageEntry("show_comparison_chart"));
		showDevelopmentChartItem.setText(data.getLanguageEntry("show_development_chart"));
		// The ellipsis marks that saving opens a further dialog, the file chooser in
		// ChartController.saveChart.
		saveItem.setText(data.getLanguageEntry("save_chart") + "...");
		
		if (includeCrossEntriesItem != null) {
			// The item keeps two labels: the include entry while unselected and the exclude entry
			// while selected.
			includeCrossEntriesItem.setUnselectedText(data.getLanguageEntry("include_cross_entries_in_chart"));
			includeCrossEntriesItem.setSelectedText(data.getLanguageEntry("exclude_cross_entries_from_chart"));
		}
		
		installListener();
	}

	@Override
	public Iterator<JComponent> getView() {
		Vector<JComponent> components = new Vector<JComponent>();
		
		components.add(showComparisonChartItem);
		components.add(showDevelopmentChartItem);
		
		if (visibleCrossButton) {
			components.add(includeCrossEntriesItem);
		}
		
		components.add(saveItem);
		
		return components.iterator();
	}

	@Override
	public AbstractButton getComparisonButton() {
		return showComparisonChartItem;
	}

	@Override
	public AbstractButton getDevelopmentButton() {
		return showDevelopmentChartItem;
	}
	
	@Override
	public AbstractButton getSaveButton() {
		return saveItem;
	}
	
	@Override
	public AbstractButton getCrossEntriesIncludedButton() {
		return includeCrossEntriesItem;
	}
}
