/*
 * Pairs a date with a localised news page. It is built either directly or from an XML element that
 * has a date attribute and a localisedwebpage child.
 */
package norroren.web;

import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import org.jdom.Element;

public class NewsInsertion {
	
	private Date date;
	private LocalisedWebpage newsPage;
	
	/**
	 * Accepts any values, including a null page; toString prints an empty page part in that case.
	 */
	public NewsInsertion(Date date, LocalisedWebpage newsPage){
		this.date = date;
		this.newsPage = newsPage;
	}
	
	/**
	 * The page child is required and is parsed before the date. The date must fit the short
	 * English date style, otherwise ParseException is thrown.
	 */
	public NewsInsertion(Element xmlElement) throws ParseException, MalformedURLException{
		Element webpageElement = xmlElement.getChild(WebXMLConstants.LOCALISED_WEBPAGE);
		String dateString = xmlElement.getAttributeValue(WebXMLConstants.DATE);
		
		if(webpageElement != null){
			this.newsPage = new LocalisedWebpage(webpageElement);
			this.date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).parse(dateString);
		}else{
			throw new RuntimeException("XML Element does not contain a localised webpage child.");
		}
	}
	
	public Date getDate(){
		return this.date;
	}
	
	public LocalisedWebpage getWebpage(){
		return this.newsPage;
	}
	
	@Override
	public String toString() {
		// Dates print in the same short English style they were parsed with, so the text matches
		// the source attribute.
		return DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).format(this.date) + ": "
				+ ((this.newsPage == null) ? "" : (this.newsPage.toString()));
	}

}
