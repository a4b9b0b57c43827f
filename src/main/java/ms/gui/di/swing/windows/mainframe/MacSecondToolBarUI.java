package ms.gui.di.swing.windows.mainframe;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.MatteBorder;

/**
 * GradientUI which paints a toolbar, for use in a MAC environment.
 */
public class MacSecondToolBarUI extends GradientUI {
    
    /**
     * One instance shared by all second toolbars, built at class load, so
     * MacOSColorScheme.COLOR_SCHEME must be set by then.
     */
    private static MacSecondToolBarUI ui = new MacSecondToolBarUI();
    
    public static MacSecondToolBarUI getUI() {
        return ui;
    }
    
    /**
     * Setup the gradient with colors.
     */
    public MacSecondToolBarUI() {
        super(MacOSColorScheme.COLOR_SCHEME.getSecondToolBarActiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getSecondToolBarActiveGradientBottomColor(),
              MacOSColorScheme.COLOR_SCHEME.getSecondToolBarInactiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getSecondToolBarInactiveGradientBottomColor());
    }

    /**
     * Specialized here to paint only a bottom border line.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        // A 1-pixel line along the bottom edge only.
        c.setBorder(new MatteBorder(0,0,1,0, MacOSColorScheme.COLOR_SCHEME.getSecondToolBarBorderColor()));
        // Only the 26-pixel height is fixed; the width is whatever the component has at install
        // time.
        c.setPreferredSize(new Dimension(c.getWidth(), 26));
    }
}
