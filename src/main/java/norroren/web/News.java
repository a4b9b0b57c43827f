/*
 * Parses a news XML file into insertions kept newest first, each with a date and a localised
 * webpage. getInsertionsAfter depends on that order to stop early. getDefaultNorrorenNews
 * downloads the feed into a temporary file, parses it through the file constructor, and then
 * deletes the file.
 */
package norroren.web;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import util.FileDownloader;

public class News {
	
	/**
	 * Assigned in the static block; it stays null if the literal cannot be parsed.
	 */
	public static URL NORROREN_NEWS_URL;
	
	static{
		try{
			NORROREN_NEWS_URL = new URL("http://updates.example/update/norroren/2.1/news.xml");
		}catch(MalformedURLException e){
			e.printStackTrace();
		}
	}
	
	private ArrayList<NewsInsertion> newsInsertions = new ArrayList<NewsInsertion>();
	
	private News(){
		
	}
	
	public News(Element xmlElement) throws MalformedURLException, ParseException{
		this();

		List<Element> insertionList = xmlElement.getChildren(WebXMLConstants.NEWS_INSERTION);
		
		for(Element insertionElement : insertionList){
			this.newsInsertions.add(new NewsInsertion(insertionElement));
		}
		
		// newest insertions first
		Collections.sort(this.newsInsertions, new Comparator<NewsInsertion>(){
			
			@Override
			public int compare(NewsInsertion o1, NewsInsertion o2){
				// Returning 1 when o1 is older places older insertions later. Equal dates keep
				// their relative order, because Collections.sort is stable.
				if(o1.getDate().before(o2.getDate())) return 1;
				else if(o1.getDate().after(o2.getDate())) return -1;
				else return 0;
			}
		});
	}
	
	public News(File file) throws MalformedURLException, ParseException, JDOMException, IOException{
		this(readRootElement(file));
	}
	
	private static Element readRootElement(File file) throws JDOMException, IOException{
		SAXBuilder builder = new SAXBuilder();
		
		// the news file comes from the network, so no external entities or DTDs are resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		// The whole file is parsed here, and only the root element is passed on to the element
		// constructor.
		return builder.build(file).getRootElement();
	}
	
	/**
	 * Walks the newest-first list and stops at the first insertion not strictly after the date.
	 * For example, with dates 10 Mar, 5 Mar and 1 Mar and a date of 5 Mar, only the 10 Mar
	 * insertion is returned, because an equal date is not after it.
	 */
	public ArrayList<NewsInsertion> getInsertionsAfter(Date date){
		ArrayList<NewsInsertion> insertions = new ArrayList<NewsInsertion>();
		
		for(NewsInsertion insertion : this.newsInsertions){
			if(insertion.getDate().after(date)){
				insertions.add(insertion);
			}else break;
		}
		
		return insertions;
	}
	
	@Override
	public String toString() {
		return this.newsInsertions.toString();
	}
	
	public static News getDefaultNorrorenNews() throws Exception{
		File temp = File.createTempFile("norroren news", "xml");
		
		try{
			// News is built inside the try, so parsing finishes before the finally block deletes
			// the file.
			new FileDownloader().downloadFile(NORROREN_NEWS_URL, temp, 4048);
			
			return new News(temp);
		}finally{
			temp.delete();
		}
	}

}
