package norroren.gui.document.account.chart;

import ms.gui.framework.controller.UIViewListener;

/**
 * <p>Title: Chart UI View Listener</p>
 * <p>Description: Listener of the Chart UI View</p>
 */

public interface ChartUIViewListener
    extends UIViewListener {

  /**
   * Sets the chart type
   * @param e ChartUIViewEvent
   * @param t ChartType
   */
  public void setChartType(ChartUIViewEvent e, ChartType t);

  /**
   * Sets the flag if cross entries are part of the chart or not
   * @param e ChartUIViewEvent
   * @param b boolean
   */
  public void setCrossEntriesIncluded(ChartUIViewEvent e, boolean b);

  /**
   * Saves the existing chart
   * @param e ChartUIViewEvent
   */
  public void saveChart(ChartUIViewEvent e);
}
