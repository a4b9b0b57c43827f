package norroren.banking.text;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import ms.gui.framework.application.language.LanguageData;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.mode.WeeklyMode;

/**
 * Formatting class for formatting a StandingOrder into an HTML representation.
 * The representation is localizable.
 */
public class StandingOrderFormat extends LanguageBasedFormat  {

	private static final long serialVersionUID = -8994156490324192278L;

	private static final int DATE_FORMAT_STYLE = SimpleDateFormat.MEDIUM;
	
	
	/* (non-Javadoc)
	 * @see java.text.Format#format(java.lang.Object, java.lang.StringBuffer, java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {		
		return null;
	}

	/**
	 * Converts the given StandingOrder into a HTML representation.
	 * @param order the StandingOrder to be converted to HTML.
	 * @return the HTML representation specified by the given StandingOrder.
	 */
	public String formatHTML(StandingOrder order){
		
		// A null order yields null rather than an empty HTML string.
		if(order != null){								
			String string = "<html><b>";
			// The entry line follows EntryFormat's rules, so a CrossEntry already names both of
			// its accounts.
			string += EntryFormat.getInstance(data).format(order.getEntry()) + "</b>";
			if(order.getEntry() instanceof SimpleEntry){
				string += " ";
				String key = null;
				// A credit entry reads "to <account>" and any other reads "from <account>". The
				// order's administration must really be an Account, or the cast below throws.
				if(((SimpleEntry)order.getEntry()).isCreditEntry())
					key = "to";
				else
					key = "from";
				string += data.getLanguageEntry(key); 				
				string += " "+ ((Account)(Object)order.getAdministration()).getDescription();
			}
			
			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
			
			string += "<br>" + data.getLanguageEntry("start_date") +
				": "+dateFormat.format(order.getMode().getStartDate());
			// Both branches end with "<br>", so the recurrence line always starts on its own line.
			if(!order.getMode().isNoEnd())
				string += "<br>"+data.getLanguageEntry("end_date")+
					": "+dateFormat.format(order.getMode().getEndDate())+
					"<br>";
			else
				string += "<br>"+ data.getLanguageEntry("no_end")+"<br>";
			
			if(order.getMode() instanceof WeeklyMode){
				string += data.getLanguageEntry("weekly_recurrence") + ": ";
				
				Iterator<Integer> days = order.getMode().getDates().iterator();
				// "E" gives the short day name in the default locale.
				SimpleDateFormat dayFormat = new SimpleDateFormat("E");
				// The values are Calendar day constants. Setting DAY_OF_WEEK moves within the
				// current week, so only the weekday name matters. For example, dates {2, 4} give
				// "Mon, Wed" in an English locale.
				Calendar c = Calendar.getInstance();
				while(days.hasNext()){				
					Integer day = days.next();
					c.set(Calendar.DAY_OF_WEEK,day);
					string += dayFormat.format(c.getTime());
					
					// The separator goes only between items, with no trailing comma.
					if(days.hasNext())
						string += ", ";
				}				
			}else{
				// Every non-weekly mode lists its dates as raw numbers. For example, {1, 15} gives
				// "1, 15".
				string += data.getLanguageEntry("monthly_recurrence") + ": ";

				Iterator<Integer> days = order.getMode().getDates().iterator();
				while(days.hasNext()){				
					string += days.next();					
					if(days.hasNext())
						string += ", ";
				}		
			}
			string += "<br>" + data.getLanguageEntry("outstanding_entries") +
				": "+ order.getOustandingEntries().size()+
				"</html>";
			
			return string;			
		}else
			return null;
	}
	
	/**
	 * Constructs a new StandingOrderFormat using the given LanguageData.
	 * @param data the object which holds the localized texts for the hypertext reprentation.
	 */
	public StandingOrderFormat(LanguageData data) {
		super(data);		
	}
}
