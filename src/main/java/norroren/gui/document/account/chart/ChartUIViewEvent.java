package norroren.gui.document.account.chart;

import ms.gui.framework.controller.UIViewEvent;

/**
 * <p>Title: Chart View Event</p>
 * <p>Description: Event of the Chart UI</p>
 */
public class ChartUIViewEvent
    extends UIViewEvent<ChartUIView> {

  /**
   * Constructor
   * @param source ChartUIView
   */
  public ChartUIViewEvent(ChartUIView source) {
    // The source is the chart view whose button triggered the notification.
    super(source);
  }
}
