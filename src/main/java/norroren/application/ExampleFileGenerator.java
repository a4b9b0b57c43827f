/*
 * Builds a demo document with two accounts and about two years of randomized bookings, then saves
 * it through the document manager. A monthly loop adds earnings, public services, rent and a fixed
 * 200 cross entry between the two accounts. Further loops add weekly supermarket, four-day filling
 * station and yearly March tax entries to the giro account.
 */
package norroren.application;

import banking.currency.CurrencyManager;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import norroren.banking.Amount;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentManager;

/**Generates a pre filled example file.
 */
public class ExampleFileGenerator
{
	/**
	 * The main of the example file generation.
	 * 
	 * @param args The application parameter, ignored here.
	 * @throws Exception Throws an exception, if some error occurs
	 * on this application.
	 */
	public static void main(String[] args) throws Exception
	{
		Date now = new Date();
		
		SV21DocumentManager docManager = new SV21DocumentManager(null);
		// Vector.firstElement throws NoSuchElementException if no currency is registered.
		SV21Document doc = new SV21Document("password", "user", CurrencyManager.getCurrencies().firstElement(), now);
		doc.setRememberPassword(true);
		doc.setFile(new File("Example.sv21"));
		
		Account giro = new Account("123456", "531", doc.getCurrency(), doc.createNewID(), "GiroBank Demo");
		doc.add(giro);
		
		Account pocketMoney = new Account("123456", "531", doc.getCurrency(), doc.createNewID(), "P-Bank PocketMoney");
		doc.add(pocketMoney);
		
		
		Calendar startCalendar = Calendar.getInstance();
		// All loops start two years before today and run until their date passes now.
		startCalendar.set(Calendar.YEAR,startCalendar.get(Calendar.YEAR)-2);
		Calendar temp = (Calendar)startCalendar.clone();
		// Lenient Calendar rolls day -1 back into the previous month, e.g. from March 15 in a
		// non-leap year to February 27, and the monthly step keeps that day.
		temp.set(Calendar.DAY_OF_MONTH,-1);
		
		while(temp.getTime().before(now))
		{
			
			// Math.random() is in [0,1), so earnings fall in [3000,3500) and the other amounts
			// follow the same pattern.
			SimpleEntry c = new SimpleEntry(new Amount(Math.random()*500+3000, doc.getCurrency()), temp.getTime(), "Earnings", giro.createNewID());
			giro.add(c);
			SimpleEntry d = new SimpleEntry(new Amount(-(Math.random()*500+400), doc.getCurrency()), temp.getTime(), "Public services", giro.createNewID());
			giro.add(d);
			d = new SimpleEntry(new Amount(-(Math.random()*1000+673.56), doc.getCurrency()), temp.getTime(), "Rent", giro.createNewID());
			giro.add(d);
			
			CrossEntry cr = new CrossEntry(pocketMoney,giro,new Amount(200.0,doc.getCurrency()),temp.getTime(),doc.getCrossEntries().createNewID());
			System.out.println(cr);
			doc.getCrossEntries().add(cr);
			
			// Month 11 + 1 rolls over into January of the next year.
			temp.set(Calendar.MONTH,temp.get(Calendar.MONTH)+1);
		}
		
		temp = (Calendar)startCalendar.clone();
		// Day 0 is the last day of the previous month.
		temp.set(Calendar.DAY_OF_MONTH,0);
		
		while(temp.getTime().before(now))
		{
			Calendar temp2 = (Calendar)temp.clone();
			// The result is 1 to 6, Sunday to Friday of the same week; rounding makes 1 and 6 half
			// as likely as the others.
			temp2.set(Calendar.DAY_OF_WEEK,(int)Math.round(Math.random()*5)+1);
			
			SimpleEntry d = new SimpleEntry(new Amount(-(Math.random()*100+30), doc.getCurrency()), temp2.getTime(), "Supermarket", giro.createNewID());
			giro.add(d);
			
			temp.set(Calendar.DAY_OF_MONTH,temp.get(Calendar.DAY_OF_MONTH)+7);
		}
		
		temp = (Calendar)startCalendar.clone();
		temp.set(Calendar.DAY_OF_MONTH,0);
		
		while(temp.getTime().before(now))
		{
			Calendar temp2 = (Calendar)temp.clone();
			// Shifts the date by -1, 0 or +1 days.
			temp2.set(Calendar.DAY_OF_MONTH,temp2.get(Calendar.DAY_OF_MONTH)+(int)Math.round( Math.random()*2-1));
			
			SimpleEntry d = new SimpleEntry(new Amount(-(Math.random()*50+50), doc.getCurrency()), temp2.getTime(), "Filling station", giro.createNewID());
			giro.add(d);
			
			temp.set(Calendar.DAY_OF_MONTH,temp.get(Calendar.DAY_OF_MONTH)+4);
		}
		
		temp = (Calendar)startCalendar.clone();
		temp.set(Calendar.DAY_OF_MONTH,1);
		// Yearly loop starts on January 1, and each tax date lands between March 7 and 17.
		temp.set(Calendar.MONTH,Calendar.JANUARY);
		
		while(temp.getTime().before(now))
		{
			Calendar temp2 = (Calendar)temp.clone();
			
			System.out.println(temp.getTime());
			temp2.set(Calendar.DAY_OF_MONTH,(int)Math.round((Math.random()*10+7)));
			temp2.set(Calendar.MONTH,Calendar.MARCH);
			SimpleEntry d = new SimpleEntry(new Amount(-(Math.random()*500+600), doc.getCurrency()), temp2.getTime(), "Additional taxes", giro.createNewID());
			giro.add(d);
			
			temp.set(Calendar.YEAR,temp.get(Calendar.YEAR)+1);
		}
		
		docManager.saveDocument(doc);
	}
}
