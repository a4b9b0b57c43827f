package ms.gui.di.swing.windows.mainframe;

import javax.swing.JComponent;
import javax.swing.border.MatteBorder;

/**
 * GradientUI which paints a bottom bar, for use in a MAC environment.
 */
public class MacBottomBarUI extends GradientUI {
    
    /**
     * One instance shared by all bottom bars, built at class load, so
     * MacOSColorScheme.COLOR_SCHEME must be set by then.
     */
    private static MacBottomBarUI ui = new MacBottomBarUI();
    
    public static MacBottomBarUI getUI() {
        return ui;
    }
    
    /**
     * Setup the gradient with colors.
     */
    public MacBottomBarUI() {
        super(MacOSColorScheme.COLOR_SCHEME.getBottomBarActiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getBottomBarActiveGradientBottomColor(),
              MacOSColorScheme.COLOR_SCHEME.getBottomBarInactiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getBottomBarInactiveGradientBottomColor());
    }

    /**
     * Specialized here to paint only a top border line.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        // Insets are top, left, bottom, right: a 1-pixel line along the top edge only.
        c.setBorder(new MatteBorder(1,0,0,0, MacOSColorScheme.COLOR_SCHEME.getBottomBarBorderColor()));
    }
}
