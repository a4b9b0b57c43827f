/*
 * Manual check of the news code: it parses a local test file, prints the insertions newer than 6
 * February, then downloads each of their pages and prints each default page's content.
 */
package norroren.web;

import java.io.File;
import java.util.Calendar;

import util.FileDownloader;

public class WebTest {
	
	public static void main(String[] args) throws Exception{
		News news = new News(new File("tests/web/news.xml"));
		
		System.out.println(news.toString());
		
		// Only day and month change, so the cutoff keeps the current year and time of day.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 6);
		c.set(Calendar.MONTH, Calendar.FEBRUARY);
		
		System.out.println(news.getInsertionsAfter(c.getTime()));
		
		FileDownloader loader = new FileDownloader();
		
		// The default page is printed after loading, so its content is null only when the download
		// was empty.
		for(NewsInsertion insertion : news.getInsertionsAfter(c.getTime())){
			insertion.getWebpage().loadWebpages(loader);
			
			System.out.println(insertion.getWebpage().getDefaultWebpage().getContent());
		}
	}

}
