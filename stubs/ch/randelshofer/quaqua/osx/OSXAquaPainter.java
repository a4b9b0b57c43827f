/*
 * Plain stand-in for the macOS-only Quaqua look and feel, written from the callers in this
 * project. It does no native painting.
 */
package ch.randelshofer.quaqua.osx;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the settings for drawing one native widget. This stand-in only stores them.
 */
public class OSXAquaPainter {

	/** The widgets that can be drawn. */
	public enum Widget {
		scrollBar
	}

	/** The state a widget is drawn in. */
	public enum State {
		active,
		inactive,
		disabled
	}

	/** Keys of the numeric values of a widget. */
	public enum Key {
		focused,
		thumbProportion,
		value
	}

	/** Orientation of a widget. */
	public enum Orientation {
		horizontal,
		vertical
	}

	/** Size of a widget, each with a numeric id. */
	public enum Size {
		regular(0),
		small(1),
		mini(2);

		private final int id;

		private Size(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	private final Widget widget;
	private State state = State.active;
	private Size size = Size.regular;
	private Orientation orientation = Orientation.horizontal;
	private final Map<Key, Double> values = new EnumMap<Key, Double>(Key.class);

	public OSXAquaPainter(Widget widget) {
		this.widget = widget;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setValueByKey(Key key, double value) {
		values.put(key, value);
	}

	public void setSize(Size size) {
		this.size = size;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
