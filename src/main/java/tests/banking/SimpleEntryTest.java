/*
 * Exercises SimpleEntry through three checks that runSimpleEntryTests calls in order: construction
 * with valid, null and zero arguments, then equals, hashCode and clone, then the events a
 * registered listener receives from the setters. Each check prints its progress to standard output
 * and returns false at its first unmet expectation, and the runner stops at the first false. The
 * checks share only the static currency. main runs the runner and discards its boolean, so the
 * outcome shows only in the printed lines.
 */
package tests.banking;

import banking.account.Currency;

import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.SimpleEntryEvent;
import norroren.banking.event.SimpleEntryListener;

public class SimpleEntryTest {

    /**
     * Every Amount in these tests is built with this one instance, so entries that are compared
     * differ only in the numeric value of their amounts.
     */
    private static Currency CURENCY = new Currency("$", Currency.POS_START, "US-Dollar");

    // Test the initializaiton of SimpleEntry
    private static boolean testInitialization() {
        // If the initialization test fails, immediatly return
        try {
            // Test normal initialization
            final SimpleEntry e = new SimpleEntry(new Amount(2.343, CURENCY), new Date(), "Test entry", 5);
            // Test the coherence of the attributes
            if (!validateEntryContents(e)) {
                // validateEntryContents only confirms that the amount, date and usage getters
                // return non-null values, so this branch is taken only when a getter returns null.
                System.out.println("Creation of SimpleEntry with positive amount failed: "
                        + e.toString());
                return false;
            }
            System.out.println("Created SimpleEntry succesfully with positive amount.");

            // Test the initialization with a negative amount
            SimpleEntry e2 = new SimpleEntry(new Amount(-0.2, CURENCY), new Date(), "Test entry 2", 937429);
            // Test the coherence of the attributes
            if (!validateEntryContents(e2)) {
                System.out.println("Creation of SimpleENtry with negative amount failed: "
                        + e2.toString());
                return false;
            }
            System.out.println("Created SimpleEntry succesfullty with negative amount.");

            // Test the initialization with null as the amount
            try {
                // A NullPointerException is expected here, and the rest of the initialization
                // checks run inside its catch block. Reaching the next line means a null amount
                // was accepted, which fails the test.
                final SimpleEntry e3 = new SimpleEntry(null, new Date(), "null amount entry", 232);
                System.out.println("Creation of SimpleEntry a null Amount did not produce an exception: "
                        + e3.toString());
                return false;
            } catch (final NullPointerException ne) {
                System.out.println("Creation of SimpleEntry with null Amount produced exception.");
                // Test the initialization with null as the date
                try {
                    // Unlike the other null cases, a null date is expected to be accepted. Success
                    // only prints and falls through to the usage check, while a
                    // NullPointerException fails the test.
                    final SimpleEntry e4 = new SimpleEntry(new Amount(23, CURENCY), null, "null date entry", 299876523);

                    System.out.println("Creation of SimpleEntry with a null date produced no exception.");

                } catch (final NullPointerException ne1) {
                    // The stack trace shows where inside the constructor the null date was
                    // rejected.
                    ne1.printStackTrace();
                    System.out.println("Creation of SimpleEntry with null Date produced an exception.");
                    return false;
                }

                // Test the initialization with null as the usage
                try {
                    // A null usage is expected to throw a NullPointerException. If construction
                    // succeeds, the method returns false straight away.
                    final SimpleEntry e4 = new SimpleEntry(new Amount(-2.2343, CURENCY), new Date(), null, 232);
                    System.out.println("Creation of SimpleEntry with a null usage produced no exception.");
                    return false;
                } catch (final NullPointerException ne1) {
                    System.out.println("Creation of SimpleEntry with a null usage produced an exception.");
                    // Test the initialization with an amount of the value 0
                    try {
                        // A zero amount is expected to throw some RuntimeException. That catch is
                        // the only path in this method that returns true.
                        final SimpleEntry e5 = new SimpleEntry(new Amount(0.0, CURENCY), new Date(), "0 amount entry", 231232);
                        // If a zero amount is accepted, control leaves both catch blocks and
                        // reaches the return false below, so accepting zero fails the whole
                        // initialization test.
                        System.out.println("Creation of SimpleEntry with 0 valu amount produced no exception.");
                    } catch (final RuntimeException ne2) {
                        // The creation with 0 produced an exception, thi is good
                        System.out.println("Creation of SimpleEntry with 0 value amount produced exception.");
                        return true;
                    }
                }
                // An excpetion state occured
                return false;
            }
        } catch (final Exception e) {
            // Any exception the inner handlers do not catch also ends the test as failed. Examples
            // are one thrown by the two valid constructions, or a non-RuntimeException from the
            // zero case.
            e.printStackTrace();
            // An unexpected exceptin occured
            return false;
        }
    }

