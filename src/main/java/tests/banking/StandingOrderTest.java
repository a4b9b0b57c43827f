/*
 * Runs one scenario for a StandingOrder with a MonthlyMode. It starts on 28 February of the
 * current year, lists days 26 to 31 as due days, checks for new entries with that date as both
 * arguments, and counts the outstanding entries. The result is only printed as pass or fail
 * against the expected count of 4.
 */
package tests.banking;

import banking.account.Currency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import norroren.banking.Administration;
import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.mode.MonthlyMode;

public class StandingOrderTest {


    private static Currency currency = new Currency("$", Currency.POS_END, "Test");

    private static void testMultipleAddingsForLastDayInMonth() {
        System.out.println("Testing multiple addings of standing orders at the last day in a month:");

        // Create dates
        System.out.println("Choosing start date: 28th Feb.");
        Date startDate = new Date();
        {
            Calendar c = Calendar.getInstance();
            // Calendar.getInstance keeps the current year and time of day. Only the month and the
            // day of the month are changed.
            c.set(Calendar.MONTH, Calendar.FEBRUARY);
            c.set(Calendar.DATE, 28);
            startDate = c.getTime();

        }

        System.out.println("Choosing adding dates: 26, 27, 28, 29, 30, 31.");
        // [26, 27, 28, 29, 30, 31]
        ArrayList<Integer> datesToAdd = new ArrayList<Integer>();
        for (int i = 26; i <= 31; i++) {
            datesToAdd.add(i);
        }
        System.out.println("Creating order and checking for new entries ...");
        // The account and the entry template are built with empty strings and zeros. Only the
        // template amount of 2 carries a value, and the MonthlyMode receives the start date and
        // the due days.
        StandingOrder order = new StandingOrder((Administration) new Account("", "", currency, 0, ""), new MonthlyMode(startDate, null, true, datesToAdd), new SimpleEntry(new Amount(2, currency), new Date(), "", 0), 0);
        // Check for new entries
        order.checkForNewEntries(startDate, startDate);

        // 4 entries are expected as the result

        int numEntries = order.getOustandingEntries().size();

        System.out.println("Result: Entries created: " + numEntries +" (Correct result: 4)");
        // A mismatch only prints "Test failed!". Nothing is thrown and no exit status is set.
        if (numEntries == 4) {
            System.out.println("Test passed!");
        } else {
            System.out.println("Test failed!");
        }

    }

    public static void main(String[] args) throws Exception {
        testMultipleAddingsForLastDayInMonth();

    }

}
