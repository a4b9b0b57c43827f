/*
 * Draws a Double cell as a coloured bar over the normal cell painting. The bar fills a share of
 * the inner width equal to the last Double passed to setValue.
 */
package norroren.gui.components.table;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * TableCellRenderer showing a {@link Double} as a ProgressBar.
 */
public class DoubleProgressBarCellRenderer extends DefaultTableCellRenderer {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = -8492926599039180915L;

    /**
     * The width of the Border.
     */
    private static int BORDER = 3;

    private static Color RED = new Color(255, 150, 150);
    private static Color YELLOW = new Color(255, 255, 150);
    private static Color GREEN = new Color(150, 255, 150);

    /**
     * A progress above 0.66 is green and above 0.33 is yellow. Anything else is red, so exactly
     * 0.66 counts as yellow.
     */
    private static double greenMin = 0.66;
    private static double yellowMin = 0.33;

    /**
     * The Progress Value.
     */
    private double progress;

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // The inner width is scaled by progress. For example, a 106-pixel cell at 0.5 gives
        // round(100 × 0.5) = 50 pixels.
        int width = (int) Math.round((this.getWidth() - 2 * BORDER) * progress);

        if (progress > greenMin)
            g.setColor(GREEN);
        else if (progress > yellowMin)
            g.setColor(YELLOW);
        else
            g.setColor(RED);

        g.fillRect(BORDER, BORDER, width, this.getHeight() - 2 * BORDER);
    }

    @Override
    public void setValue(Object value) {
        if (value instanceof Double) {
            // A value that is not a Double keeps the progress of the cell painted before it.
            this.progress = (Double) value;
        }
    }
}
