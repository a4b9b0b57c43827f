/*
 * Holds several versions of one page keyed by language code, read from an XML element that names a
 * default locale and holds one webpage child per locale. Lookups by Locale use only its language
 * code. loadWebpages fills each page's content by download.
 */
package norroren.web;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.jdom.Element;

import util.FileDownloader;

public class LocalisedWebpage {
	
	/**
	 * Keys come from each child's locale attribute. A repeated locale replaces the page stored
	 * earlier.
	 */
	private HashMap<String, Webpage> webpages = new HashMap<String, Webpage>();
	
	private String defaultLocale;
	
	private LocalisedWebpage(){
		
	}
	
	public LocalisedWebpage(Element xmlElement) throws MalformedURLException{
		this();
		
		this.defaultLocale = xmlElement.getAttributeValue(WebXMLConstants.DEFAULT_LOCALE);
		
		List<Element> webpages = xmlElement.getChildren(WebXMLConstants.WEBPAGE);
		
		for(Element webpageElement : webpages){
			String locale = webpageElement.getAttributeValue(WebXMLConstants.LOCALE);
			Webpage webpage = new Webpage(webpageElement);
		
			this.webpages.put(locale, webpage);
		}
		
		// Checked only after all children are read, so the default page may be listed anywhere. A
		// missing default attribute or no matching child fails here.
		if(this.getDefaultWebpage() == null){
			throw new NoSuchElementException("There is no webpage set for the default locale.");
		}
	}
	
	/**
	 * Returns null when no page exists for that language, with no fallback to the default page.
	 */
	public Webpage getWebpage(Locale locale){
		return this.getWebpage(locale.getLanguage());
	}
	
	public Webpage getDefaultWebpage(){
		return this.getWebpage(this.defaultLocale);
	}
	
	Webpage getWebpage(String locale){
		return this.webpages.get(locale);
	}
	
	public void addWebpage(Locale locale, Webpage webpage){
		this.addWebpage(locale.getLanguage(), webpage);
	}
	
	void addWebpage(String locale, Webpage webpage){
		this.webpages.put(locale, webpage);
	}
	
	/**
	 * Loads pages in hash map order. The first download that fails stops the loop and leaves the
	 * remaining pages without content.
	 */
	public void loadWebpages(FileDownloader downloader) throws Exception{
		Iterator<Webpage> webpagesIterator = this.webpages.values().iterator();
		
		while(webpagesIterator.hasNext()){
			webpagesIterator.next().load(downloader);
		}
	}
	
	public int getNumberOfWebpages(){
		return this.webpages.size();
	}
	
	@Override
	public String toString(){
		return this.webpages.toString();
	}

}
