package ms.gui.di.swing.windows.mainframe;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * Provides a generic UI framework for painting a background gradient, which 
 * automatically will changes its tint depending on the focus state of the 
 * window ancestor.
 * 
 * <p>Used in the MacOS L&F.</p>
 */
public class GradientUI extends ComponentUI {
    
    private Color activeTop, inactiveTop, activeBottom, inactiveBottom;
    
    public GradientUI(Color activeTop, Color activeBottom, Color inactiveTop, Color inactiveBottom) {
        this.activeTop = activeTop;
        this.inactiveTop = inactiveTop;
        this.activeBottom = activeBottom;
        this.inactiveBottom = inactiveBottom;
    }
    
    /**
     * On initialization, register the needed WindowFocusListener to it.
     */
    public void installUI(JComponent c) {
        // Each installed component gets its own listener capturing c, so one shared UI instance
        // repaints every component it was installed on. The component must already sit inside a
        // window here.
        SwingUtilities.getWindowAncestor(c).addWindowFocusListener(new WindowFocusListener () {
            public void windowGainedFocus(WindowEvent e) {
                c.repaint();
            }
            public void windowLostFocus(WindowEvent e) {
                c.repaint();
            }
        });
    }
    
    /**
     * On repainting check if the window ancestor is focused and paint the active/inactive
     * color scheme.
     */
    public void paint(Graphics g, JComponent c) {
        GradientPaint gradient;
        // Focus state is read at paint time, not cached, so the repaint triggered by the listener
        // picks up the other color pair.
        if (SwingUtilities.getWindowAncestor(c).isActive()) {
            // Vertical, non-cyclic gradient from y 0 to the component height; a 55-pixel toolbar
            // blends over all 55 pixels.
            gradient = new GradientPaint(0.0f, 0.0f, activeTop, 0.0f, c.getHeight(), activeBottom, false);
            
        } else {
            gradient = new GradientPaint(0.0f, 0.0f, inactiveTop, 0.0f, c.getHeight(), inactiveBottom, false);
        }
        
        Graphics2D g2d = (Graphics2D)g;
        g2d.setPaint(gradient);
        g2d.fillRect(0,0, c.getWidth(), c.getHeight());      
    }
    
    /**
     * Same as "paint"
     */
    public void update(Graphics g, JComponent c) {
        // Skips the default background fill of ComponentUI.update, since paint covers the whole
        // bounds anyway.
        paint(g,c);
    }
}
