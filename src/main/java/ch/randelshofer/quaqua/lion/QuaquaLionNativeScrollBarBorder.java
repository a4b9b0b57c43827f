/*
 * Paints a JScrollBar's border with the native Aqua painter. paintBorder shrinks the rectangle by
 * the visual margin and turns window activity, enablement, focus, size variant and orientation
 * into painter settings plus an int flag word. It then sets thumb size and position as fractions
 * of the scroll range and passes the rectangle and flags to the inherited paint method.
 */
package ch.randelshofer.quaqua.lion;

import ch.randelshofer.quaqua.QuaquaUtilities;
import ch.randelshofer.quaqua.border.QuaquaNativeBorder;
import ch.randelshofer.quaqua.osx.OSXAquaPainter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JScrollBar;

public class QuaquaLionNativeScrollBarBorder extends QuaquaNativeBorder {
	
	public QuaquaLionNativeScrollBarBorder(OSXAquaPainter.Widget widget,	Insets imageInsets, Insets borderInsets) {
		super(0, widget, imageInsets, borderInsets);
	}

	public QuaquaLionNativeScrollBarBorder(OSXAquaPainter.Widget widget) {
		super(0, widget);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Only JScrollBar components may use this border; anything else throws ClassCastException.
		JScrollBar sb = (JScrollBar) c;
		Insets vm = getVisualMargin(c);
		// Example: a margin of left 2 and right 3 turns width 100 into 95, starting 2 pixels
		// further right.
		x += vm.left;
		y += vm.top;
		width -= vm.left + vm.right;
		height -= vm.top + vm.bottom;

		OSXAquaPainter.State state;
		// bit flags handed to the native painter
		int flags = 0;
		if (QuaquaUtilities.isOnActiveWindow(c)) {
			state = OSXAquaPainter.State.active;
			flags |= 1;
		} else {
			state = OSXAquaPainter.State.inactive;
		}
		// Disabled overrides the painter state, but bit 1 stays set for an active window, so both
		// bits can be on.
		if (!c.isEnabled()) {
			state = OSXAquaPainter.State.disabled;
			flags |= 4;
		}
		painter.setState(state);
		boolean isFocused = QuaquaUtilities.isFocused(c);
		flags |= isFocused ? 32 : 0;
		painter.setValueByKey(OSXAquaPainter.Key.focused, isFocused ? 1.0 : 0.0);
		
		OSXAquaPainter.Size size;
		switch (QuaquaUtilities.getSizeVariant(c)) {
		case SMALL:
			size = OSXAquaPainter.Size.small;
			break;
		case MINI:
			size = OSXAquaPainter.Size.mini;
			break;
		default:
			size = OSXAquaPainter.Size.regular;
			break;
		}
		painter.setSize(size);
		flags |= size.getId() << 6;
		
		if (sb.getOrientation() == JScrollBar.HORIZONTAL) {
			painter.setOrientation(OSXAquaPainter.Orientation.horizontal);
			flags |= 0x80000;
		} else {
			painter.setOrientation(OSXAquaPainter.Orientation.vertical);
		}
		if (sb.getMaximum() != sb.getMinimum()) {
			// The range is a double so the ratios below are fractional: min 0, max 100, extent 20
			// and value 40 give thumbProportion 0.2 and value 0.4.
			double totalSize = sb.getMaximum() - sb.getMinimum();
			System.out.println("QuaquaLionScrollBarTrackBorder min:max:" + sb.getMinimum() + " "
					+ sb.getMaximum() + " ext:" + sb.getVisibleAmount() + "("
					+ (float) (sb.getVisibleAmount() / totalSize)
					+ ")" + " v:" + sb.getValue());
			painter.setValueByKey(OSXAquaPainter.Key.thumbProportion, sb.getVisibleAmount() / totalSize);
			double value = (sb.getValue() - sb.getMinimum()) / totalSize;
			painter.setValueByKey(OSXAquaPainter.Key.value, value);
		} else {
			// An empty range would divide by zero, so the thumb is set to zero size and the value
			// key is not set in this branch.
			painter.setValueByKey(OSXAquaPainter.Key.thumbProportion, 0.0);
		}
		paint(c, g, x, y, width, height, flags);
	}	
}
