/*
 * Shows a bold caption and the summed balance of all accounts in an AccountSelectionModel. The sum
 * is recomputed when a model is attached and on every valuesChanged notification. The model
 * delivers those notifications through its observer-listener registration. The total is formatted
 * in the first account's currency. getView returns only the amount label, not the container that
 * also holds the caption.
 */
package norroren.gui.document.account.statistics;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import ms.gui.di.EmptyJComponent;
import ms.gui.framework.controller.PresenterView;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.event.AccountRawStatisticsCalculatorEvent;
import norroren.banking.event.AccountRawStatisticsCalculatorListener;
import norroren.gui.document.account.chart.AccountSelectionModel;
import norroren.gui.document.dialog.DialogUtils;

/**
 * Shows the balance of all selected accounts
 */
public class TotalBalanceView implements PresenterView<AccountSelectionModel, JComponent>,AccountRawStatisticsCalculatorListener {

	/** 
	 * assigned model 
	 */
	private AccountSelectionModel model;

	/**
	 * This component shows the balance
	 */
	private JComponent component = new EmptyJComponent();

	/**
	 * This component shows the total balance
	 */
	private JLabel totalBalanceLabel = new JLabel();

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		// Detaches from the model before releasing the references.
		this.model.removeObserverListener(this);
		this.model = null;
		this.component.removeAll();
		this.component = null;
		this.totalBalanceLabel = null;
		super.finalize();
	}

	/**
	 * Constructor. Initialises the balance view
	 */
	public TotalBalanceView() {
		super();
		// Derives a font with the label's default name, bold, 4 points larger; for example, a
		// 12-point default becomes 16. The caption reuses the same font.
		Font labelFont = this.totalBalanceLabel.getFont();
		Font font = new Font(labelFont.getFontName(), Font.BOLD, labelFont.getSize() + 4); 
		this.totalBalanceLabel.setFont(font);
		
		this.component.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = 0;
		constraints.gridy = 0;
		
		JLabel label = DialogUtils.createColonedJLabelFromKey("total_balance");
		label.setFont(font);
		// Added without constraints, so each component gets default GridBagConstraints, whose
		// relative placement puts caption and amount side by side in one row.
		this.component.add(label);

		constraints.gridx++;
		this.component.add(
			this.totalBalanceLabel
		);
		
		labelFont = null;
		font = null;
		label = null;
	}
	
	/**
	 * (re)calculate the balance
	 */
	private void updateBalance() {
		// Requires at least one account because of the [0] lookup. For example, balances 200.0 and
		// -50.0 give a total of 150.0.
		double totalBalance = 0.0;
		for (Account account: this.model.getAccounts()) {
			totalBalance += account.getBalance().getDoubleValue();
		}
		this.totalBalanceLabel.setText(new Amount(totalBalance, this.model.getAccounts()[0].getCurrency()).getCurrencyRepresentation());
	}
	
	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getView()
	 */
	public JComponent getView() {
		// Only the amount label is returned; the captioned container stays internal.
		return this.totalBalanceLabel;
	}

	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#getModel()
	 */
	public AccountSelectionModel getModel() {
		return this.model;
	}

	/* (non-Javadoc)
	 * @see ms.gui.framework.controller.PresenterView#setModel
	 */
	public void setModel(AccountSelectionModel newModel) {
		// Unregisters from the old model so that its changes no longer update this label.
		if (this.model != null) {
			this.model.removeObserverListener(this);
		}
		this.model = newModel;
		if (this.model != null) {
			this.model.addObserverListener(this);
			this.updateBalance();
		}
	}
	
	/* (non-Javadoc)
	 * @see norroren.banking.event.AccountRawStatisticsCalculatorListener#valuesChanged(norroren.banking.event.AccountRawStatisticsCalculatorEvent)
	 */
	public void valuesChanged(AccountRawStatisticsCalculatorEvent event) {
		this.updateBalance();		
	}

}
