/*
 * Holds fixed gray Color constants, each with equal red, green and blue components in the range 0
 * to 255. They come in two groups, SL_ and LION_, one for each scheme MacOSColorScheme may build.
 * Each group has a border plus active and inactive gradient top and bottom colors for each of the
 * three bars. Decimal and hex literals both go to the same Color(int,int,int) constructor.
 */
package ms.gui.di.swing.windows.mainframe;

import java.awt.Color;

/**
 * Provides ready-to-use instances of Color, which were used in Mac Snow Leopard and Lion
 */
public class SnowLeopardColorConstants {

    // Bottom Bar
    public static final Color SL_BOTTOM_BAR_BORDER = new Color(81,81,81);
    /**
     * Each active top is lighter than its bottom, so the gradient darkens downward. The inactive
     * pair is lighter overall; that is the tint change GradientUI shows when the window loses
     * focus.
     */
    public static final Color SL_BOTTOM_BAR_ACTIVE_GRADIENT_TOP = new Color(203,203,203);
    public static final Color SL_BOTTOM_BAR_ACTIVE_GRADIENT_BOTTOM = new Color(167, 167, 167);
    public static final Color SL_BOTTOM_BAR_INACTIVE_GRADIENT_TOP = new Color(234, 234, 234);
    public static final Color SL_BOTTOM_BAR_INACTIVE_GRADIENT_BOTTOM = new Color(216, 216, 216);
    
    // ToolBar
    public static final Color SL_TOOLBAR_ACTIVE_GRADIENT_TOP = new Color(200,200,200);
    public static final Color SL_TOOLBAR_ACTIVE_GRADIENT_BOTTOM = new Color(167,167,167);
    public static final Color SL_TOOLBAR_INACTIVE_GRADIENT_TOP = new Color(233,233,233);
    public static final Color SL_TOOLBAR_INACTIVE_GRADIENT_BOTTOM = new Color(213,213,213);
    /**
     * Refers to the same Color object as the bottom bar border, so both lines share one gray.
     */
    public static final Color SL_TOOLBAR_BORDER = SL_BOTTOM_BAR_BORDER;
    
    // 2ndToolbar
    public static final Color SL_SECOND_TOOLBAR_INACTIVE_GRADIENT_TOP = new Color(221,221,221);
    public static final Color SL_SECOND_TOOLBAR_INACTIVE_GRADIENT_BOTTOM = new Color(216,216,216);
    public static final Color SL_SECOND_TOOLBAR_ACTIVE_GRADIENT_TOP = new Color(166,166,166);
    /**
     * Active top and bottom differ by only 3 per channel, which gives a nearly flat fill.
     */
    public static final Color SL_SECOND_TOOLBAR_ACTIVE_GRADIENT_BOTTOM = new Color(163,163,163);
    public static final Color SL_SECOND_TOOLBAR_BORDER = new Color(127,127,127);
    
    // LION
    // Bottom Bar
    public static final Color LION_BOTTOM_BAR_BORDER = new Color(0x7a,0x7a,0x7a);
    /**
     * Hex literals are plain ints, so 0xc9 is 201 in each channel.
     */
    public static final Color LION_BOTTOM_BAR_ACTIVE_GRADIENT_TOP = new Color(0xc9,0xc9,0xc9);
    public static final Color LION_BOTTOM_BAR_ACTIVE_GRADIENT_BOTTOM = new Color(167,167,167);
    public static final Color LION_BOTTOM_BAR_INACTIVE_GRADIENT_TOP = new Color(233,233,233);
    public static final Color LION_BOTTOM_BAR_INACTIVE_GRADIENT_BOTTOM = new Color(216,216,216);
    
    // ToolBar
    public static final Color LION_TOOLBAR_ACTIVE_GRADIENT_TOP = new Color(222,222,222);
    public static final Color LION_TOOLBAR_ACTIVE_GRADIENT_BOTTOM = new Color(178,178,178);
    public static final Color LION_TOOLBAR_INACTIVE_GRADIENT_TOP = new Color(244,244,244);
    public static final Color LION_TOOLBAR_INACTIVE_GRADIENT_BOTTOM = new Color(224,224,224);
    public static final Color LION_TOOLBAR_BORDER = new Color(0x68,0x68,0x68);
    
    // 2ndToolbar
    public static final Color LION_SECOND_TOOLBAR_INACTIVE_GRADIENT_TOP = new Color(221,221,221);
    /**
     * The Lion second toolbar values equal the SL ones channel for channel but are separate
     * instances.
     */
    public static final Color LION_SECOND_TOOLBAR_INACTIVE_GRADIENT_BOTTOM = new Color(216,216,216);
    public static final Color LION_SECOND_TOOLBAR_ACTIVE_GRADIENT_TOP = new Color(166,166,166);
    public static final Color LION_SECOND_TOOLBAR_ACTIVE_GRADIENT_BOTTOM = new Color(163,163,163);
    public static final Color LION_SECOND_TOOLBAR_BORDER = new Color(127,127,127);
}