    // Test the SimpleEntry specific overriden methods like clone(), equals() and hashCode()
    private static boolean testOverridenMethods() {
        // d2 and d3 are separate Date copies of d1. e1 and e2 therefore hold equal but distinct
        // date objects, so equality has to rest on the date's value rather than on object
        // identity.
        final Date d1 = new Date();
        final Date d2 = (Date) d1.clone();
        final Date d3 = (Date) d1.clone();
        // Moving d3 one hour later gives a date that differs from d1. If the hour is 23, the
        // lenient Date rolls the value over into the next day, which still differs.
        d3.setHours(d3.getHours() + 1);

        // e1 is the baseline and e2 repeats its values. e3 to e6 each differ from e1 in exactly
        // one argument: e3 in the amount (2.3), e4 in the date (d3), e5 in usage with trailing
        // spaces, and e6 in the last int (123).
        final SimpleEntry e1 = new SimpleEntry(new Amount(2, CURENCY), d1, "Entry", 234);
        final SimpleEntry e2 = new SimpleEntry(new Amount(2, CURENCY), d2, "Entry", 234);
        final SimpleEntry e3 = new SimpleEntry(new Amount(2.3, CURENCY), d2, "Entry", 234);
        final SimpleEntry e4 = new SimpleEntry(new Amount(2, CURENCY), d3, "Entry", 234);
        // The only difference here is trailing whitespace, so equals must compare usage strings
        // exactly, without trimming.
        final SimpleEntry e5 = new SimpleEntry(new Amount(2, CURENCY), d1, "Entry   ", 234);
        final SimpleEntry e6 = new SimpleEntry(new Amount(2, CURENCY), d1, "Entry", 123);

        // Test equal attributs for equal
        if (!e1.equals(e2)) {
            System.out.println("The following entries should be equal but are not:");
            System.out.println(e1.toString());
            System.out.println(e2.toString());
            return false;
        }
        System.out.println("Two SimpleEntries with the same attributes are equal.");

        // Test the hashCode
        if (e1.hashCode() != e2.hashCode()) {
            System.out.println("The hash code of the following enries should be equal:");
            System.out.println(e1.toString() + " -- " + e1.hashCode());
            System.out.println(e2.toString() + " -- " + e2.hashCode());
            return false;
        }
        System.out.println("Two SimpleEntries with the same attributes produce the same hash code.");


        // Test different attributes for unequality
        for (final SimpleEntry e : new SimpleEntry[] { e3, e4, e5, e6 }) {
            if (e1.equals(e)) {
                System.out.println("The following entries are should be inequal but are not:");
                System.out.println(e1);
                System.out.println(e);
                return false;
            }
            if (e1.hashCode() == e.hashCode()) {
                System.out.println("Hash codes of the entries should not be equal:");
                System.out.println(e1 + "   -   " + e1.hashCode());
                System.out.println(e + "   -   " + e.hashCode());
                return false;
            }
        }
        System.out.println("SimpleEntries with different attributes are not euqal and produces different hash codes.");

        // Test the clone() method of SimpleEntries
        final SimpleEntry cloned = e1.clone();
        if (!cloned.equals(e1)) {
            System.out.println("Cloned SimpleEntry is not equal to original.");
            return false;
        }
        if (cloned.hashCode() != e1.hashCode()) {
            System.out.println("Hash code of cloned entry is not equal to original.");
            return false;
        }
        System.out.println("A cloned SimpleEntry is equal to its original and produces the same hash code.");
        return true;
    }

