/*
 * Wraps a horizontal split pane with a left table component and a right chart component, either of
 * which can be hidden and shown again without losing the divider position.
 * lastValidDividerPosition holds the position to restore. The visibility setters save or restore
 * it before changing visibility, and the advanced divider accessors read or store it while one
 * side is hidden.
 */
package norroren.gui.document;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * A easier split pane. It remembers the divider position which is the last one
 * set before an element gets invisible.
 */
public class AdvancedSplitPane extends JSplitPane
{
    private static final long serialVersionUID = 1967047929252261360L;

    private JComponent leftComp;
    private JComponent rightComp;
    private int lastValidDividerPosition;

    public int getAdvancedDividerLocation()
    {
        // With one side hidden, the stored value is reported instead of the pane's own divider
        // location.
        if (isTableVisible() && isChartVisible())
            return super.getDividerLocation();

        return lastValidDividerPosition;
    }

    public void setAdvancedDividerLocation(int location)
    {
        // While a side is hidden the location is only stored, and it is applied once both sides
        // show again.
        if (isTableVisible() && isChartVisible())
            super.setDividerLocation(location);

        lastValidDividerPosition = location;
    }

    private void updateDividerLocation()
    {
        // Runs before a visibility change. If both sides show, one is about to hide, so the
        // current divider is saved; otherwise the hidden side is about to reappear, so the saved
        // position is restored.
        if (isTableVisible() && isChartVisible())
            lastValidDividerPosition = super.getDividerLocation();
        else
            setDividerLocation(lastValidDividerPosition);
    }

    public void setTableVisible(boolean visible)
    {
        if (visible != isTableVisible())
        {
            updateDividerLocation();
            leftComp.setVisible(visible);
            validate();
        }
    }

    public void setChartVisible(boolean visible)
    {
        if (visible != isChartVisible())
        {
            updateDividerLocation();
            rightComp.setVisible(visible);
            validate();
        }
    }

    public AdvancedSplitPane(JComponent leftComp, JComponent rightComp)
    {
        super(JSplitPane.HORIZONTAL_SPLIT);

        this.leftComp = leftComp;
        this.rightComp = rightComp;

        setOpaque(false);
        setContinuousLayout(true);
        setBorder(null);

        setLeftComponent(this.leftComp);
        setRightComponent(this.rightComp);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // The enabled state is passed on to both child components as well as the pane.
        super.setEnabled(enabled);
        leftComp.setEnabled(enabled);
        rightComp.setEnabled(enabled);
    }

    public boolean isChartVisible()
    {
        return rightComp.isVisible();
    }

    public boolean isTableVisible()
    {
        return leftComp.isVisible();
    }
}
