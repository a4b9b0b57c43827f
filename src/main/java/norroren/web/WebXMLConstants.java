/*
 * Element and attribute names shared by the XML parsers of the web classes.
 */
package norroren.web;

public class WebXMLConstants {
	
	public static final String URL = "url";
	public static final String WEBPAGE = "webpage";
	public static final String LOCALE = "locale";
	public static final String LOCALISED_WEBPAGE = "localisedwebpage";
	public static final String DATE = "date";
	public static final String NEWS_INSERTION = "newsinsertion";
	public static final String DEFAULT_LOCALE = "defaultlocale";

}
