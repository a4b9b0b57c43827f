package norroren.gui.document.account.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import ms.gui.framework.controller.UserInteractorView;

import norroren.application.NorrorenApplication;

/**
 * <p>Title: Super View of a Chart</p>
 */

public abstract class ChartUIView
    extends UserInteractorView<Iterator<JComponent>, ChartUIViewListener>
    implements ActionListener {

  /**
   * When false, the cross-entries button is never wired or unwired, and its listener is never
   * installed.
   */
  protected boolean visibleCrossButton;
  /**
   * Action commands used by actionPerformed to tell the buttons apart; the four values must stay
   * distinct.
   */
  private final static String COMP_BUTTON = "a";
  private final static String DEV_BUTTON = "b";
  private final static String SAVE_BUTTON = "c";
  private final static String CROSS_BUTTON = "d";

  /**
   * Returns the button which helps to select a specific accounts history
   * @return AbstractButton
   */
  public abstract AbstractButton getComparisonButton();

  /**
   * Returns the button which helps to select a development of one specific account
   * @return AbstractButton
   */
  public abstract AbstractButton getDevelopmentButton();

  /**
   * Returns the button to save the chart to a file
   * @return AbstractButton
   */
  public abstract AbstractButton getSaveButton();

  /**
   * Returns the button to make the selection between cross entries in the chart
   * @return AbstractButton
   */
  public abstract AbstractButton getCrossEntriesIncludedButton();

  /**
   * Constructor
   * @param crossButton boolean visible cross button
   */
  public ChartUIView(boolean crossButton) {
    this.visibleCrossButton = crossButton;
  }

  /**
   * Clean Up
   */
  public void cleanUp() {
    super.cleanUp();
    this.getComparisonButton().removeActionListener(this);
    this.getDevelopmentButton().removeActionListener(this);
    this.getSaveButton().removeActionListener(this);
    // Must use the same guard as installListener, so only listeners that were added get removed.
    if (visibleCrossButton)
      this.getCrossEntriesIncludedButton().removeActionListener(this);
  }

  /**
   * Installs the listener
   */
  protected void installListener() {
    getComparisonButton().addActionListener(this);
    this.getComparisonButton().setActionCommand(COMP_BUTTON);

    getDevelopmentButton().addActionListener(this);
    getDevelopmentButton().setActionCommand(DEV_BUTTON);

    // Load Chart Button Infos from Properties
    Properties properties = NorrorenApplication.getInstance().getProperties();
    this.getComparisonButton().setSelected(Boolean.parseBoolean(properties.
        getProperty("chart type comparision")));
    this.getDevelopmentButton().setSelected(Boolean.parseBoolean(properties.
        getProperty("chart type development")));

    getSaveButton().addActionListener(this);
    getSaveButton().setActionCommand(SAVE_BUTTON);

    // Install Cross Entries Included Listener
    if (visibleCrossButton) {
      getCrossEntriesIncludedButton().addActionListener(this);
      getCrossEntriesIncludedButton().setActionCommand(CROSS_BUTTON);
      getCrossEntriesIncludedButton().setSelected(Boolean.parseBoolean(
          properties.getProperty("cross entries included")));
    }
    // Chart type buttons are mutually exclusive
    ButtonGroup group = new ButtonGroup();
    group.add(this.getComparisonButton());
    group.add(this.getDevelopmentButton());
  }

  /**
   * Set the Cross Entries Included parameter
   * @param b boolean
   */
  protected void setCrossEntriesIncluded(boolean b) {
    // Reads as "selected differs from b". The button is only changed when its state differs, and
    // listeners are notified either way.
    if ( ! getCrossEntriesIncludedButton().isSelected() == b) {
      getCrossEntriesIncludedButton().setSelected(b);
    }
    ChartUIViewEvent event = new ChartUIViewEvent(this);
    Iterator<ChartUIViewListener> listener = listeners.iterator();
    while (listener.hasNext()) {
      listener.next().setCrossEntriesIncluded(event, b);
    }
  }

  /**
   * Sets the Chart Type
   * @param t ChartType
   */
  protected void setChartType(ChartType t) {
    // Any type other than COMPARISION selects the development button.
    boolean bool = t.equals(ChartType.COMPARISION);
    // Both buttons are set together so exactly one chart type stays selected.
    if (getComparisonButton().isSelected() != bool || getDevelopmentButton().isSelected() == bool) {
      getComparisonButton().setSelected(bool);
      getDevelopmentButton().setSelected( ! bool);
    }
    ChartUIViewEvent event = new ChartUIViewEvent(this);
    Iterator<ChartUIViewListener> listener = listeners.iterator();
    while (listener.hasNext()) {
      listener.next().setChartType(event, t);
    }
  }

  /**
   * Saves the chart
   */
  protected void saveChart() {
    ChartUIViewEvent event = new ChartUIViewEvent(this);
    Iterator<ChartUIViewListener> listener = listeners.iterator();
    while (listener.hasNext()) {
      listener.next().saveChart(event);
    }
  }

  /**
   * ActionListener method
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();
    // On a click the button has already toggled, so its current state is the new value passed on.
    if (command.equals(SAVE_BUTTON)) {
      saveChart();
    } else if (command.equals(CROSS_BUTTON)) {
      boolean included = getCrossEntriesIncludedButton().isSelected();
      setCrossEntriesIncluded(included);
    } else if (command.equals(COMP_BUTTON)) {
      setChartType(ChartType.COMPARISION);
    } else if (command.equals(DEV_BUTTON)) {
      setChartType(ChartType.DEVELOPMENT);
    }
  }
}
