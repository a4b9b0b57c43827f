/*
 * Base class for a repeat rule made of a date range and a list of day numbers whose meaning the
 * subclass gives: day of month for MonthlyMode, day of week for WeeklyMode. The constructor
 * rejects a null start, a null end unless noEnd is set, and a null or empty list. isActive decides
 * whether a date lies in the range, and subclasses use it in isAddingDate to return how many
 * entries fall on a date. The setters store their value without any check or sorting.
 */
package norroren.banking.standing_order.mode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import util.NorrorenUtilities;

public abstract class RecurringMode {

	protected Date startDate, endDate;
	protected boolean noEnd;
	protected ArrayList<Integer> dates;

	public RecurringMode(Date startDate, Date endDate, boolean noEnd,
			ArrayList<Integer> dates) {
		super();
		if (startDate == null)
			throw new NullPointerException(
					"RecurringMode: The start date is not allowed to be null!");
		else if (endDate == null && !noEnd)
			throw new NullPointerException(
					"RecurringMode: The end date is not allowed to be null if the recurrence should have an end!");
		else if (dates == null)
			throw new NullPointerException(
					"RecurringMode: The dates list is not allowed to be null");
		else if (dates.isEmpty())
			throw new IllegalArgumentException(
					"RecurringMode: The dates list is not allowed to be empty!");
		this.startDate = startDate;
		this.endDate = endDate;
		this.noEnd = noEnd;
		this.dates = dates;
		// The caller's list is stored as given, not copied, so this sorts the caller's list in
		// place.
		Collections.sort(this.dates);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ArrayList<Integer> getDates() {
		return dates;
	}

	public void setDates(ArrayList<Integer> dates) {
		this.dates = dates;
	}

	public boolean isNoEnd() {
		return noEnd;
	}

	public void setNoEnd(boolean noEnd) {
		this.noEnd = noEnd;
	}

	public boolean isActive(Date d) {
		Calendar startC = Calendar.getInstance();
		startC.setTime(this.startDate);
		NorrorenUtilities.setCalendarToMidnight(startC);

		Calendar testC = Calendar.getInstance();
		testC.setTime(d);
		NorrorenUtilities.setCalendarToMidnight(testC);

		// Both ends count and only the day matters: a start of 1 March 14:00 makes 1 March 09:00
		// active because both become midnight.
		boolean active = !startC.after(testC);
		// With noEnd the end date is never read, so a null end is accepted.
		if (!this.noEnd && active) {
			Calendar endC = Calendar.getInstance();
			endC.setTime(this.endDate);
			NorrorenUtilities.setCalendarToMidnight(endC);

			active = !endC.before(testC);
		}
		return active;
	}

	// Specifies how often the date is to add to the list of the outstanding
	// entries.
	public abstract int isAddingDate(Date d);

}
