/*
 * Runs console checks on how CrossEntry links two accounts: construction, swapping on negative
 * amounts, the child entries created by apply(), listener events, and equals, clone and hashCode.
 * Each test builds its own accounts, prints a line per check and returns false at the first failed
 * check. runCrossEntryTests runs the four tests in a fixed order and stops at the first failure,
 * so later tests only run once the earlier ones pass. The static CURRENCY is shared by every
 * account and amount.
 */
package tests.banking;

import banking.account.Currency;

import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossSimpleEntry;
import norroren.banking.event.CrossEntryEvent;
import norroren.banking.event.CrossEntryListener;
import norroren.banking.event.EntryEvent;
import norroren.banking.event.EntryListener;

public class CrossEntryTest
{
  /**
   * Every Account and Amount below uses this one currency, so balances and amounts from different
   * objects can be compared with equals.
   */
  private static Currency CURRENCY = new Currency("$", Currency.POS_START, "Dollar");

  /**
   * Returns true only when the debit account, credit account, amount and date getters all return
   * non-null.
   */
  private static boolean validateEntryAttributes(CrossEntry entry)
  {
    if ((entry.getDebitAccount() != null) & (entry.getCreditAccount() != null) &&
        (entry.getAmount() != null) && (entry.getDate() != null))
      return true;
    return false;
  }

  /**
   * Returns true only if every construction check passes, including the final one that requires a
   * null date to be accepted.
   */
  private static boolean testInitialization()
  {
    Account a1 = new Account("1234567", "87654321", CURRENCY, 0, "Test Account 1");
    Account a2 = new Account("765432345", "14543", CURRENCY, 1, "Test Account 2");
    Amount amount = new Amount(23.45, CURRENCY);
    Date date = new Date();

    CrossEntry c = new CrossEntry(a1, a2, amount, date, 23);

    if (!validateEntryAttributes(c))
    {
      System.out.println("Created cross entry contains null attributes.");
      return false;
    }

    // Expects the first constructor argument to become the credit account and the second the debit
    // account, compared by identity.
    if (c.getCreditAccount() != a1)
    {
      System.out.println("Credit account of created CrossEntry is not the same as the parameter.");
      return false;
    }
    if (c.getDebitAccount() != a2)
    {
      System.out.println("Debit account of created CrossEntry is not the same as the parameter.");
      return false;
    }
    if (!c.getAmount().equals(amount))
    {
      System.out.println("The amount of the created CrossEntry is not the same as the positive parameter.");
      return false;
    }


    if (!c.getDate().equals(date))
    {
      System.out.println("The date of the created CrossEntry is not the same as the parameter");
      return false;
    }
    System.out.println("Creation of CrossEntry with positive amount was succesfully.");

    // a negative amount swaps credit and debit account
    Amount nAmount = amount.cloneNegative() ;
    c = new CrossEntry(a1, a2, nAmount , date, 6543);
    // The stored amount is expected to be the magnitude: building with -23.45 must yield an entry
    // whose amount equals the original 23.45.
    if (!c.getAmount().equals(amount))
    {
      System.out.println("The amount of a CrossEntry created with a negative amount is not the positive one!");
      return false;
    }

    if ((c.getCreditAccount() != a2) || (c.getDebitAccount() != a1))
    {
      System.out.println("Credit and debit account of a CrossEntry crearted with a negative amount were not swapped.");
      return false;
    }

    try
    {
      // Only NullPointerException counts as rejection; any other exception type is not caught here
      // and leaves the whole test run.
      c = new CrossEntry(null, a2, amount, date, 543223);
      System.out.println("Cretion of CrossEntry with null credit account produced no exception.");
      return false;
    }
    catch (NullPointerException e)
    {
      System.out.println("Creation of CrossEntry with null crebit account produced exception.");
    }

    try
    {
      c = new CrossEntry(a1, null, amount, date, 4567);
      System.out.println("Cretion of CrossEntry with null dedit account produced no exception.");
      return false;
    }
    catch (NullPointerException e)
    {
      System.out.println("Creation of CrossEntry with null debit account produced exception.");
    }

     try
    {
      c = new CrossEntry(a1, a2, null, date, 12);
      System.out.println("Cretion of CrossEntry with null amount produced no exception.");
      return false;
    }
    catch (NullPointerException e)
    {
      System.out.println("Creation of CrossEntry with null amount produced exception.");
    }

     try
    {
      // A null date must be accepted, as for simple entries: standing orders build cross entries
      // without a date.
      c = new CrossEntry(a1, a2, amount, null, 12);
      System.out.println("Creation of CrossEntry with a null date produced no exception.");
      return true;
    }
    catch (NullPointerException e)
    {
      System.out.println("Creation of CrossEntry with null date produced exception.");
      return false;
    }
  }

