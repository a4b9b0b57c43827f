/*
 * Counts how many entries a monthly schedule puts on a date. A listed day of the month counts
 * once. On the last day of a month shorter than 31 days, each listed day beyond the month's length
 * also counts, so day 31 falls on 30 April.
 */
package norroren.banking.standing_order.mode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class MonthlyMode extends RecurringMode {

	public MonthlyMode(Date startDate, Date endDate, boolean noEnd,
			ArrayList<Integer> dates) {
		super(startDate, endDate, noEnd, dates);
	}

	@Override
	public int isAddingDate(Date d) {
		int numberOf = 0;

		Calendar current = Calendar.getInstance();
		current.setTime(d);

		if (this.isActive(d)) {
			if (this.dates.contains(current.get(Calendar.DAY_OF_MONTH))) {
				numberOf++;
			}

			Calendar max = Calendar.getInstance();
			max.setTime(d);
			max.set(Calendar.MONTH, max.get(Calendar.MONTH) + 1);
			// Day 0 of the next month is the last day of this month on a lenient Calendar: a date
			// in February 2023 gives 28.
			max.set(Calendar.DAY_OF_MONTH, 0);
			int lastDay = max.get(Calendar.DAY_OF_MONTH);
			if (lastDay < 31 && current.get(Calendar.DAY_OF_MONTH) == lastDay) {
				Collections.sort(this.dates);
				// With the days sorted ascending, counting down from the end covers exactly the
				// days greater than lastDay; days [15, 30, 31] on 28 February give 2.
				for (int i = this.dates.size() - 1; i >= 0
						&& this.dates.get(i) > lastDay; i--) {
					numberOf++;
				}
			}
		}

		return numberOf;
	}
}
