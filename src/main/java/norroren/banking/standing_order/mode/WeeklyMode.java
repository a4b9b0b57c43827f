/*
 * Gives one entry on an active date whose Calendar day of week, from 1 for Sunday to 7 for
 * Saturday, is in the list, and none otherwise.
 */
package norroren.banking.standing_order.mode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeeklyMode extends RecurringMode {

	public WeeklyMode(Date startDate, Date endDate, boolean noEnd,
			ArrayList<Integer> dates) {
		super(startDate, endDate, noEnd, dates);
	}

	@Override
	public int isAddingDate(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		int numberOf = 0;
		if (this.dates.contains(c.get(Calendar.DAY_OF_WEEK))
				&& this.isActive(d)) {
			numberOf = 1;
		}
		return numberOf;
	}
}
