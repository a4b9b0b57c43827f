/*
 * A callback interface whose dateSet method receives a DatePickerEvent naming the source picker.
 */
package norroren.gui.components.event;

import ms.gui.framework.event.EventListener;

public interface DatePickerListener extends EventListener {

    public void dateSet(DatePickerEvent event);
}
