/*
 * A single page given by a URL, whose text is fetched on demand. load downloads it into a
 * temporary file, reads the file back as a string, and then deletes the file.
 */
package norroren.web;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.jdom.Element;

import util.FileDownloader;

public class Webpage {
	
	private URL url;
	private String content;

	public Webpage(URL url){
		this.url = url;
	}
	
	public Webpage(Element xmlElement) throws MalformedURLException{
		Element urlElement = xmlElement.getChild(WebXMLConstants.URL);
		
		// Uses the text of the url child element as the address.
		this.url = new URL(urlElement.getValue());
	}
	
	/**
	 * Lines are joined with "\n", so line endings become "\n" and a final line break is dropped.
	 * For example, "a\r\nb\n" becomes "a\nb".
	 */
	public void load(FileDownloader downloader) throws Exception{
		File temp = File.createTempFile(this.url.hashCode() + "", "webpage");
		
		try{
			downloader.downloadFile(this.url, temp, 4048);
			
			try(BufferedReader reader = new BufferedReader(new FileReader(temp))){
				String tempLine;
				
				// Reset so that a reload replaces the earlier text. An empty download leaves
				// content null.
				this.content = null;
				
				while((tempLine = reader.readLine()) != null){
					if(this.content == null) this.content = tempLine;
					else this.content = this.content + "\n" + tempLine;
				}
			}
		}finally{
			// The temporary file is deleted even when the download or the reading fails.
			temp.delete();
		}
	}
	
	public String getContent(){
		return this.content;
	}
	
	public URL getURL(){
		return this.url;
	}
	
	@Override
	public String toString(){
		return this.url.toExternalForm();
	}

}