    // Test the correct firing of listeners when changing the values in SimpleEntries
    private static boolean testListenerBehavior() {
        // Create initial values
        final Date d1 = new Date();
        // a1, d1 and u1 are the entry's starting values. a2, d2 and u2 each differ from them, so
        // each of the later setters is a real change.
        final Amount a1 = new Amount(2.34, CURENCY);
        final String u1 = "Entry";
        final Date d2 = new Date();
        // d2 is one day after d1. setDate rolls over month ends, so 31 January plus one gives 1
        // February.
        d2.setDate(d2.getDate() + 1);
        final Amount a2 = new Amount(-2.65, CURENCY);
        final String u2 = "Entry 2";
        // Create the initial entry
        final SimpleEntry entry = new SimpleEntry(a1, d1, u1, 231);

        // Create a listener to listen on changes
        class TestListener implements SimpleEntryListener {
            /**
             * The listener only ever sets its three flags to true and never resets them, so every
             * check below depends on the order in which the setters are called.
             */
            public boolean dateChanged = false;

            @Override
            public void dateChanged(final EntryEvent event) {
                dateChanged = true;
                // The listener stores the old value carried by the event, so the test can compare
                // it with the value the entry held before the change.
                oldDate = event.getOldDate();
            }

            public boolean amountChanged = false;

            @Override
            public void amountChanged(final EntryEvent event) {
                amountChanged = true;
                oldAmound = event.getOldAmount();
            }

            public boolean usageChanged = false;

            @Override
            public void usageChanged(final SimpleEntryEvent e) {
                usageChanged = true;
                oldUsage = e.getOldUsage();
            }

            public Date oldDate = null;
            public Amount oldAmound = null;
            public String oldUsage = null;
        }
        // Add the listener to the entry
        final TestListener listener = new TestListener();
        // The listener is registered before any setter is called, so every event fired by the
        // setters below reaches it.
        entry.addListener(listener);
        // Setting the same amount to the entry
        entry.setAmount(a1);
        // Setting the same objects a1, d1 and u1 again must fire nothing. Because the flags are
        // never cleared, these no-change checks have to run before the changing setters below.
        if (listener.amountChanged) {
            System.out.println("Setting the same amount to a SimpleEntry fired an event.");
            return false;
        }
        // Setting the same date to the entry
        entry.setDate(d1);
        if (listener.dateChanged) {
            System.out.println("Setting the same date to a SimpleEntry fired a event.");
            return false;
        }
        // Setting the same usage to the entry
        entry.setUsage(u1);
        if (listener.usageChanged) {
            System.out.println("Setting the same usage to a SimpleEntry fired an event");
            return false;
        }
        // The above was not noticed so we have working behavior
        System.out.println("Setting the same values to a SimpleEntry fired no event.");

        // Setting new amount and listen for correctness
        entry.setAmount(a2);
        if (!listener.amountChanged) {
            System.out.println("Setting a new amount fired no event.");
            return false;
        }
        // The event's old amount must equal a1, the value held before setAmount(a2).
        if (!listener.oldAmound.equals(a1)) {
            System.out.println("Old amount in the event is wrong.");
            return false;
        }
        System.out.println("Setting a new amount to a SimpleEntry works fine.");

        // Setting a new date and listen for correctness
        entry.setDate(d2);
        if (!listener.dateChanged) {
            System.out.println("Setting a new date fired no event.");
            return false;
        }
        // After setDate(d2), the reported old date must equal d1.
        if (!listener.oldDate.equals(d1)) {
            System.out.println("Old date in the event is wrong.");
            return false;
        }
        System.out.println("Setting a new date to a SimpleEntry works fine.");

        // Set a new usage and listen for correctness
        entry.setUsage(u2);
        if (!listener.usageChanged) {
            System.out.println("Setting a new usage to a SimpleEntry fired no event.");
            return false;
        }
        // After setUsage(u2), the reported old usage must equal u1, the usage given at
        // construction.
        if (!listener.oldUsage.equals(u1)) {
            System.out.println("Old usage in the event is wrong.");
            return false;
        }
        System.out.println("Setting a new usage to a SimpleEntry works fine.");

        // Remove the listener
        entry.removeListener(listener);
        // The listener is removed before returning, and true is returned only after all six setter
        // checks have passed.
        return true;
    }

    // Test the coherence of the attributes of a SimpleEntry
    private static boolean validateEntryContents(final SimpleEntry entry) {
        // Only the presence of the values is checked. Their contents are not compared with the
        // constructor arguments.
        if (entry.getAmount() != null && entry.getDate() != null && entry.getUsage() != null) {
            return true;
        }
        return false;
    }

    // Run all tests of SimpleEntry, this method stops on the first test that does not run successfully
    public static boolean runSimpleEntryTests() {
        System.out.println("Test initialization ...");
        // Initialization runs first because both later tests construct entries with valid
        // arguments and depend on that working.
        if (!testInitialization()) {
            System.out.println("Initialization test failed. Abort other tests ...");
            return false;
        }
        System.out.println("Initialization test completed successfully.");
        System.out.println();

        System.out.println("Test overriden methods (like equals, hashCode, clone) ...");
        if (!testOverridenMethods()) {
            System.out.println("Overriden methods test failed. Abort other tests ...");
            return false;
        }
        System.out.println("Overriden methods test completed succesfully.");
        System.out.println();

        System.out.println("Test listener behavior ...");
        if (!testListenerBehavior()) {
            System.out.println("Listener behavior test failed. Abort other tests ...");
            return false;
        }
        System.out.println("Listener behavior test completed succesffuly.");
        System.out.println();

        System.out.println("All tests completed succesfully!");
        return true;
    }

    public static void main(final String[] args) {
        // The boolean result is discarded, so a failing run still ends normally.
        SimpleEntryTest.runSimpleEntryTests();
    }

}
