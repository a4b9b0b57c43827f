package norroren.gui.document.account.chart;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;

import ms.gui.framework.controller.UIViewGroup;

/**
 * Keeps the chart controls of several views in step. Each added view reports to this group, and
 * the group pushes the state onto every view, including the sender. setSelected fires no action
 * event, so this does not loop back into the views.
 */
public class ChartViewGroup
    implements ChartUIViewListener, UIViewGroup<ChartUIView> {

  private Vector<ChartUIView> views = new Vector<ChartUIView> ();

  /**
   * Default Constructor
   */
  public ChartViewGroup() {
  }

  /**
   * ChartUIViewListener: setChartType
   * @param e ChartUIViewEvent
   * @param type ChartType
   */
  public void setChartType(ChartUIViewEvent e, ChartType type) {
    Iterator<ChartUIView> views = this.views.iterator();
    while (views.hasNext()) {
      if (type.equals(ChartType.COMPARISION)) {
        // Selecting one button of a view's ButtonGroup deselects the other.
        views.next().getComparisonButton().setSelected(true);
      } else if (type.equals(ChartType.DEVELOPMENT)) {
        views.next().getDevelopmentButton().setSelected(true);
      }
    }
  }

  /**
   * ChartUIViewListener: setCrossEntries Included
   * @param e ChartUIViewEvent
   * @param b boolean
   */
  public void setCrossEntriesIncluded(ChartUIViewEvent e, boolean b) {
    Iterator<ChartUIView> views = this.views.iterator();
    while (views.hasNext()) {
      AbstractButton button = views.next().
          getCrossEntriesIncludedButton();
      // Touches the cross-entries button of every view, including views built without a visible
      // one.
      button.setSelected(b);
    }
  }

  /**
   * ChartUIViewListener: saveChart
   * @param e ChartUIViewEvent
   */
  public void saveChart(ChartUIViewEvent e) {
  }

  /**
   * UIViewGroup: add
   * @param view ChartUIView
   */
  public void add(ChartUIView view) {
    // A null view is ignored.
    if (view != null) {
      views.addElement(view);
      // From here on this group receives every change made in the view.
      view.addControllerViewListener(this);
    }
  }

  /**
   * UIViewGroup: remove
   * @param view ChartUIView
   */
  public void remove(ChartUIView view) {
    if (view != null) {
      views.remove(view);
      view.removeControllerViewListener(this);
    }
  }
}
