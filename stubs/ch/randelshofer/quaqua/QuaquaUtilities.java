/*
 * Plain stand-in for the macOS-only Quaqua look and feel, written from the callers in this
 * project. It does no native painting.
 */
package ch.randelshofer.quaqua;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Helpers for the look and feel's borders and UI delegates.
 */
public class QuaquaUtilities {

	/**
	 * The size variants a component can be drawn in.
	 */
	public enum SizeVariant {
		REGULAR,
		SMALL,
		MINI
	}

	/**
	 * Whether the window holding the component (or the component itself, if it is a window) is
	 * the active window.
	 */
	public static boolean isOnActiveWindow(Component c) {
		Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
		return w != null && w.isActive();
	}

	/**
	 * Whether the component has the keyboard focus.
	 */
	public static boolean isFocused(Component c) {
		return c.hasFocus();
	}

	/**
	 * Reads the "JComponent.sizeVariant" client property ("small" or "mini"); anything else,
	 * and every component that is not a JComponent, gives REGULAR.
	 */
	public static SizeVariant getSizeVariant(Component c) {
		if (c instanceof JComponent) {
			Object value = ((JComponent) c).getClientProperty("JComponent.sizeVariant");
			if ("small".equals(value)) {
				return SizeVariant.SMALL;
			}
			if ("mini".equals(value)) {
				return SizeVariant.MINI;
			}
		}
		return SizeVariant.REGULAR;
	}
}
