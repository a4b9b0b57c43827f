/*
 * Builds a modeless summary window for the parent's document, showing a total balance, month-based
 * statistics with a spinner for the number of months, and a chart over all accounts. The
 * constructor creates the views, builds a selection model and a statistics model from the
 * document's accounts, connects controllers to views and UI views, then lays everything out inside
 * a toolbar component whose bottom bar holds the chart controls. The object registers itself as
 * the dialog's window listener so windowClosing can release the chart objects and drop its
 * references.
 */
package norroren.gui.document.dialog;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.account.chart.AccountChartView;
import norroren.gui.document.account.chart.AccountSelectionModel;
import norroren.gui.document.account.chart.ChartController;
import norroren.gui.document.account.chart.ChartUIBottomBarElement;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;
import norroren.gui.document.account.statistics.AccountStatisticsController;
import norroren.gui.document.account.statistics.AccountStatisticsModel;
import norroren.gui.document.account.statistics.AccountStatisticsUIView;
import norroren.gui.document.account.statistics.AccountStatisticsView;
import norroren.gui.document.account.statistics.TotalBalanceView;

/**
 * This class handles the "Summary" dialog from the GUI perspective
 */
public class SV21DocumentSummaryDialog extends NorrorenModlessDialog implements WindowListener {

    /**
     * Views and controllers are kept in fields so windowClosing can reach them; only the
     * chart-related ones are released there.
     */
    private AccountChartView chartView;
    private AccountStatisticsView statisticsView;
    private TotalBalanceView balanceView;
    private ChartController chartController;
    private AccountStatisticsController statisticsController;
    private ChartUIBottomBarElement chartUIView;
    private AccountStatisticsUIView statisticsUIView;

    /**
     * Creates a new instance of the dialog
     *
     * @param parentWindow	the parent owner
     */
    public SV21DocumentSummaryDialog(SV21DocumentWindow parentWindow) {
        super(parentWindow);
        this.dialog.addWindowListener(this);

        AccountStatisticsCalculator calculator =
                new AccountStatisticsCalculator();
        // This calculator, with cross entries turned off, goes only to the chart view.
        calculator.setIncludeCrossEntries(false);
        this.chartView = new AccountChartView(calculator);
        this.statisticsView = new AccountStatisticsView();
        this.balanceView = new TotalBalanceView();

        this.chartUIView =
                new ChartUIBottomBarElement(false);
        this.statisticsUIView =
                new AccountStatisticsUIView(new JSpinner());

        // create models and controllers
        SV21Document doc = this.parentWindow.getDocument();
        // Both models receive doc.toArray(new Account[0]), an array of the accounts the document
        // holds at construction time.
        AccountSelectionModel allAccounts =
                new AccountSelectionModel(doc,
                doc.toArray(new Account[0]));
        this.chartController =
                new ChartController(allAccounts, this.chartView);
        AccountStatisticsModel model = 
                new AccountStatisticsModel(doc, doc.toArray(
                new Account[0]), 5);
        this.statisticsController =
                new AccountStatisticsController(model,
                this.statisticsView);
        // The statistics view is registered as an observer of the model in addition to being
        // handed to the controller.
        model.addObserverListener(this.statisticsView);

        // The balance view and the chart controller share the same allAccounts model.
        this.balanceView.setModel(allAccounts);
        this.chartUIView.addControllerViewListener(this.chartController);
        this.statisticsUIView.addControllerViewListener(this.statisticsController);

        // modify GUI and create dialog
        this.dialog.setTitle(NorrorenApplication.getInstance().
                getLanguageData().getLanguageEntry("summary"));

        DIUtility diUtil = DIUtility.getInstance();
        DIToolBarComponent toolComp =
                diUtil.createToolBarComponent(new DIToolBarComponentData(
                new DIToolBarData(false)));
        // The dialog holds the toolbar component; all content goes into that component's content
        // panel.
        this.dialog.add(toolComp);

        // set bottom toolbar visible
        toolComp.setMainToolBarVisible(false);
        // Only the bottom toolbar is shown; it holds the chart controls.
        toolComp.setSecondToolBarVisible(false);
        toolComp.setBottomToolBarVisible(true);

        DIToolBar bottomBar = toolComp.getBottomToolBar();
        // The chart controls sit between two equal variable-width separators of 0.5.
        bottomBar.addVariableWidthSeparator(0.5);
        // getView yields an iterator of components, which are added to the bottom bar in order.
        Iterator<JComponent> comps = this.chartUIView.getView();
        while (comps.hasNext()) {
            bottomBar.addToolBarElement(comps.next());
        }
        bottomBar.addVariableWidthSeparator(0.5);

        JPanel content = toolComp.getContentPanel();
        content.setLayout(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();

        g.gridx = 0;
        g.gridy = 0;
        g.fill = GridBagConstraints.HORIZONTAL;
        // Only the first row has a top inset of 10; later rows use a top inset of 0.
        g.insets = new Insets(10, 10, 0, 0);
        g.anchor = GridBagConstraints.NORTHWEST;
        JLabel label = DialogUtils.createColonedJLabelFromKey("total_balance");
        // The label takes the balance view's font so the two match.
        label.setFont(this.balanceView.getView().getFont());
        content.add(label,
                g);
        g.gridx++;
        content.add(this.balanceView.getView(), g);

        g.gridy++;
        g.gridx = 0;
        // The separator, heading and statistics view span columns 0 and 1; gridwidth goes back to
        // 1 for the label-and-spinner row.
        g.gridwidth = 2;
        g.insets = new Insets(0, 10, 0, 0);
        content.add(new JSeparator(), g);

        g.gridy++;
        label = DialogUtils.createJLabelFromKey("month_based_calculation");
        Font font = label.getFont();
        // The heading is bold and one point larger than the label's default font.
        label.setFont(new Font(font.getFontName(), Font.BOLD, font.getSize() + 1));
        content.add(label, g);

        g.gridy++;
        g.gridwidth = 1;
        content.add(DialogUtils.createColonedJLabelFromKey("number_of_months"),
                g);
        g.gridx++;
        content.add(this.statisticsUIView.getView(), g);

        g.gridy++;
        g.gridwidth = 2;
        g.gridx = 0;
        content.add(this.statisticsView.getView(), g);

        g.gridx = 2;
        g.gridy = 0;
        // The chart sits in column 2 and spans rows 0 to 6, covering the five rows used on the
        // left. It is the only component with non-zero weights, so it takes all extra width and
        // height.
        g.gridheight = 7;
        g.weightx = 1.0;
        g.weighty = 1.0;
        g.insets = new Insets(0, 10, 0, 0);
        g.fill = GridBagConstraints.BOTH;
        content.add(this.chartView.getView(), g);

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Only windowClosing does work; the other WindowListener methods are empty.
     */
    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // The chart UI view and controller are cleaned up before being nulled, and the chart
        // view's model is set to null to detach it.
        this.chartUIView.cleanUp();
        this.chartController.cleanUp();
        this.chartController = null;
        this.chartUIView = null;
        this.chartView.setModel(null);
        this.chartView = null;
        // After this the dialog field is null, so getDialog returns null for this object.
        this.dialog.removeWindowListener(this);
        this.dialog.removeAll();
        this.dialog = null;
        this.parentWindow = null;
    }

    @Override
    public void windowClosed(WindowEvent e) {
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }
}
