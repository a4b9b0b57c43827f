/*
 * Turns account entries into one-line localized text for display. Both format entry points end in
 * format(Entry), which picks a formatter by the entry's runtime type: a SimpleEntry or CrossEntry
 * goes to a new inner-class instance built with the same LanguageData, and any other Entry is
 * formatted inline. Dates in every branch use the shared short date style.
 */
package norroren.banking.text;

import java.text.DateFormat;
import java.text.FieldPosition;

import ms.gui.framework.application.language.LanguageData;

import norroren.banking.account.entry.Entry;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;

public class EntryFormat extends LanguageBasedFormat{

	private static final long serialVersionUID = 1952384619999479896L;
	
	/**
	 * Date style used by all three formatting paths, so changing it changes every entry's date
	 * text together.
	 */
	private static int DATE_FORMAT_STYLE = DateFormat.SHORT;
	
	
	/**
	 * Inner classes are non-static, so they can only be created from an EntryFormat instance, as
	 * format(Entry) does.
	 */
	class SimpleEntryFormat extends EntryFormat{

		private static final long serialVersionUID = 7005310177463974102L;
		


		public SimpleEntryFormat(LanguageData data) {
			super(data);
		}

		@Override
		public String format(Entry entry) {
			if(entry instanceof SimpleEntry){
				SimpleEntry sEntry = (SimpleEntry)entry;
				String string = "";
				// Each part is added only when present; usage "Rent", an amount and a date give
				// "Rent: <amount> (<date>)", and all three null give "".
				if(sEntry.getUsage() != null)
					string = sEntry.getUsage() + ": ";
				if(sEntry.getAmount() != null)
					string += sEntry.getAmount().getCurrencyRepresentation();
				if(sEntry.getDate() != null){
					DateFormat format = DateFormat.getDateInstance(DATE_FORMAT_STYLE);
					string += " (" + format.format(sEntry.getDate()) + ")";
				}
				return string;
			}
			else
				throw new ClassCastException("EntryFormat.SimpleEntryFormat: given Entry is not a SimpleEntry!");
		}		
		
	}
	
	class CrossEntryFormat extends EntryFormat{

		private static final long serialVersionUID = -6443490197382837422L;
		public CrossEntryFormat(LanguageData data) {
			super(data);
		}

		@Override
		public String format(Entry entry) {
			if(entry instanceof CrossEntry){
				CrossEntry cEntry = (CrossEntry)entry;
				String string = "";
				// Without an amount the result is "" even if accounts and date are set.
				if(cEntry.getAmount() != null){
					string = cEntry.getAmount().getCurrencyRepresentation();
					// Account names appear only when both accounts are set, joined by the
					// localized "from" and "to" words.
					if(cEntry.getDebitAccount() != null && cEntry.getCreditAccount() != null)
						string += " "+data.getLanguageEntry("from")+" "+cEntry.getDebitAccount().getDescription()+" "+data.getLanguageEntry("to")+" "+cEntry.getCreditAccount().getDescription();
					if(cEntry.getDate() != null){
						DateFormat format = DateFormat.getDateInstance(DATE_FORMAT_STYLE);
						string += " ("+format.format(cEntry.getDate())+")";
					}
				}
				return string;
			}
			else
				throw new ClassCastException("EntryFormat.CrossEntryFormat: given Entry is not a CrossEntry!");
		}		
		
	}
	
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		
		// A non-Entry argument fails here with a ClassCastException.
		String s = format ((Entry)obj);
		toAppendTo.append(s, pos.getBeginIndex(), pos.getBeginIndex()+s.length());
		return toAppendTo;
	}
	
	public String format(Entry entry){
		
		if(entry instanceof SimpleEntry){
			return new SimpleEntryFormat(data).format(entry);
		}else if(entry instanceof CrossEntry){
			return new CrossEntryFormat(data).format(entry);
		}else{
			// Entries of any other type must have a non-null amount and date, or this line or the
			// date formatting fails.
			String string = entry.getAmount().getCurrencyRepresentation() + " (";
			DateFormat format = DateFormat.getDateInstance(DATE_FORMAT_STYLE);
			string += format.format(entry.getDate());
			return string;
		}
	}
	
	public static EntryFormat getInstance(LanguageData data){
		return new EntryFormat(data);
	}
	
	public EntryFormat(LanguageData data) {
		super(data);
	}

}