  /**
   * Checks the child entries that apply() puts into each account, then balances over several
   * entries, amount changes and removal.
   */
  private static boolean testCrossing()
  {
    Account creditA = new Account("232", "433", CURRENCY, 132, "Credit account");
    Account debitA = new Account("64345", "232", CURRENCY, 432, "Debit account");
    Amount amount1 = new Amount(23.43, CURRENCY);
    Amount amount2 = new Amount(53.54, CURRENCY);
    Date d1 = new Date(2010, 10, 7);
    Date d2 = new Date(2010, 8, 2);

    CrossEntry entry = new CrossEntry(creditA, debitA, amount1, d1, 23);
    // The accounts were just created, so after apply() each holds exactly one entry, which get(0)
    // reads below.
    entry.apply();

    // The IDs the cross entry reports must be those of the child entries it placed in the credit
    // and debit accounts.
    if (entry.getCreditID() != creditA.get(0).getID())
    {
      System.out.println("Credit ID returned form CrossEntry does not match the ID of the credit entry.");
      return false;
    }

    if (entry.getDebitID() != debitA.get(0).getID())
    {
      System.out.println("Debit ID returned form CrossEntry does not match the ID of the credit entry.");
      return false;
    }
    System.out.println("Retunred IDs form CrossEntry match IDs of entries.");

    // A child that is not a CrossSimpleEntry makes this cast throw instead of printing a failure.
    if (((CrossSimpleEntry) creditA.get(0)).getParent() != entry)
    {
      System.out.println("Parent of credit entry is not the CrossEntry.");
      return false;
    }

    if (((CrossSimpleEntry) debitA.get(0)).getParent() != entry)
    {
      System.out.println("Parent of debit entry is not the CrossEntry.");
      return false;
    }
    System.out.println("Parents of the entries is the CrossEntry.");


    if (!creditA.get(0).getDate().equals(d1) || !debitA.get(0).getDate().equals(d1))
    {
      System.out.println("Dates of the children are not correct. Expected: " + d1 + " Credit: " + creditA.get(0).getDate()
                          + " Debit: " + debitA.get(0).getDate());
      return false;
    }
    System.out.println("Dates of the children are correct");

    // The credit child carries the positive amount and the debit child its negation, e.g. 23.43
    // and -23.43.
    if (!creditA.get(0).getAmount().equals(amount1) || !debitA.get(0).getAmount().equals(amount1.cloneNegative()))
    {
      System.out.println("Amounts of the children are not correct. Expected positive: " + amount1 + " Credit:" + creditA.get(0).getAmount()
                          + " Debit:" + debitA.get(0).getAmount());
      return false;
    }
    System.out.println("Amounts of the children match.");

    // Changing the date after apply() must reach both existing children, not only the cross entry.
    entry.setDate(d2);
    if (!creditA.get(0).getDate().equals(d2) || !debitA.get(0).getDate().equals(d2))
    {
      System.out.println("Dates of the children are not correct after changing them. Expected: " + d2 + " Credit: " + creditA.get(0).getDate()
                          + " Debit: " + debitA.get(0).getDate());
      return false;
    }
    System.out.println("Date of children match after changing it.");

    // Likewise a new amount must reach both children: 53.54 on the credit side and -53.54 on the
    // debit side.
    entry.setAmount(amount2);
    if (!creditA.get(0).getAmount().equals(amount2) || !debitA.get(0).getAmount().equals(amount2.cloneNegative()))
    {
      System.out.println("Amounts of the children are not correct after chaning it. Expected positive: " + amount2 + " Credit:" + creditA.get(0).getAmount()
                          + " Debit:" + debitA.get(0).getAmount());
      return false;
    }
    System.out.println("Amounts of the children match after changing it.");

    // Validate again with some more amounts, accounts, entries etc.
    Account a1 = new Account("36229327337", "12342434", CURRENCY, 2364548, "Test Account 1");
    Account a2 = new Account("38324503836", "34822645", CURRENCY, 3842323, "Test Account 2");

    Amount am1 = new Amount(34.5, CURRENCY);
    Amount am2 = new Amount(64.23, CURRENCY);
    Amount  am3 = new Amount(-44.34, CURRENCY);
    // The test treats this as the sum 34.5 + 64.23 - 44.34 = 54.39; the negative third amount
    // makes that entry swap its accounts, so a1 is debited 44.34.
    Amount sum = new Amount(am1, am2, am3);

    Amount[] amounts = {am1, am2, am3};
    CrossEntry[] entries = new CrossEntry[amounts.length];
    // add entries
    int pos = 0;
    for (Amount a : amounts)
    {
      // Each entry is applied at once so the balance checks below see all three.
      entries[pos] = new CrossEntry(a1, a2, a, new Date(), 5);
      entries[pos].apply();
      pos++;
    }

    // Expected: a1 holds 54.39 and a2 holds -54.39.
    if (!a1.getBalance().equals(sum))
    {
      System.out.println("Credit account banlance does not match the expected one: " +
                          (a1.getBalance().getCurrencyRepresentation()) + " vs. expected " +
                          sum.getCurrencyRepresentation());
      return false;
    }
   if (!a2.getBalance().equals(sum.cloneNegative()))
    {
      System.out.println("Debit account balance does not match the expected one: " +
                          (a2.getBalance().getCurrencyRepresentation()) + " vs. expected " +
                          sum.cloneNegative().getCurrencyRepresentation());
      return false;
    }
    System.out.println("Accounts have the expected balances after adding cross entries.");

    // Validate by changing the amounts (some entries are crossed!)
    double a1Sum = 0;
    // Assigns the amounts in reverse order: entry 0 gets -44.34, entry 1 gets 64.23, entry 2 gets
    // 34.5.
    for (int i=0 ; i< entries.length ; i++)
    {
      Amount amount = amounts[amounts.length-1-i];
      CrossEntry e = entries[i];

      // The sign depends on the credit account before setAmount. Entry 2 was built with -44.34 and
      // so has a2 as credit, giving a1Sum = -44.34 + 64.23 - 34.5 = -14.61.
      if (e.getCreditAccount() == a1)
        a1Sum += amount.getDoubleValue();
      else
        a1Sum -= amount.getDoubleValue();

      // Expects a negative amount passed to setAmount to swap the accounts just as in the
      // constructor, so entry 0 ends up debiting a1 by 44.34.
      e.setAmount(amount);
    }

    Amount a1SumA = new Amount(a1Sum, CURRENCY);
    if (!a1.getBalance().equals(a1SumA))
    {
      System.out.println("Credit account banlance does not match the expected one after changing balances: " +
                          (a1.getBalance().getCurrencyRepresentation()) + " vs. expected " +
                          a1SumA.getCurrencyRepresentation());
      return false;
    }
   if (!a2.getBalance().equals(a1SumA.cloneNegative()))
    {
      System.out.println("Debit account balance does not match the expected one after changing balances: " +
                          (a2.getBalance().getCurrencyRepresentation()) + " vs. expected " +
                          a1SumA.cloneNegative().getCurrencyRepresentation());
      return false;
    }
    System.out.println("Accounts have the expected balances after changing the amounts.");

    // Validate removing
    for (CrossEntry e : entries)
      e.remove();

    // With every cross entry removed and no other entries in either account, both balances must be
    // back at zero.
    Amount nullA = new Amount(0.0, CURRENCY);
    if (!a1.getBalance().equals(nullA)|| !a2.getBalance().equals(nullA))
    {
      System.out.println("Accounts are not empty after removing all cross entries (and there are no other simple entries).");
      return false;
    }
    System.out.println("Removing of the CrossEntries works correct");

    return true;
  }

