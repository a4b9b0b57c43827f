/*
 * Shows revenue, expenditure and their difference for the model's selected accounts over the
 * model's month window. setModel registers the view for both raw-value changes and month-count
 * changes, hands the accounts to the calculator, and refreshes. Each later notification repeats
 * the hand-over and the refresh. refreshView adds up the calculator's per-month arrays and formats
 * the results in the first selected account's currency. The component is a two-column grid of
 * caption and value rows.
 */
package norroren.gui.document.account.statistics;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ms.gui.di.EmptyJComponent;
import ms.gui.framework.controller.PresenterView;

import norroren.banking.Amount;
import norroren.banking.event.AccountRawStatisticsCalculatorEvent;
import norroren.banking.event.AccountRawStatisticsCalculatorListener;
import norroren.gui.document.dialog.DialogUtils;

/**
 * View for account statistics (in a given time interval); 
 * <ul>
 * <li>the sum of amounts credited (revenue),
 * <li>the sum of amounts debited (expenditure) and
 * <li>the balance development (revenue - expenditure).
 * </ul>
 */
public class AccountStatisticsView implements PresenterView<AccountStatisticsModel, JComponent>,AccountStatisticsModelListener,AccountRawStatisticsCalculatorListener  {

	/**
	 * Null until setModel; the refresh paths dereference it.
	 */
	private AccountStatisticsModel model;

	/**
	 * service for the calculation
	 * 
	 */
	private AccountStatisticsCalculator calculator = new AccountStatisticsCalculator();

	private JComponent component;

	/** 
	 * 
	 * label for the sum of amounts credited (revenue)
	 */
	private JLabel creditLabel = new JLabel();
	
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		// Drops references and empties the container.
		this.calculator = null;
		this.model = null;
		this.creditLabel = null;
		this.debitLabel = null;
		this.changeLabel = null;
		this.component.removeAll();
		this.component = null;
		super.finalize();
	}

	/**
	 * label for the sum of amounts debited (expenditure)
	 */
	private JLabel debitLabel;

	/**
	 * label for the balance development (revenue - expenditure)
	 */
	private JLabel changeLabel;

	/**
	 * Constructor. Creates the view.
	 */
	public AccountStatisticsView() {
		super();

		// The value labels are right-aligned so the amounts line up at the right edge of their
		// column.
		this.creditLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		this.debitLabel = new JLabel();
		this.debitLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		this.changeLabel = new JLabel();
		this.changeLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		this.component = new EmptyJComponent();

		this.component.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		// Column 0 holds the captions, anchored to the west; their zero weight keeps them at
		// natural width.
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill   = GridBagConstraints.HORIZONTAL;
		this.component.add(
			DialogUtils.createColonedJLabelFromKey("revenue"),
			constraints
		);

		constraints.gridx++;
		// A weight of 1.0 gives the value column the extra horizontal space.
		constraints.weightx = 1.0;
		this.component.add(
			this.creditLabel,
			constraints
		);

		constraints.gridx = 0;
		constraints.gridy++;
		// Weight goes back to 0 for the caption cell of the next row.
		constraints.weightx = 0.0;
		this.component.add(
			DialogUtils.createColonedJLabelFromKey("expenditure"),
			constraints
		);

		constraints.gridx++;
		constraints.weightx = 1.0;
		this.component.add(
			this.debitLabel,
			constraints
		);

		constraints.gridx = 0;
		constraints.gridy++;
		constraints.weightx = 0.0;
		this.component.add(
			DialogUtils.createColonedJLabelFromKey("development"),
			constraints
		);

		constraints.gridx++;
		// The column still grows, because GridBagLayout takes a column's weight from the largest
		// weightx among its cells.
		constraints.weightx = 0.0;
		this.component.add(
			this.changeLabel,
			constraints
		);

	}

	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getView()
	 */
	public JComponent getView() {
		return this.component;
	}

	/**
	 * recalculate the values 
	 */
	private void refreshView() {
		// Requires a model whose account list is not empty. For example, credit data {100, 50} and
		// debit data {30, 20} give revenue 150, expenditure 50 and development 100.
		this.calculator.calculateRawValues(this.model.getNumberOfMonths());
		double revenue = 0.0;
		double expenditure = 0.0;
		for (double value: this.calculator.getCreditData()) {
			revenue += value;
		}
		for (double value: this.calculator.getDebitData()) {
			expenditure += value;
		}
		
		// All three amounts use the first account's currency; the values of the other accounts are
		// added as plain doubles.
		this.creditLabel.setText(new Amount(revenue, this.model.getAccounts()[0].getCurrency()).getCurrencyRepresentation());
		this.debitLabel.setText(new Amount(expenditure, this.model.getAccounts()[0].getCurrency()).getCurrencyRepresentation());
		this.changeLabel.setText(new Amount(revenue - expenditure, this.model.getAccounts()[0].getCurrency()).getCurrencyRepresentation());
	}

	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getModel()
	 */
	public AccountStatisticsModel getModel() {
		return this.model;
	}

	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#setModel
	 */
	public void setModel(AccountStatisticsModel newModel) {
		// Unregistering from the old model first keeps its events from triggering refreshes after
		// the switch.
		if (this.model != null) {
			this.model.removeObserverListener(this);
			this.model.removeListener(this);
		}
		this.model = newModel;
		if (this.model != null) {
			this.model.addObserverListener(this);
			this.model.addListener(this);
			// The accounts must reach the calculator before refreshView, because
			// calculateRawValues iterates over them.
			this.calculator.setAccounts(this.model.getAccounts());
			this.refreshView();
		}
	}

	/* (non-Javadoc)
	 * @see norroren.banking.event.AccountRawStatisticsCalculatorListener#valuesChanged(norroren.banking.event.AccountRawStatisticsCalculatorEvent)
	 */
	public void valuesChanged(AccountRawStatisticsCalculatorEvent event) {
		// Accounts are passed again on each event, so the calculator follows the model's current
		// selection.
		this.calculator.setAccounts(this.model.getAccounts());
		this.refreshView();		
	}

	/* (non-Javadoc)
	 * @see norroren.gui.document.account.statistics.AccountStatisticsModelListener#numberOfMonthsChanged(norroren.gui.document.account.statistics.AccountStatisticsModelEvent)
	 */
	public void numberOfMonthsChanged(AccountStatisticsModelEvent event) {
		this.calculator.setAccounts(this.model.getAccounts());
		this.refreshView();
	}
}
