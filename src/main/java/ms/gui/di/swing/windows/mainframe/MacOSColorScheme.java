/*
 * Picks one set of fifteen colors for the Mac bottom bar, toolbar and second toolbar, once, when
 * the class is first initialized, and publishes it in the static COLOR_SCHEME. The static
 * initializer asks OSUtility for the OS version string and fills the scheme from either the SL_ or
 * the LION_ group of SnowLeopardColorConstants. The constructors of MacBottomBarUI, MacToolBarUI
 * and MacSecondToolBarUI then read their gradient and border colors through the getters. Those UI
 * classes build their shared instance in a static field, so the first use of any of them runs this
 * initializer before any color is read.
 */
package ms.gui.di.swing.windows.mainframe;

import java.awt.Color;

import ms.gui.di.OSUtility;

/**
 * Provides the central place to determine which color scheme shall be
 * used in different Version of MacOS.
 */
public class MacOSColorScheme {
    
    /**
     * Set once by the static initializer below and read by the constructor of every Mac UI class.
     * A version other than 10.5 and 10.6 gets the Lion colors.
     */
    public static MacOSColorScheme COLOR_SCHEME;
    
    // Static initializer, detects the version of the MacOS.
    static {
        // Which Version?
        String version = OSUtility.getOSVersion();
        
        // The test is a substring match anywhere in the version string, so "10.6.8" or "10.5"
        // chooses SL, while "10.15" contains neither "10.5" nor "10.6" and falls to the else
        // branch. Arguments must follow the constructor's parameter order exactly: every parameter
        // is a Color, so a swap still compiles.
        if (version.contains("10.6") || version.contains("10.5")) { //$NON-NLS-1$ //$NON-NLS-2$
            // SL
            // Setup its colors
            COLOR_SCHEME = new MacOSColorScheme(
                SnowLeopardColorConstants.SL_BOTTOM_BAR_BORDER, 
                SnowLeopardColorConstants.SL_BOTTOM_BAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_BOTTOM_BAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.SL_BOTTOM_BAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_BOTTOM_BAR_INACTIVE_GRADIENT_BOTTOM,
                
                SnowLeopardColorConstants.SL_TOOLBAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_TOOLBAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.SL_TOOLBAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_TOOLBAR_INACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.SL_TOOLBAR_BORDER,
                
                SnowLeopardColorConstants.SL_SECOND_TOOLBAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_SECOND_TOOLBAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.SL_SECOND_TOOLBAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.SL_SECOND_TOOLBAR_INACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.SL_SECOND_TOOLBAR_BORDER 
            );
            
        } else {
            // LION, also used for every later version
            COLOR_SCHEME = new MacOSColorScheme(
                SnowLeopardColorConstants.LION_BOTTOM_BAR_BORDER, 
                SnowLeopardColorConstants.LION_BOTTOM_BAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_BOTTOM_BAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.LION_BOTTOM_BAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_BOTTOM_BAR_INACTIVE_GRADIENT_BOTTOM,
                
                SnowLeopardColorConstants.LION_TOOLBAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_TOOLBAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.LION_TOOLBAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_TOOLBAR_INACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.LION_TOOLBAR_BORDER,
                
                SnowLeopardColorConstants.LION_SECOND_TOOLBAR_ACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_SECOND_TOOLBAR_ACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.LION_SECOND_TOOLBAR_INACTIVE_GRADIENT_TOP,
                SnowLeopardColorConstants.LION_SECOND_TOOLBAR_INACTIVE_GRADIENT_BOTTOM,
                SnowLeopardColorConstants.LION_SECOND_TOOLBAR_BORDER     
            );
        }
    }  
    

    /**
     * Color of the one-pixel line that MacBottomBarUI draws along the top edge of the bar.
     */
    private Color bottomBarBorderColor;
    
    /**
     * Gradient ends for the bottom bar: GradientUI paints the top color at y=0 and the bottom
     * color at the component height, using the active pair while the window ancestor is active.
     */
    private Color bottomBarActiveGradientTopColor;
    private Color bottomBarActiveGradientBottomColor;
    private Color bottomBarInactiveGradientTopColor;
    private Color bottomBarInactiveGradientBottomColor;
    
    /**
     * Toolbar colors used by MacToolBarUI, where the border is a one-pixel bottom line.
     */
    private Color toolBarActiveGradientTopColor;
    private Color toolBarAcriveGradientBottomColor;
    private Color toolBarInactiveGradientTopColor;
    private Color toolBarInactiveGradientBottomColor;
    private Color toolBarBorderColor;
    
    /**
     * Second toolbar colors used by MacSecondToolBarUI, laid out the same way as the toolbar
     * group.
     */
    private Color secondToolBarActiveGradientTopColor;
    private Color secondToolBarActiveGradientBottomColor;
    private Color secondToolBarInactiveGradientTopColor;
    private Color secondToolBarInactiveGradientBottomColor;
    private Color secondToolBarBorderColor;
    
