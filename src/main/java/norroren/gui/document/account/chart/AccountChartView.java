package norroren.gui.document.account.chart;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesEvent;
import ms.gui.framework.application.properties.PropertiesListener;
import ms.gui.framework.controller.PresenterView;

import org.jfree.chart.ChartPanel;

import norroren.application.NorrorenApplication;
import norroren.banking.event.AccountRawStatisticsCalculatorEvent;
import norroren.banking.event.AccountRawStatisticsCalculatorListener;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;

/**
 * This class show encapsulates a chart panel, as well as a
 * chart creator and an account selection. It will also update
 * the chart if necessary.
 */
public class AccountChartView implements PresenterView<AccountSelectionModel, JComponent>, PropertiesListener, AccountRawStatisticsCalculatorListener {
	/**
	 * The model which contains information about affected accounts.
	 */
	private AccountSelectionModel model;

	/**
	 * The chart panel.
	 */
	private ChartPanel panel;
	/**
	 * The chart creator.
	 */
	private ChartCreator creator;
	/**
	 * Utility to calculate chart values.
	 */
	private AccountStatisticsCalculator calculator;
	/**
	 * A label showed when no document is open.
	 */
	private JLabel overlayLabel;

	/**
	 * @return the calculator used for the chart values.
	 */
	public AccountStatisticsCalculator getCalculator() {
		return calculator;
	}

	/**
	 * Create a new AccountChartView using the given calculator.
	 * @param calculator the calculator providing the chart values.
	 */
	public AccountChartView(AccountStatisticsCalculator calculator) {
		if (calculator == null)
			throw new IllegalArgumentException("AccountChartView: calculator is not allowed to be null!");

		this.calculator = calculator;
		
		panel = new ChartPanel(null);
		creator = new ChartCreator(this.calculator);
		
		ApplicationProperties props = NorrorenApplication.getInstance().getProperties();
		
		// If both chart type properties are true, DEVELOPMENT wins because it is applied last. If
		// neither is true, the creator keeps its own default.
		if (props.getProperty("chart type comparision", Boolean.class)) {
			creator.setChartType(ChartType.COMPARISION);
		}
		
		if (props.getProperty("chart type development", Boolean.class)) {
			creator.setChartType(ChartType.DEVELOPMENT);
		}
		
		panel.setMouseZoomable(false);
		panel.setPopupMenu(null);
		panel.setOpaque(false);
		
		// OverlayLayout stacks children over the chart area, so the overlay label fills the panel
		// and its centered text sits over the empty chart.
		panel.setLayout(new OverlayLayout(panel));
		NorrorenApplication.getInstance().getProperties().addPropertiesListener(this);
	}

	@Override
	public JComponent getView() {
		return panel;
	}
	
	public ChartCreator getChartCreator() {
		return creator;
	}

	/**
	 * @return the panel
	 */
	public ChartPanel getChartPanel() {
		return panel;
	}

	/**
	 * Update the chart on screen.
	 * @param force force a refresh of the chart
	 */
	public void updateChart(boolean force) {
		// Without a model nothing is drawn. setModel(null) clears the chart itself.
		if (model != null)
			panel.setChart(creator.createChart(force));
	}

	@Override
	public AccountSelectionModel getModel() {
		return model;
	}

	@Override
	public void setModel(AccountSelectionModel model) {
		// The view must be detached from the old accounts first. Otherwise their observers keep
		// calling valuesChanged after the selection changes.
		if (this.model != null)
			this.model.removeObserverListener(this);

		this.model = model;

		if (this.model != null) {
			if (overlayLabel != null) {
				panel.remove(overlayLabel);
				overlayLabel = null;
			}

			this.model.addObserverListener(this);
			// The accounts must be set before createChart, because createChart recalculates raw
			// values from this calculator.
			this.calculator.setAccounts(this.model.getAccounts());
			panel.setChart(creator.createChart(true));
			
			// The panel listens to its own mouse events only while a model is set, once however
			// often the model changes. setModel(null) removes it again.
			panel.removeMouseListener(panel);
			panel.addMouseListener(panel);
		} else {
			panel.removeMouseListener(panel);

			// The label is added only while the panel has no child components, and its text is
			// refreshed on each call.
			if (panel.getComponentCount() < 1) {
				if (overlayLabel == null) {
					overlayLabel = new JLabel();
					overlayLabel.setHorizontalAlignment(SwingConstants.CENTER);

					panel.add(overlayLabel);
				}

				overlayLabel.setText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("open_document_to_get_started"));
			}
			
			panel.setChart(null);
		}
	}
	
	/**
	 * Finalizes the object and set references to null.
	 */
	@Override
	protected void finalize() throws Throwable {
		creator = null;
		model = null;
		panel = null;
		
		NorrorenApplication.getInstance().getProperties().removePropertiesListener(this);
		
		super.finalize();
	}
	
	/**
	 * Identifies which preference keys should invoke a refresh of the chart.
	 */
	private static Vector<String> prefKeys = new Vector<String>();
	
	/**
	 * Setup prefKeys.
	 */
	static {
		prefKeys.add("chart account balance color");
		prefKeys.add("chart expenditure color");
		prefKeys.add("chart gradient bottom color");
		prefKeys.add("chart gradient top color");
		prefKeys.add("chart number viewed account");
		prefKeys.add("chart revenue color");
		prefKeys.add("cross entries included");
	}
	
	@Override
	public void propertyChanged(PropertiesEvent event) {
		// Only the keys in prefKeys force a full rebuild, since colors and the month count are
		// read when a chart is built. Any other property change is ignored here.
		if (prefKeys.contains(event.getChangedPropertyKey())) {
			updateChart(true);
		}
	}

	@Override
	public void valuesChanged(AccountRawStatisticsCalculatorEvent event) {
		// Not forced, so the existing chart keeps its formatting and only its dataset is replaced
		// when the type still matches.
		updateChart(false);
	}
}
