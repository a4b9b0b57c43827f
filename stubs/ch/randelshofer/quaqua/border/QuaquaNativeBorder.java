/*
 * Plain stand-in for the macOS-only Quaqua look and feel, written from the callers in this
 * project. It does no native painting.
 */
package ch.randelshofer.quaqua.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import ch.randelshofer.quaqua.osx.OSXAquaPainter;

/**
 * A border drawn by the native painter for a widget. Subclasses set up the {@link #painter} in
 * paintBorder and then call {@link #paint(Component, Graphics, int, int, int, int, int)}.
 */
public class QuaquaNativeBorder implements Border {

	/** The painter for the widget, set up by subclasses before painting. */
	protected OSXAquaPainter painter;
	private final Insets borderInsets;

	/**
	 * @param type an extra identifier for subclasses; not used by this stand-in
	 * @param widget the widget to draw
	 * @param imageInsets insets of the drawn image; not used by this stand-in, which draws nothing
	 * @param borderInsets insets returned by getBorderInsets, may be null for none
	 */
	public QuaquaNativeBorder(int type, OSXAquaPainter.Widget widget, Insets imageInsets, Insets borderInsets) {
		this.painter = new OSXAquaPainter(widget);
		this.borderInsets = borderInsets == null ? new Insets(0, 0, 0, 0) : borderInsets;
	}

	public QuaquaNativeBorder(int type, OSXAquaPainter.Widget widget) {
		this(type, widget, null, null);
	}

	/**
	 * The space between the component's bounds and its visible edge; none in this stand-in.
	 */
	public Insets getVisualMargin(Component c) {
		return new Insets(0, 0, 0, 0);
	}

	/**
	 * Draws the widget with the painter's settings and the given flags. This stand-in draws
	 * nothing.
	 */
	public void paint(Component c, Graphics g, int x, int y, int width, int height, int flags) {
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		paint(c, g, x, y, width, height, 0);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return (Insets) borderInsets.clone();
	}

	@Override
	public boolean isBorderOpaque() {
		return false;
	}
}