  /**
   * Registers a listener on an unapplied entry and checks that each change reports the previous
   * value of what it changed.
   */
  private static boolean testListenerBehavior()
  {
    Account a1 = new Account("123", "543", CURRENCY, 2343, "A1");
    Account a2 = new Account("543", "5654", CURRENCY, 3543, "A2");
    Account a3 = new Account("643", "1323", CURRENCY, 23, "A3");
    Account a4 = new Account("3454", "232", CURRENCY, 3432, "A4");

    Amount am1 = new Amount(12.43, CURRENCY);
    Amount am2 = new Amount(42.34, CURRENCY);
    Amount am3 = new Amount(-23.3, CURRENCY);

    Date d1 = new Date(2010, 2, 3);
    Date d2 = new Date(2010, 4, 23);

    CrossEntry entry = new CrossEntry(a1, a2, am1, d1, 232);

    // local class
    class CrossEntryTestListener implements CrossEntryListener
    {
      /**
       * Each field holds what the matching callback last received; the test reads them directly
       * after each change.
       */
      public boolean appliedChanged = false;
      public Amount oldAmount = null;
      public Account oldCredit = null, oldDebit = null;
      public Date oldDate = null;

      @Override
      public void dateChanged(EntryEvent<EntryListener> event)
      {
        // Records the date the entry had before the change.
        oldDate = event.getOldDate();
      }

      @Override
      public void amountChanged(EntryEvent<EntryListener> event)
      {
        oldAmount = event.getOldAmount();
      }

      @Override
      public void creditAccountChanged(CrossEntryEvent event)
      {
        // Only the old account is kept; the new one is read from the entry if needed.
        oldCredit = event.getOldCreditAccount();
      }

      @Override
      public void debitAccountChanged(CrossEntryEvent event)
      {
        oldDebit = event.getOldDebitAccount();
      }

      @Override
      public void appliedStatusChanged(CrossEntryEvent event)
      {
        // Only records that the event fired, not the new status.
        appliedChanged = true;
      }
    }

    CrossEntryTestListener listener = new CrossEntryTestListener();
    // The listener is added before apply() so the applied-status event is not missed.
    entry.addListener(listener);
    entry.apply();
    if (!listener.appliedChanged)
    {
      System.out.println("Listener not called after applying the CrosssEntry.");
      return false;
    }
    System.out.println("Listener called after applying.");

    entry.setAmount(am2);
    // The event is expected to carry the amount before the change, 12.43.
    if(!listener.oldAmount.equals(am1))
    {
      System.out.println("Old amount in the listener is wrong. " + listener.oldAmount + " vs. " + am1);
      return false;
    }
    System.out.println("Old amount in the listener is correct.");

    entry.setDate(d2);
    if (!listener.oldDate.equals(d1))
    {
      System.out.println("Old date in the listener is wrong. " + listener.oldDate + " vs. " + d1);
      return false;
    }
    System.out.println("Old date in the listener is correct.");


    // Account setters are called after apply(); the old accounts a1 and a2 must be reported.
    entry.setCreditAccount(a3);
    if (listener.oldCredit != a1)
    {
      System.out.println("Old credit account in the listener is wrong.");
      return false;
    }
    System.out.println("Old credit account in the listener is correct.");

    entry.setDebitAccount(a4);
    if (listener.oldDebit != a2)
    {
      System.out.println("Old debit account in the listener is wrong.");
      return false;
    }
    System.out.println("Old debit account in the listener is correct");

    // test correct call for old accounts, when setting negative amount
    listener.oldAmount = null;
    listener.oldCredit = null;
    listener.oldDebit = null;

    // Setting -23.3 is expected to swap credit and debit, so both account events must fire,
    // reporting a3 as the old credit and a4 as the old debit.
    entry.setAmount(am3);
    if (listener.oldCredit != a3 || listener.oldDebit != a4)
    {
      System.out.println("Listeners old account are wrong when setting a negative amount.");
      System.out.println("Old credit:" + listener.oldCredit + " Old Debit:" + listener.oldDebit);
      return false;
    }
    System.out.println("Old accounts in the listener are correct after setting a negative amount.");

    return true;
  }

