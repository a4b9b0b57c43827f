package ms.gui.di.swing.windows.mainframe;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.MatteBorder;

/**
 * GradientUI which paints a toolbar, for use in a MAC environment.
 */
public class MacToolBarUI extends GradientUI {
    
    /**
     * One instance shared by all toolbars, built at class load, so MacOSColorScheme.COLOR_SCHEME
     * must be set by then.
     */
    private static MacToolBarUI ui = new MacToolBarUI();
    
    public static MacToolBarUI getUI() {
        return ui;
    }
    
    /**
     * Setup the gradient with colors.
     */
    public MacToolBarUI() {
        super(MacOSColorScheme.COLOR_SCHEME.getToolBarActiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getToolBarAcriveGradientBottomColor(),
              MacOSColorScheme.COLOR_SCHEME.getToolBarInactiveGradientTopColor(), MacOSColorScheme.COLOR_SCHEME.getToolBarInactiveGradientBottomColor());
    }

    /**
     * Specialized here to paint only a bottom border line.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        // A 1-pixel line along the bottom edge only.
        c.setBorder(new MatteBorder(0,0,1,0, MacOSColorScheme.COLOR_SCHEME.getToolBarBorderColor()));
        // Only the 55-pixel height is fixed; the width is whatever the component has at install
        // time.
        c.setPreferredSize(new Dimension(c.getWidth(), 55));
    }
}
