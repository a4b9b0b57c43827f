/*
 * Abstract factory that creates Swing buttons and restyles existing ones through string keys and
 * values, with each subclass deciding whether those values become client properties or are
 * ignored. Every restyling method takes a button and returns a button, so calls can be chained.
 * The Mac bottom-bar button, for instance, is typed, then segmented, then resized. The constants
 * form three groups: a type key with its values, a segment-position key with its values, and a
 * size-variant key with its values.
 */
package ms.gui.di.swing.factory;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public abstract class DIButtonFactory {

	/**
	 * Client-property key under which makeButtonTyped stores one of the TYPE_ values below.
	 */
	public static final String JBUTTON_TYPE = "JButton.buttonType";

	public static final String TYPE_TEXT = "text";
	public static final String TYPE_ICON = "icon";
	public static final String TYPE_TOGGLE = "toggle";
	public static final String TYPE_TOOLBAR = "toolbar";
	public static final String TYPE_DEFAULT = "default";
	public static final String TYPE_ROUND_RECT = "roundRect";
	public static final String TYPE_RECESSED = "recessed";
	public static final String TYPE_BEVEL = "bevel";
	public static final String TYPE_TEXTURED = "textured";
	public static final String TYPE_SQUARE = "square";
	public static final String TYPE_GRADIENT = "gradient";
	public static final String TYPE_HELP = "help";
	public static final String TYPE_SEGMENTED = "segmented";

	public static final String TYPE_SEGMENTED_ROUND_RECT = "segmentedRoundRect";
	@Deprecated
	public static final String TYPE_SEGMENTED_CAPSULE = "segmentedCapsule";
	public static final String TYPE_SEGMENTED_TEXTURED = "segmentedTextured";
	public static final String TYPE_SEGMENTED_GRADIENT = "segmentedGradient";

	/**
	 * Key for segment positions; it pairs with the SEGMENT_ values and makeButtonSegmented.
	 */
	public static final String JBUTTON_SEGMENT_POSITION = "JButton.segmentPosition";
	public static final String SEGMENT_FIRST = "first";
	public static final String SEGMENT_MIDDLE = "middle";
	public static final String SEGMENT_LAST = "last";
	public static final String SEGMENT_ONLY = "only";

	/**
	 * Key for size variants; it pairs with the SIZE_ values and changeComponentSize.
	 */
	public static final String JCOMPONENT_SIZE_VARIANT = "JComponent.sizeVariant";
	public static final String SIZE_REGULAR = "regular";
	public static final String SIZE_SMALL = "small";
	public static final String SIZE_MINI = "mini";

	public abstract JComponent changeComponentSize(JComponent component, String size);

	public abstract JButton createDefaultButton();

	public abstract JToggleButton createDefaultToggleButton();
	
	public abstract JCheckBox createDefaultCheckBox();

	/**
	 * Both subclasses here return the very button they receive. Callers can therefore cast the
	 * result back to its original type, as the Mac createHelpButton does with JButton.
	 */
	public abstract AbstractButton makeButtonTyped(AbstractButton b, String type);

	public abstract AbstractButton makeButtonSegmented(AbstractButton b, String segment);

	public abstract AbstractButton makeToolBarButton(AbstractButton button);

	public abstract AbstractButton makeBottomBarButton(AbstractButton button);

	public abstract JButton createHelpButton(String text);
	
	/**
	 * Width value for radio buttons on each platform: 27 in the Mac subclass and 20 in the Windows
	 * subclass.
	 */
	public abstract int getRadioButtonWidth();
	
	public abstract JRadioButton createDefaultRadioButton();

	

}