  /**
   * Checks that equality depends on account identity but on amount and date values, and that a
   * clone equals and hashes like its original.
   */
  private static boolean testOverridenMethods()
  {
    Account a1 = new Account("123", "456", CURRENCY, 123, "Account");
    // Built with the same arguments as a1 but a separate object, so an entry using it must not
    // equal one using a1.
    Account a1_ = new Account("123", "456", CURRENCY, 123, "Account");
    Account a2 = new Account("456", "123", CURRENCY, 456, "Account 2");
    Account a2_ = new Account("456", "123", CURRENCY, 456, "Account 2");
    Date d1 = new Date(2010, 12, 21);
    // A separate Date object with the same value, used to show that dates are compared by value.
    Date d1_ = (Date) d1.clone();
    Date d2 = new Date(2011, 11, 23);
    Date d2_ = (Date) d2.clone ();

    Amount am1 = new Amount(21.3, CURRENCY);
    // A second Amount object built from am1, for the same value-based comparison.
    Amount am1_ = new Amount(am1);
    Amount am2 = new Amount(43.4, CURRENCY);
    Amount am2_ = new Amount(am2);

    CrossEntry c1, c11, c12, c1_1, c1_2;
    c1 = new CrossEntry(a1, a2, am1, d1, 12);
    c11 = new CrossEntry(a1_, a2, am1, d1, 12);
    c12 = new CrossEntry(a1, a2_, am1, d1, 12);
    // Same accounts as c1 but separate amount and date objects with equal values; this entry must
    // equal c1.
    c1_1 = new CrossEntry(a1, a2, am1_, d1_, 12);
    c1_2 = c1.clone();
    if (c1.equals(c11))
    {
      System.out.println("CrossEntrys are equal, but they are not because they have different credit accounts.");
      return false;
    }
    if (c1.equals(c12))
    {
      System.out.println("CrossEntrys are equal, but they are not because they have different debit accounts.");
      return false;
    }
    System.out.println("CrossEntrys with similar but not the same accounts are not equal.");
    if (!c1.equals(c1_1))
    {
      System.out.println("CrossEntrys are not equal but the have to be.");
      return false;
    }
    System.out.println("CrossEntrys with equal amounts and dates are equal.");
    if (!c1.equals(c1_2))
    {
      System.out.println("CrossEntry is not equal to  its clone.");
      return false;
    }
    System.out.println("Cloned CrossEntrys are equal.");
    // Only the clone's hash code is compared; c1_1 is not checked here.
    if (c1.hashCode() != c1_2.hashCode())
    {
      System.out.println("Clones CrossEntry has not the same hashcode as its original.");
      return false;
    }

    System.out.println("Clones crossentries have the same hash code.");
    return true;
  }

