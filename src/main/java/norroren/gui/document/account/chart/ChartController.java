package norroren.gui.document.account.chart;

import java.awt.Desktop;
import java.awt.Window;
import java.io.File;

import javax.swing.SwingUtilities;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.framework.controller.Controller;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;

import norroren.application.NorrorenApplication;

/**
 * The ChartController is associated with the AccountChartView and the 
 * ChartUIViewListener and handles the interaction between UI and the chart presenter.
 */
public class ChartController extends Controller<AccountSelectionModel, AccountChartView> implements ChartUIViewListener {

	/**
	 * Create a new ChartController.
	 * @param model the model which this controller belongs to.
	 * @param presenterView view which this controller belongs to.
	 */
	public ChartController(AccountSelectionModel model, AccountChartView presenterView) {
		super(model, presenterView);
	}

	@Override
	public void setChartType(ChartUIViewEvent e, ChartType type) {
		presenterView.getChartCreator().setChartType(type);
		// updateChart(false) is enough here, because createChart rebuilds the chart whenever the
		// existing renderer does not match the new type.
		presenterView.updateChart(false);
	}
	
	@Override
	public void setCrossEntriesIncluded(ChartUIViewEvent e, boolean including) {
		// createChart recalculates the raw values on every call, so the new setting applies
		// without forcing a rebuild.
		presenterView.getCalculator().setIncludeCrossEntries(including);
		presenterView.updateChart(false);
	}

	@Override
	public void saveChart(ChartUIViewEvent e) {
		ChartPanel chart = presenterView.getChartPanel();

		if (chart != null) {
			Window parent = SwingUtilities.getWindowAncestor(presenterView.getView());

			DIFileChooser chooser =
					DIUtility.getInstance().createFileChooser(new DIFileChooserData(
							parent,
							DIFileChooserData.SAVE,
							NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("image_file"),
							new String[] {"png", "jpg"},
							false));

			File file = chooser.openChooser();

			if (file != null) {
				// The image uses the on-screen size times the panel scale. For example, a width of
				// 400 at scale 1.5 gives 600 pixels.
				int width = (int) Math.round(chart.getSize().width * chart.getScaleX());
				int height = (int) Math.round(chart.getSize().height * chart.getScaleY());

				try {
					// The extension check ignores case. Any name not ending in ".jpg", including
					// ".jpeg", is written as PNG.
					if (file.getName().toLowerCase().endsWith(".jpg")) {
						ChartUtilities.saveChartAsJPEG(file, 1.0f, chart.getChart(), width, height);
					} else {
						ChartUtilities.saveChartAsPNG(file, chart.getChart(), width, height);
					}

					// The saved file is opened with the desktop's default application. Any failure
					// while saving or opening is only printed.
					Desktop.getDesktop().open(file);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Finalizes the object and sets all references to null.
	 */
	@Override
	protected void finalize() throws Throwable {
		presenterView = null;
		model = null;
		
		super.finalize();
	}
}