    /**
     * Each argument is stored unchanged with no checks, so a null passes through to the UI classes
     * that read it. The bottom bar's border comes first in the list, while each toolbar's border
     * comes last.
     */
    public MacOSColorScheme(Color bottomBarBorderColor, Color bottomBarActiveGradientTopColor,
                            Color bottomBarActiveGradientBottomColor,
                            Color bottomBarInactiveGradientTopColor,
                            Color bottomBarInactiveGradientBottomColor,
                            Color toolBarActiveGradientTopColor,
                            Color toolBarAcriveGradientBottomColor,
                            Color toolBarInactiveGradientTopColor,
                            Color toolBarInactiveGradientBottomColor,
                            Color toolBarBorderColor,
                            Color secondToolBarActiveGradientTopColor,
                            Color secondToolBarActiveGradientBottomColor,
                            Color secondToolBarInactiveGradientTopColor,
                            Color secondToolBarInactiveGradientBottomColor,
                            Color secondToolBarBorderColor) {
        this.bottomBarBorderColor = bottomBarBorderColor;
        this.bottomBarActiveGradientTopColor = bottomBarActiveGradientTopColor;
        this.bottomBarActiveGradientBottomColor = bottomBarActiveGradientBottomColor;
        this.bottomBarInactiveGradientTopColor = bottomBarInactiveGradientTopColor;
        this.bottomBarInactiveGradientBottomColor = bottomBarInactiveGradientBottomColor;
        
        this.toolBarActiveGradientTopColor = toolBarActiveGradientTopColor;
        this.toolBarAcriveGradientBottomColor = toolBarAcriveGradientBottomColor;
        this.toolBarInactiveGradientTopColor = toolBarInactiveGradientTopColor;
        this.toolBarInactiveGradientBottomColor = toolBarInactiveGradientBottomColor;
        this.toolBarBorderColor = toolBarBorderColor;
        
        this.secondToolBarActiveGradientTopColor = secondToolBarActiveGradientTopColor;
        this.secondToolBarActiveGradientBottomColor = secondToolBarActiveGradientBottomColor;
        this.secondToolBarInactiveGradientTopColor = secondToolBarInactiveGradientTopColor;
        this.secondToolBarInactiveGradientBottomColor = secondToolBarInactiveGradientBottomColor;
        this.secondToolBarBorderColor = secondToolBarBorderColor;
        
    }

    /**
     * @return the bottomBarBorderColor
     */
    public Color getBottomBarBorderColor() {
        // Read by MacBottomBarUI.installUI for its top MatteBorder. In the SL scheme this is the
        // same Color object as the toolbar border.
        return bottomBarBorderColor;
    }

    /**
     * @return the bottomBarActiveGradientTopColor
     */
    public Color getBottomBarActiveGradientTopColor() {
        return bottomBarActiveGradientTopColor;
    }

    /**
     * @return the bottomBarActiveGradientBottomColor
     */
    public Color getBottomBarActiveGradientBottomColor() {
        return bottomBarActiveGradientBottomColor;
    }

    /**
     * @return the bottomBarInactiveGradientTopColor
     */
    public Color getBottomBarInactiveGradientTopColor() {
        return bottomBarInactiveGradientTopColor;
    }

    /**
     * @return the bottomBarInactiveGradientBottomColor
     */
    public Color getBottomBarInactiveGradientBottomColor() {
        return bottomBarInactiveGradientBottomColor;
    }

    /**
     * @return the toolBarActiveGradientTopColor
     */
    public Color getToolBarActiveGradientTopColor() {
        return toolBarActiveGradientTopColor;
    }

    /**
     * @return the toolBarAcriveGradientBottomColor
     */
    public Color getToolBarAcriveGradientBottomColor() {
        // MacToolBarUI passes this as the second GradientUI constructor argument, which is the
        // active bottom color.
        return toolBarAcriveGradientBottomColor;
    }

    /**
     * @return the toolBarInactiveGradientTopColor
     */
    public Color getToolBarInactiveGradientTopColor() {
        return toolBarInactiveGradientTopColor;
    }

    /**
     * @return the toolBarInactiveGradientBottomColor
     */
    public Color getToolBarInactiveGradientBottomColor() {
        return toolBarInactiveGradientBottomColor;
    }

    /**
     * @return the toolBarBorderColor
     */
    public Color getToolBarBorderColor() {
        // Used by MacToolBarUI for a one-pixel bottom MatteBorder on a toolbar whose preferred
        // height is set to 55.
        return toolBarBorderColor;
    }

    /**
     * @return the secondToolBarActiveGradientTopColor
     */
    public Color getSecondToolBarActiveGradientTopColor() {
        return secondToolBarActiveGradientTopColor;
    }

    /**
     * @return the secondToolBarActiveGradientBottomColor
     */
    public Color getSecondToolBarActiveGradientBottomColor() {
        return secondToolBarActiveGradientBottomColor;
    }

    /**
     * @return the secondToolBarInactiveGradientTopColor
     */
    public Color getSecondToolBarInactiveGradientTopColor() {
        return secondToolBarInactiveGradientTopColor;
    }

    /**
     * @return the secondToolBarInactiveGradientBottomColor
     */
    public Color getSecondToolBarInactiveGradientBottomColor() {
        return secondToolBarInactiveGradientBottomColor;
    }

    /**
     * @return the secondToolBarBorderColor
     */
    public Color getSecondToolBarBorderColor() {
        // Used by MacSecondToolBarUI for a one-pixel bottom MatteBorder on a bar whose preferred
        // height is set to 26.
        return secondToolBarBorderColor;
    }
        
}
