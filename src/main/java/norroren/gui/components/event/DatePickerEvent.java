/*
 * An event that carries the DatePicker it came from and is passed to DatePickerListener.dateSet.
 */
package norroren.gui.components.event;

import ms.gui.framework.event.Event;

import norroren.gui.components.DatePicker;

public class DatePickerEvent extends Event<DatePicker> {

    public DatePickerEvent(DatePicker source) {
        super(source);
    }
}