  /**
   * Runs the tests in order and returns false as soon as one fails, skipping the rest; true means
   * all four passed.
   */
  public static boolean runCrossEntryTests()
  {
    System.out.println("Run initialization tests ...");
    if (!testInitialization())
    {
      System.out.println("Initialization tests failed! Abort other tests ...");
      return false;
    }
    System.out.println("Initializations test finished succesfully.");
    System.out.println();

    System.out.println("Run crossing tests ...");
    if (!testCrossing())
    {
      System.out.println("Crossing tests failed. Abort other tests ...");
      return false;
    }
    System.out.println("Crossing tests finished succesfully.");
    System.out.println();

     System.out.println("Run listener behavior tests ...");
    if (!testListenerBehavior())
    {
      System.out.println("Listener behavior tests failed! Abort other tests ...");
      return false;
    }
    System.out.println("Listener behavior tests finished succesfully.");
    System.out.println();

     System.out.println("Run overriden method tests ...");
    if (!testOverridenMethods())
    {
      System.out.println("Overriden methos tests failed. Abort other tests ...");
      return false;
    }
    
    System.out.println("Overriden methods test finished successfully.");
    return true;
  }



  public static void main(String[] args)
  {
    // The boolean result is ignored; the outcome is shown only by the printed lines.
    runCrossEntryTests();
  }


}
